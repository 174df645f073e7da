/*
 * Wraps the activity_background_permissions layout in an object holding its LinearLayout root and
 * four required child views. Both inflate overloads pass the tree to bind. bind returns only once
 * back, ignore_battery_optimization_status, rl_app_details and rl_ignore_battery_optimization have
 * all been found, so callers can use every field without null checks.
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

public final class ActivityBackgroundPermissionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView ignoreBatteryOptimizationStatus;

  @NonNull
  public final RelativeLayout rlAppDetails;

  @NonNull
  public final RelativeLayout rlIgnoreBatteryOptimization;

  private ActivityBackgroundPermissionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView ignoreBatteryOptimizationStatus, @NonNull RelativeLayout rlAppDetails, @NonNull RelativeLayout rlIgnoreBatteryOptimization) {
    this.rootView = rootView;
    this.back = back;
    this.ignoreBatteryOptimizationStatus = ignoreBatteryOptimizationStatus;
    this.rlAppDetails = rlAppDetails;
    this.rlIgnoreBatteryOptimization = rlIgnoreBatteryOptimization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackgroundPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackgroundPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false. Attaching, if asked for, happens through addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_background_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackgroundPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a single exit for failure: a null from any lookup breaks out with
    // id still holding the id that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ignore_battery_optimization_status;
      TextView ignoreBatteryOptimizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (ignoreBatteryOptimizationStatus == null) {
        break missingId;
      }

      id = R.id.rl_app_details;
      RelativeLayout rlAppDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlAppDetails == null) {
        break missingId;
      }

      id = R.id.rl_ignore_battery_optimization;
      RelativeLayout rlIgnoreBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (rlIgnoreBatteryOptimization == null) {
        break missingId;
      }

      return new ActivityBackgroundPermissionsBinding((LinearLayout) rootView, back, ignoreBatteryOptimizationStatus, rlAppDetails, rlIgnoreBatteryOptimization);
    }
    // getResourceName turns the numeric id into its package-qualified name. A layout lacking
    // rl_app_details therefore produces a message ending in id/rl_app_details rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
