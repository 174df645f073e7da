/*
 * Holds typed references to the ten required child views of the activity_chat_gpt layout plus its
 * LinearLayout root. inflate creates the tree from that layout and delegates to bind. bind
 * resolves the children by id one after another and only constructs the binding when all ten
 * exist, otherwise failing with the resource name of the first missing id. Callers use the public
 * final fields directly; nothing here changes after construction.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.RecordButton;

public final class ActivityChatGptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * findChildViewById is generic, so its result is cast to RecordButton at assignment; a view with
   * id btVoice of another class would fail there with ClassCastException rather than at the null
   * check.
   */
  @NonNull
  public final RecordButton btVoice;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final LinearLayout smartLayout;

  @NonNull
  public final TextView tvChatTodo;

  /**
   * Every argument has already passed a null check in bind, which is the only caller.
   */
  private ActivityChatGptBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecordButton btVoice, @NonNull EditText etText, @NonNull ImageView ivKeyboard, @NonNull ImageView ivSend, @NonNull ImageView ivVoice, @NonNull NestedScrollView mNestedScrollView, @NonNull RecyclerView rvChatList, @NonNull LinearLayout smartLayout, @NonNull TextView tvChatTodo) {
    this.rootView = rootView;
    this.back = back;
    this.btVoice = btVoice;
    this.etText = etText;
    this.ivKeyboard = ivKeyboard;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.mNestedScrollView = mNestedScrollView;
    this.rvChatList = rvChatList;
    this.smartLayout = smartLayout;
    this.tvChatTodo = tvChatTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned View is the layout root itself. Passing
    // parent still gives it matching layout parameters; attaching is done by hand only when asked.
    View root = inflater.inflate(R.layout.activity_chat_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in field order: back first, tvChatTodo last. With id assigned before
    // each lookup, a missing tvChatTodo after nine successes leaves id equal to R.id.tvChatTodo
    // when the block is left.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btVoice;
      RecordButton btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      LinearLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tvChatTodo;
      TextView tvChatTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTodo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ActivityChatGptBinding((LinearLayout) rootView, back, btVoice, etText, ivKeyboard, ivSend, ivVoice, mNestedScrollView, rvChatList, smartLayout, tvChatTodo);
    }
    // Only reached through a break, so id is always the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
