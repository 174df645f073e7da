/*
 * Binds a second device function row whose ConstraintLayout root holds an icon, a new-version
 * image, a right-side image, title and value text views, and a plain View. bind resolves those six
 * children by ID. clItemDeviceFunction is the root itself rather than a looked-up child, so it and
 * getRoot return the same object.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemDeviceFunction2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemDeviceFunction;

  @NonNull
  public final ImageView ivDeviceFunctionIcon;

  @NonNull
  public final ImageView ivHasNewVersionBle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDeviceFunctionTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller, and it passes the root twice, as rootView and as
   * clItemDeviceFunction.
   */
  private ItemDeviceFunction2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemDeviceFunction, @NonNull ImageView ivDeviceFunctionIcon,
      @NonNull ImageView ivHasNewVersionBle, @NonNull ImageView ivRight,
      @NonNull TextView tvDeviceFunctionTitle, @NonNull TextView tvValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.clItemDeviceFunction = clItemDeviceFunction;
    this.ivDeviceFunctionIcon = ivDeviceFunctionIcon;
    this.ivHasNewVersionBle = ivHasNewVersionBle;
    this.ivRight = ivRight;
    this.tvDeviceFunctionTitle = tvDeviceFunctionTitle;
    this.tvValue = tvValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the row root for bind. When
    // attachToParent is true, the root is added manually and parent must be non-null.
    View root = inflater.inflate(R.layout.item_device_function2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFunction2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because this view is the root. The cast fails with ClassCastException
      // for any other root type, before any child is searched.
      ConstraintLayout clItemDeviceFunction = (ConstraintLayout) rootView;

      // Each lookup sets id first, so the first null exits the block with id naming that child,
      // for example R.id.iv_right when the right-side image is absent.
      id = R.id.iv_device_function_icon;
      ImageView ivDeviceFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceFunctionIcon == null) {
        break missingId;
      }

      id = R.id.iv_has_new_version_ble;
      ImageView ivHasNewVersionBle = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewVersionBle == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_device_function_title;
      TextView tvDeviceFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemDeviceFunction2Binding((ConstraintLayout) rootView, clItemDeviceFunction,
          ivDeviceFunctionIcon, ivHasNewVersionBle, ivRight, tvDeviceFunctionTitle, tvValue, vLine);
    }
    // Resolves the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
