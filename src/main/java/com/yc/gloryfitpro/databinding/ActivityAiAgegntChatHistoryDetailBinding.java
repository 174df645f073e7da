/*
 * Gives typed access to the views of layout activity_ai_agegnt_chat_history_detail so callers
 * avoid repeated id lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind looks up five child views by id. It either builds an instance with every field set or
 * throws, naming the first id it could not find. getRoot returns the same root view that bind
 * received.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAiAgegntChatHistoryDetailBinding implements ViewBinding {
  /**
   * The layout's root. It is exposed only through getRoot, and bind casts it to LinearLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final LinearLayout smartLayout;

  private ActivityAiAgegntChatHistoryDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btDelete, @NonNull NestedScrollView mNestedScrollView, @NonNull RecyclerView rvChatList, @NonNull LinearLayout smartLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btDelete = btDelete;
    this.mNestedScrollView = mNestedScrollView;
    this.rvChatList = rvChatList;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAgegntChatHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAgegntChatHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater apply the parent's layout params and
    // still return the inflated root itself rather than parent. bind needs that root.
    View root = inflater.inflate(R.layout.activity_ai_agegnt_chat_history_detail, parent, false);
    // Attaching is done by hand after inflating. With this flag true, parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAgegntChatHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a search returns null the break
    // leaves id naming exactly that view. Example: if back is found but btDelete is not, the block
    // exits with id equal to R.id.btDelete and the later lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btDelete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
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

      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityAiAgegntChatHistoryDetailBinding((LinearLayout) rootView, back, btDelete, mNestedScrollView, rvChatList, smartLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
