/*
 * Binds the activity_image_watch_face layout: bind resolves eleven child views by id and passes
 * them with the root LinearLayout to the private constructor. The views are the back image, two
 * RecyclerViews, a ProgressBar, two RoundedImageViews from the roundedimageview library and five
 * TextViews. Both inflate overloads inflate the layout and finish in bind, so every path to an
 * instance goes through the same checks. The class sets no listeners, adapters or text; it only
 * holds references.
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

public final class ActivityImageWatchFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView mPositionRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedImageView rivImageWatchFacePreview;

  @NonNull
  public final RoundedImageView rivImageWatchFaceWidget;

  @NonNull
  public final TextView tvDeleteEdit;

  @NonNull
  public final TextView tvNoAlbumWatchFace;

  @NonNull
  public final TextView tvResetBg;

  @NonNull
  public final TextView tvSelectBg;

  @NonNull
  public final TextView tvSyncWatchFace;

  /**
   * Two RecyclerViews, two RoundedImageViews and five TextViews sit next to each other in this
   * list, so arguments of the same type could be swapped without a compile error. Their order must
   * match the call at the end of bind.
   */
  private ActivityImageWatchFaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView mPositionRecyclerView, @NonNull RecyclerView mRecyclerView, @NonNull ProgressBar progressBar, @NonNull RoundedImageView rivImageWatchFacePreview, @NonNull RoundedImageView rivImageWatchFaceWidget, @NonNull TextView tvDeleteEdit, @NonNull TextView tvNoAlbumWatchFace, @NonNull TextView tvResetBg, @NonNull TextView tvSelectBg, @NonNull TextView tvSyncWatchFace) {
    this.rootView = rootView;
    this.back = back;
    this.mPositionRecyclerView = mPositionRecyclerView;
    this.mRecyclerView = mRecyclerView;
    this.progressBar = progressBar;
    this.rivImageWatchFacePreview = rivImageWatchFacePreview;
    this.rivImageWatchFaceWidget = rivImageWatchFaceWidget;
    this.tvDeleteEdit = tvDeleteEdit;
    this.tvNoAlbumWatchFace = tvNoAlbumWatchFace;
    this.tvResetBg = tvResetBg;
    this.tvSelectBg = tvSelectBg;
    this.tvSyncWatchFace = tvSyncWatchFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a non-null parent only gives layout params. The addView below
    // performs the attach and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_watch_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageWatchFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so breaking out leaves the id of the first missing view,
    // and later views are not searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mPositionRecyclerView;
      RecyclerView mPositionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mPositionRecyclerView == null) {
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

      // Example: if back, both RecyclerViews and progress_bar are found but
      // riv_image_watch_face_preview is not, the break here leaves id as
      // riv_image_watch_face_preview. The message then names it.
      id = R.id.riv_image_watch_face_preview;
      RoundedImageView rivImageWatchFacePreview = ViewBindings.findChildViewById(rootView, id);
      if (rivImageWatchFacePreview == null) {
        break missingId;
      }

      id = R.id.riv_image_watch_face_widget;
      // Both RoundedImageView lookups require that library type or a subclass under their ids;
      // otherwise the assignment throws ClassCastException.
      RoundedImageView rivImageWatchFaceWidget = ViewBindings.findChildViewById(rootView, id);
      if (rivImageWatchFaceWidget == null) {
        break missingId;
      }

      id = R.id.tv_delete_edit;
      TextView tvDeleteEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEdit == null) {
        break missingId;
      }

      id = R.id.tv_no_album_watch_face;
      TextView tvNoAlbumWatchFace = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAlbumWatchFace == null) {
        break missingId;
      }

      id = R.id.tv_reset_bg;
      TextView tvResetBg = ViewBindings.findChildViewById(rootView, id);
      if (tvResetBg == null) {
        break missingId;
      }

      id = R.id.tv_select_bg;
      TextView tvSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBg == null) {
        break missingId;
      }

      id = R.id.tv_sync_watch_face;
      TextView tvSyncWatchFace = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncWatchFace == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeeded; a root that is not a LinearLayout
      // fails this cast.
      return new ActivityImageWatchFaceBinding((LinearLayout) rootView, back, mPositionRecyclerView, mRecyclerView, progressBar, rivImageWatchFacePreview, rivImageWatchFaceWidget, tvDeleteEdit, tvNoAlbumWatchFace, tvResetBg, tvSelectBg, tvSyncWatchFace);
    }
    // Turns the saved numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
