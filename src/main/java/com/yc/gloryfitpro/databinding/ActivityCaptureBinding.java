/*
 * Gives typed access to the views of the activity_capture layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each required child by id in a fixed
 * order and throws on the first one that is absent. Otherwise it passes all of them to the private
 * constructor, and the instance then just holds those references, with getRoot returning the
 * layout root.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.galtavex.zxinglibrary.view.RemaxViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout layoutScanBindBand2;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final RemaxViewfinderView viewfinderView;

  /**
   * Private, so an instance can only come from bind, after every view reference has been found.
   */
  private ActivityCaptureBinding(@NonNull FrameLayout rootView, @NonNull TextView album, @NonNull ImageView back, @NonNull LinearLayout layoutScanBindBand2, @NonNull SurfaceView previewView, @NonNull TextView tvHelp, @NonNull RemaxViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.album = album;
    this.back = back;
    this.layoutScanBindBand2 = layoutScanBindBand2;
    this.previewView = previewView;
    this.tvHelp = tvHelp;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and it makes
    // the call return the layout's own root rather than parent, which is what bind needs. The
    // optional attach happens afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent. For example, if album and back are found but layout_scan_bind_band_2 is not, id
    // holds R.id.layout_scan_bind_band_2.
    missingId: {
      id = R.id.album;
      TextView album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_scan_bind_band_2;
      LinearLayout layoutScanBindBand2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanBindBand2 == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      RemaxViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, matching the type getRoot
      // returns.
      return new ActivityCaptureBinding((FrameLayout) rootView, album, back, layoutScanBindBand2, previewView, tvHelp, viewfinderView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the throw means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
