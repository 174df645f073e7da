/*
 * Holds final references to the views of an inflated item_bd_ai_watch_smart_msg layout: two
 * RemaxCircleImageView avatars, an ImageView ivReceive, an MKLoader, two RelativeLayout
 * containers, and the TextViews tvSend and tvUse. The inflate overloads inflate the layout, attach
 * it to a parent only through an explicit addView, and hand the root to bind. bind searches for
 * the eight children by ID in a fixed order and builds the holder only when all are found. The
 * first missing one ends the search and produces an exception naming it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tuyenmonkey.mkloader.MKLoader;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.RemaxCircleImageView;

public final class ItemBdAiWatchSmartMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemaxCircleImageView ivAvatarReceive;

  @NonNull
  public final RemaxCircleImageView ivAvatarSend;

  /**
   * The receive side binds an ImageView here, and no receive TextView is among the bound views;
   * text is reachable only through tvSend and tvUse.
   */
  @NonNull
  public final ImageView ivReceive;

  /**
   * bind expects the view with ID mk_loader_view to be an MKLoader; a view of another class there
   * causes a ClassCastException at the lookup.
   */
  @NonNull
  public final MKLoader mkLoaderView;

  @NonNull
  public final RelativeLayout rlChatReceive;

  @NonNull
  public final RelativeLayout rlChatSend;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUse;

  private ItemBdAiWatchSmartMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemaxCircleImageView ivAvatarReceive, @NonNull RemaxCircleImageView ivAvatarSend,
      @NonNull ImageView ivReceive, @NonNull MKLoader mkLoaderView,
      @NonNull RelativeLayout rlChatReceive, @NonNull RelativeLayout rlChatSend,
      @NonNull TextView tvSend, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.ivAvatarReceive = ivAvatarReceive;
    this.ivAvatarSend = ivAvatarSend;
    this.ivReceive = ivReceive;
    this.mkLoaderView = mkLoaderView;
    this.rlChatReceive = rlChatReceive;
    this.rlChatSend = rlChatSend;
    this.tvSend = tvSend;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBdAiWatchSmartMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBdAiWatchSmartMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item's own root even when parent is
    // non-null; parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.item_bd_ai_watch_smart_msg, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBdAiWatchSmartMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.ivReceive;
      ImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      // mk_loader_view is the fourth lookup; if it and tvUse are both missing, the error names
      // mk_loader_view because the block ends at the first null.
      id = R.id.mk_loader_view;
      MKLoader mkLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (mkLoaderView == null) {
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

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Every one of the eight lookups succeeded by here; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemBdAiWatchSmartMsgBinding((ConstraintLayout) rootView, ivAvatarReceive,
          ivAvatarSend, ivReceive, mkLoaderView, rlChatReceive, rlChatSend, tvSend, tvUse);
    }
    // The name comes from rootView's resources, so the thrown message reads like package:id/tvUse
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
