/*
 * Binds the AI chat screen's layout to typed fields, including a custom RecordButton and a nested
 * binding for an included preset layout. inflate builds the tree from activity_ai_agegnt_chat
 * without attaching, adds it to the parent only when asked, and hands the root to bind. bind looks
 * up each required view by id in a fixed order, building the nested binding as soon as its include
 * is found. It either returns a fully filled binding or throws naming the first missing id.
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

public final class ActivityAiAgegntChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecordButton btVoice;

  @NonNull
  public final EditText etText;

  /**
   * Holds the nested binding made by IncludeAiAgentPresetBinding.bind, not the included View
   * itself.
   */
  @NonNull
  public final IncludeAiAgentPresetBinding includePreset;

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
  public final TextView tvChatHistory;

  @NonNull
  public final TextView tvChatTodo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which passes a non-null value for every field.
   */
  private ActivityAiAgegntChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecordButton btVoice, @NonNull EditText etText, @NonNull IncludeAiAgentPresetBinding includePreset, @NonNull ImageView ivKeyboard, @NonNull ImageView ivSend, @NonNull ImageView ivVoice, @NonNull NestedScrollView mNestedScrollView, @NonNull RecyclerView rvChatList, @NonNull LinearLayout smartLayout, @NonNull TextView tvChatHistory, @NonNull TextView tvChatTodo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btVoice = btVoice;
    this.etText = etText;
    this.includePreset = includePreset;
    this.ivKeyboard = ivKeyboard;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.mNestedScrollView = mNestedScrollView;
    this.rvChatList = rvChatList;
    this.smartLayout = smartLayout;
    this.tvChatHistory = tvChatHistory;
    this.tvChatTodo = tvChatTodo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAgegntChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAgegntChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below so that bind
    // always receives this layout's root.
    View root = inflater.inflate(R.layout.activity_ai_agegnt_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAgegntChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so when a required view is absent the break leaves id on
    // that view and later lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btVoice;
      // findChildViewById is generic, so the declared type is assumed without a check here; a view
      // of another class under this id fails with ClassCastException on assignment.
      RecordButton btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.include_preset;
      // Looked up as a plain View because only the nested binding, made next, needs its type.
      View includePreset = ViewBindings.findChildViewById(rootView, id);
      if (includePreset == null) {
        break missingId;
      }
      // Built before the remaining lookups, so any failure inside the nested bind surfaces before
      // ivKeyboard and the views after it are checked.
      IncludeAiAgentPresetBinding binding_includePreset = IncludeAiAgentPresetBinding.bind(includePreset);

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

      id = R.id.tvChatHistory;
      TextView tvChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvChatHistory == null) {
        break missingId;
      }

      id = R.id.tvChatTodo;
      TextView tvChatTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTodo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; binding_includePreset is
      // passed in place of the raw include view.
      return new ActivityAiAgegntChatBinding((LinearLayout) rootView, back, btVoice, etText, binding_includePreset, ivKeyboard, ivSend, ivVoice, mNestedScrollView, rvChatList, smartLayout, tvChatHistory, tvChatTodo, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the first missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
