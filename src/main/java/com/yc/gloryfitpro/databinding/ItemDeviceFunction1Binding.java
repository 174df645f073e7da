/*
 * Binds a device function row: a FrameLayout root with a ConstraintLayout, an icon, a right-side
 * image, and title and value text views. Inflating hands the tree to bind, which resolves the five
 * children by ID in declaration order. It constructs the binding only when all five are present.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ItemDeviceFunction1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeviceFunctionIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final TextView tvDeviceFunctionTitle;

  @NonNull
  public final TextView tvDeviceFunctionValue;

  /**
   * Private, so the only way to get an instance is through bind, which supplies non-null views.
   */
  private ItemDeviceFunction1Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDeviceFunctionIcon, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout layoutAll, @NonNull TextView tvDeviceFunctionTitle,
      @NonNull TextView tvDeviceFunctionValue) {
    this.rootView = rootView;
    this.ivDeviceFunctionIcon = ivDeviceFunctionIcon;
    this.ivRight = ivRight;
    this.layoutAll = layoutAll;
    this.tvDeviceFunctionTitle = tvDeviceFunctionTitle;
    this.tvDeviceFunctionValue = tvDeviceFunctionValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFunction1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFunction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent but still
    // return the row root itself. Adding the root to parent afterwards needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_device_function1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFunction1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run icon, ivRight, layoutAll, title, then value, and id is reassigned before
    // each. On the first null the block exits with id naming that view, for example R.id.layoutAll
    // if the container is absent.
    missingId: {
      id = R.id.iv_device_function_icon;
      ImageView ivDeviceFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceFunctionIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layoutAll;
      ConstraintLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.tv_device_function_title;
      TextView tvDeviceFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_function_value;
      TextView tvDeviceFunctionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionValue == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes that is the layout's root type; any other type throws
      // ClassCastException.
      return new ItemDeviceFunction1Binding((FrameLayout) rootView, ivDeviceFunctionIcon, ivRight,
          layoutAll, tvDeviceFunctionTitle, tvDeviceFunctionValue);
    }
    // The failure surfaces as a NullPointerException carrying the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
