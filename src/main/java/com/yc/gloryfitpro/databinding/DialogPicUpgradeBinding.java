/*
 * Gives typed access to the seven child views of the dialog_pic_upgrade layout under a
 * LinearLayout root. The children are an ImageView, a RoundedImageView, a RecyclerView, a
 * ProgressBar and three TextViews. inflate builds the tree, and bind resolves each child by id in
 * a fixed order, throwing on the first one that is missing. Only a complete set reaches the
 * private constructor, so the public fields of a returned binding are never null.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogPicUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Typed as RoundedImageView from the makeramen library. The view at iv_pic must be that class or
   * a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivPic;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvWatchFaceDownloadNumber;

  @NonNull
  public final TextView txtSync;

  @NonNull
  public final TextView txtTitle;

  /**
   * Three parameters are TextViews. Reordering tvWatchFaceDownloadNumber, txtSync and txtTitle in
   * a call would still compile but would bind the fields to the wrong views.
   */
  private DialogPicUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogClose, @NonNull RoundedImageView ivPic, @NonNull RecyclerView mRecyclerView, @NonNull ProgressBar progressBar, @NonNull TextView tvWatchFaceDownloadNumber, @NonNull TextView txtSync, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivPic = ivPic;
    this.mRecyclerView = mRecyclerView;
    this.progressBar = progressBar;
    this.tvWatchFaceDownloadNumber = tvWatchFaceDownloadNumber;
    this.txtSync = txtSync;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself rather than parent.
    // Attaching is done afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pic_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first missing view in lookup order. For example, if progress_bar is
    // missing, the three lookups before it succeed and the later ones never run. The message then
    // names progress_bar.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_watch_face_download_number;
      TextView tvWatchFaceDownloadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchFaceDownloadNumber == null) {
        break missingId;
      }

      id = R.id.txtSync;
      TextView txtSync = ViewBindings.findChildViewById(rootView, id);
      if (txtSync == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all seven children exist. A layout with another root
      // type fails here with ClassCastException.
      return new DialogPicUpgradeBinding((LinearLayout) rootView, ivDialogClose, ivPic, mRecyclerView, progressBar, tvWatchFaceDownloadNumber, txtSync, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
