/*
 * Binds the received chat message item layout: a RelativeLayout root holding an avatar image and
 * three text views. Each inflate overload creates the tree and passes it to bind, which looks up
 * every child by ID and throws if any is absent, so a returned binding never holds a null view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.RemaxCircleImageView;

public final class ItemChatgptMsgReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RemaxCircleImageView ivAvatarReceive;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTodo;

  private ItemChatgptMsgReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull RemaxCircleImageView ivAvatarReceive, @NonNull TextView tvReceive,
      @NonNull TextView tvShare, @NonNull TextView tvTodo) {
    this.rootView = rootView;
    this.ivAvatarReceive = ivAvatarReceive;
    this.tvReceive = tvReceive;
    this.tvShare = tvShare;
    this.tvTodo = tvTodo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatgptMsgReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatgptMsgReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params while
    // the inflater still returns the item root for bind. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_chatgpt_msg_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatgptMsgReceivedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in a fixed order, and the first missing one breaks out of the block
    // with id still holding its ID. For example, a missing tvShare makes the exception name the
    // resource behind R.id.tvShare.
    missingId: {
      id = R.id.ivAvatarReceive;
      RemaxCircleImageView ivAvatarReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarReceive == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemChatgptMsgReceivedBinding((RelativeLayout) rootView, ivAvatarReceive,
          tvReceive, tvShare, tvTodo);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
