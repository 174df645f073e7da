/*
 * Binds the activity_image_watch_face_rk layout: bind looks up seven child views by id and stores
 * them beside the root LinearLayout. The views are the back image, a ProgressBar, one
 * RoundedImageView preview, three TextViews and the GridView xxListView. Each inflate overload
 * inflates the layout and hands the root to bind. bind throws on the first missing id instead of
 * returning a partial binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityImageWatchFaceRkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedImageView rivImageWatchFacePreview;

  @NonNull
  public final TextView tvResetBg;

  @NonNull
  public final TextView tvSelectBg;

  @NonNull
  public final TextView tvSyncWatchFace;

  /**
   * This field is declared and looked up as a GridView, so the view under id xxListView must be a
   * GridView or a subclass.
   */
  @NonNull
  public final GridView xxListView;

  /**
   * The three TextView parameters share a type, so their order here must match the call in bind.
   * Otherwise views would land in the wrong fields without any compile error.
   */
  private ActivityImageWatchFaceRkBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ProgressBar progressBar, @NonNull RoundedImageView rivImageWatchFacePreview, @NonNull TextView tvResetBg, @NonNull TextView tvSelectBg, @NonNull TextView tvSyncWatchFace, @NonNull GridView xxListView) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.rivImageWatchFacePreview = rivImageWatchFacePreview;
    this.tvResetBg = tvResetBg;
    this.tvSelectBg = tvSelectBg;
    this.tvSyncWatchFace = tvSyncWatchFace;
    this.xxListView = xxListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageWatchFaceRkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageWatchFaceRkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the addView below attaches instead. It throws
    // NullPointerException if parent is null in that case.
    View root = inflater.inflate(R.layout.activity_image_watch_face_rk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageWatchFaceRkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the constructor's parameter order, and id is reassigned before each one, so a
    // break leaves it naming the first absent view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.riv_image_watch_face_preview;
      RoundedImageView rivImageWatchFacePreview = ViewBindings.findChildViewById(rootView, id);
      if (rivImageWatchFacePreview == null) {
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

      // Example: a layout with every view except xxListView passes six lookups and breaks here,
      // and the error message names xxListView.
      id = R.id.xxListView;
      GridView xxListView = ViewBindings.findChildViewById(rootView, id);
      if (xxListView == null) {
        break missingId;
      }

      return new ActivityImageWatchFaceRkBinding((LinearLayout) rootView, back, progressBar, rivImageWatchFacePreview, tvResetBg, tvSelectBg, tvSyncWatchFace, xxListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
