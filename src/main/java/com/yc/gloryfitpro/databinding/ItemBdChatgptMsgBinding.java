/*
 * Holds final references to the views of an inflated item_bd_chatgpt_msg layout: two
 * RemaxCircleImageView avatars, two RelativeLayout containers, and four TextViews, tvReceive,
 * tvSend, tvShare and tvTodo. Either inflate overload inflates the layout, attaches it to a parent
 * only when asked, and passes the root to bind. bind resolves the eight children by ID in a fixed
 * order and builds the holder only when every one exists. Otherwise it throws with the name of the
 * first missing ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.RemaxCircleImageView;

public final class ItemBdChatgptMsgBinding implements ViewBinding {
  /**
   * Root of the layout and the value returned by getRoot; the cast in bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemaxCircleImageView ivAvatarReceive;

  @NonNull
  public final RemaxCircleImageView ivAvatarSend;

  @NonNull
  public final RelativeLayout rlChatReceive;

  @NonNull
  public final RelativeLayout rlChatSend;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  /**
   * tvShare and tvTodo are required like the other views, so a layout lacking either cannot be
   * bound; if both are absent, bind names tvShare because it is looked up first.
   */
  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTodo;

  private ItemBdChatgptMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemaxCircleImageView ivAvatarReceive, @NonNull RemaxCircleImageView ivAvatarSend,
      @NonNull RelativeLayout rlChatReceive, @NonNull RelativeLayout rlChatSend,
      @NonNull TextView tvReceive, @NonNull TextView tvSend, @NonNull TextView tvShare,
      @NonNull TextView tvTodo) {
    this.rootView = rootView;
    this.ivAvatarReceive = ivAvatarReceive;
    this.ivAvatarSend = ivAvatarSend;
    this.rlChatReceive = rlChatReceive;
    this.rlChatSend = rlChatSend;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
    this.tvShare = tvShare;
    this.tvTodo = tvTodo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBdChatgptMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither given
    // container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBdChatgptMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bd_chatgpt_msg, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBdChatgptMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run through avatars, then containers, then text views; for example, with
      // ivAvatarSend and tvTodo both missing, id holds ivAvatarSend at the break and that name is
      // reported.
      id = R.id.ivAvatarReceive;
      RemaxCircleImageView ivAvatarReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReceive == null) {
        break missingId;
      }

      id = R.id.ivAvatarSend;
      RemaxCircleImageView ivAvatarSend = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSend == null) {
        break missingId;
      }

      id = R.id.rlChatReceive;
      RelativeLayout rlChatReceive = ViewBindings.findChildViewById(rootView, id);
      if (rlChatReceive == null) {
        break missingId;
      }

      id = R.id.rlChatSend;
      RelativeLayout rlChatSend = ViewBindings.findChildViewById(rootView, id);
      if (rlChatSend == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTodo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      // All eight lookups returned views here, so the holder is built with no null fields.
      return new ItemBdChatgptMsgBinding((ConstraintLayout) rootView, ivAvatarReceive, ivAvatarSend,
          rlChatReceive, rlChatSend, tvReceive, tvSend, tvShare, tvTodo);
    }
    // getResourceName throws Resources.NotFoundException for an ID these resources do not know, in
    // which case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
