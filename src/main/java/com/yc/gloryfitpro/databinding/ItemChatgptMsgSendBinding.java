/*
 * Binds the sent chat message item layout, a RelativeLayout root with an avatar image and one text
 * view. The inflate overloads build the view tree and hand it to bind, which resolves both
 * children by ID before it constructs the binding.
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

public final class ItemChatgptMsgSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RemaxCircleImageView ivAvatarSend;

  @NonNull
  public final TextView tvSend;

  private ItemChatgptMsgSendBinding(@NonNull RelativeLayout rootView,
      @NonNull RemaxCircleImageView ivAvatarSend, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivAvatarSend = ivAvatarSend;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatgptMsgSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatgptMsgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item root rather than parent.
    // Attaching is then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chatgpt_msg_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatgptMsgSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The avatar is resolved first, then tvSend; a null result skips to the throw, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.ivAvatarSend;
      RemaxCircleImageView ivAvatarSend = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSend == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ItemChatgptMsgSendBinding((RelativeLayout) rootView, ivAvatarSend, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
