/*
 * Wraps an inflated fragment_smart_play_bottom layout, whose LinearLayout root holds three image
 * views, three RelativeLayout children and a TextView, all exposed as typed final fields. inflate
 * produces the layout and defers to bind. bind fetches each child by id and builds the object only
 * after every lookup succeeds, throwing for the first absent id otherwise. The root is also
 * published as layoutFragmentDeviceBottom, so that field and getRoot() are one view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSmartPlayBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final ImageView ivView2;

  @NonNull
  public final LinearLayout layoutFragmentDeviceBottom;

  @NonNull
  public final RelativeLayout rlClearData;

  @NonNull
  public final RelativeLayout rlDeviceSetting;

  @NonNull
  public final RelativeLayout rlFirmwareUpdate;

  @NonNull
  public final TextView tvDeviceFunctionTitle;

  /**
   * Only bind calls this, passing the same LinearLayout as both rootView and
   * layoutFragmentDeviceBottom.
   */
  private FragmentSmartPlayBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivView,
      @NonNull ImageView ivView1, @NonNull ImageView ivView2,
      @NonNull LinearLayout layoutFragmentDeviceBottom, @NonNull RelativeLayout rlClearData,
      @NonNull RelativeLayout rlDeviceSetting, @NonNull RelativeLayout rlFirmwareUpdate,
      @NonNull TextView tvDeviceFunctionTitle) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.ivView1 = ivView1;
    this.ivView2 = ivView2;
    this.layoutFragmentDeviceBottom = layoutFragmentDeviceBottom;
    this.rlClearData = rlClearData;
    this.rlDeviceSetting = rlDeviceSetting;
    this.rlFirmwareUpdate = rlFirmwareUpdate;
    this.tvDeviceFunctionTitle = tvDeviceFunctionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartPlayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartPlayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not parent. When attachToParent is
    // true, the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_play_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPlayBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first miss, so only one absent id is ever
      // reported per call.
      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      ImageView ivView1 = ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      ImageView ivView2 = ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so it runs only after iv_view, iv_view1 and iv_view2
      // are found. A root that is not a LinearLayout and also lacks iv_view fails with the
      // missing-view error, not ClassCastException.
      LinearLayout layoutFragmentDeviceBottom = (LinearLayout) rootView;

      id = R.id.rlClearData;
      RelativeLayout rlClearData = ViewBindings.findChildViewById(rootView, id);
      if (rlClearData == null) {
        break missingId;
      }

      id = R.id.rlDeviceSetting;
      RelativeLayout rlDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceSetting == null) {
        break missingId;
      }

      id = R.id.rlFirmwareUpdate;
      RelativeLayout rlFirmwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlFirmwareUpdate == null) {
        break missingId;
      }

      id = R.id.tv_device_function_title;
      TextView tvDeviceFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionTitle == null) {
        break missingId;
      }

      // The root is cast again here for the private rootView, and it is the same object as
      // layoutFragmentDeviceBottom.
      return new FragmentSmartPlayBottomBinding((LinearLayout) rootView, ivView, ivView1, ivView2,
          layoutFragmentDeviceBottom, rlClearData, rlDeviceSetting, rlFirmwareUpdate,
          tvDeviceFunctionTitle);
    }
    // Reached by break only: if rlFirmwareUpdate is absent, id holds that constant and the message
    // names it in package:id/rlFirmwareUpdate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
