/*
 * Holds final references to the views of an inflated item_ai_agent_chat_history_detail layout: two
 * RemaxCircleImageView avatars, two RelativeLayout containers and two TextViews, split into
 * receive and send pairs. Either inflate overload inflates the layout, attaches it to a parent
 * only on request, and passes the root to bind. bind looks up the six children by ID, receive
 * before send within each kind. It builds the holder only if all six are present; otherwise it
 * throws with the name of the first missing ID.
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

public final class ItemAiAgentChatHistoryDetailBinding implements ViewBinding {
  /**
   * The root ConstraintLayout; bind casts rootView to this type after all lookups succeed, so
   * another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemaxCircleImageView ivAvatarReceive;

  @NonNull
  public final RemaxCircleImageView ivAvatarSend;

  /**
   * Both the receive and the send containers are required by bind, so every bound instance holds
   * both sides.
   */
  @NonNull
  public final RelativeLayout rlChatReceive;

  @NonNull
  public final RelativeLayout rlChatSend;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSend;

  private ItemAiAgentChatHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemaxCircleImageView ivAvatarReceive, @NonNull RemaxCircleImageView ivAvatarSend,
      @NonNull RelativeLayout rlChatReceive, @NonNull RelativeLayout rlChatSend,
      @NonNull TextView tvReceive, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivAvatarReceive = ivAvatarReceive;
    this.ivAvatarSend = ivAvatarSend;
    this.rlChatReceive = rlChatReceive;
    this.rlChatSend = rlChatSend;
    this.tvReceive = tvReceive;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAgentChatHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAgentChatHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root; the addView below
    // attaches it instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_agent_chat_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAgentChatHistoryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is ivAvatarReceive, ivAvatarSend, rlChatReceive, rlChatSend, tvReceive,
      // tvSend; if, for example, rlChatSend and tvSend are both absent, the message names
      // rlChatSend.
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

      // All six lookups returned views by this point, so every public field of the new holder is
      // non-null.
      return new ItemAiAgentChatHistoryDetailBinding((ConstraintLayout) rootView, ivAvatarReceive,
          ivAvatarSend, rlChatReceive, rlChatSend, tvReceive, tvSend);
    }
    // Turns the integer in id into its resource name so the exception identifies the view; an ID
    // unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
