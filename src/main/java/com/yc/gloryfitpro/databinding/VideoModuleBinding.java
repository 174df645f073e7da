/*
 * Binds the views of the video_module layout, which is inflated directly into a caller-supplied
 * parent rather than under a root of its own. The parent therefore becomes the binding's root, and
 * bind searches it for the play and review images, flash and render overlays, preview border and
 * texture, and recording-time layout. The labels child is wrapped in its own nested
 * ViewfinderLabelsVideoBinding. Any missing id ends in a NullPointerException that names it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxRenderOverlay;
import com.galtavex.camera.ui.RemaxRotateLayout;
import com.yc.gloryfitpro.R;

/**
 * this is video_module.xml, merged into the given parent
 *
 */
public final class VideoModuleBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind, rather than a view created by this
   * layout, since the layout's children are merged into it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final View flashOverlay;

  /**
   * A nested binding over the labels child, giving typed access to that sub-layout's own views.
   */
  @NonNull
  public final ViewfinderLabelsVideoBinding labels;

  @NonNull
  public final FrameLayout previewBorder;

  @NonNull
  public final TextureView previewContent;

  @NonNull
  public final RemaxRotateLayout recordingTimeRect;

  @NonNull
  public final RemaxRenderOverlay renderOverlay;

  @NonNull
  public final ImageView reviewImage;

  private VideoModuleBinding(@NonNull View rootView, @NonNull ImageView btnPlay,
      @NonNull View flashOverlay, @NonNull ViewfinderLabelsVideoBinding labels,
      @NonNull FrameLayout previewBorder, @NonNull TextureView previewContent,
      @NonNull RemaxRotateLayout recordingTimeRect, @NonNull RemaxRenderOverlay renderOverlay,
      @NonNull ImageView reviewImage) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.flashOverlay = flashOverlay;
    this.labels = labels;
    this.previewBorder = previewBorder;
    this.previewContent = previewContent;
    this.recordingTimeRect = recordingTimeRect;
    this.renderOverlay = renderOverlay;
    this.reviewImage = reviewImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload, because the merged children need a parent to be added to.
   */
  @NonNull
  public static VideoModuleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so null is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's children to parent; bind
    // then finds them by searching parent.
    inflater.inflate(R.layout.video_module, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.flash_overlay;
      View flashOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flashOverlay == null) {
        break missingId;
      }

      id = R.id.labels;
      // Looked up as a plain View and then handed to the nested bind, which can throw for its own
      // missing children even after this check passes.
      View labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }
      ViewfinderLabelsVideoBinding bindinglabels = ViewfinderLabelsVideoBinding.bind(labels);

      id = R.id.preview_border;
      FrameLayout previewBorder = ViewBindings.findChildViewById(rootView, id);
      if (previewBorder == null) {
        break missingId;
      }

      id = R.id.preview_content;
      TextureView previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.recording_time_rect;
      RemaxRotateLayout recordingTimeRect = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeRect == null) {
        break missingId;
      }

      id = R.id.render_overlay;
      RemaxRenderOverlay renderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (renderOverlay == null) {
        break missingId;
      }

      id = R.id.review_image;
      ImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      // rootView is passed without a cast, since any View may host the merged children.
      return new VideoModuleBinding(rootView, btnPlay, flashOverlay, bindinglabels, previewBorder,
          previewContent, recordingTimeRect, renderOverlay, reviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
