/*
 * Wraps the activity_elbp_calibrate layout so an activity can reach its back image, four
 * TextViews, a LinearLayout and views of the project classes RemaxEcgBpView and
 * RemaxTestingProgressLayout through typed fields. The inflate overloads build the view tree and
 * defer to bind, which finds all eight ids in declaration order before constructing anything. A
 * single missing id aborts the whole binding with a NullPointerException that names it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTestingProgressLayout;
import com.yc.gloryfitpro.ui.customview.home.RemaxEcgBpView;

public final class ActivityElbpCalibrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bpHighPressure;

  @NonNull
  public final TextView bpLowPressure;

  @NonNull
  public final TextView bpStart;

  /**
   * The field is typed as the project's own view class, so the layout must declare this class or a
   * subclass under ecg_bp_view, or bind fails with ClassCastException.
   */
  @NonNull
  public final RemaxEcgBpView ecgBpView;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final RemaxTestingProgressLayout testingView;

  @NonNull
  public final TextView tvCalibrationTitle;

  /**
   * The arguments must follow the field order. Four of the parameters are TextViews, so swapping
   * two of them would compile without error.
   */
  private ActivityElbpCalibrateBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView bpHighPressure, @NonNull TextView bpLowPressure, @NonNull TextView bpStart, @NonNull RemaxEcgBpView ecgBpView, @NonNull LinearLayout layoutStart, @NonNull RemaxTestingProgressLayout testingView, @NonNull TextView tvCalibrationTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bpHighPressure = bpHighPressure;
    this.bpLowPressure = bpLowPressure;
    this.bpStart = bpStart;
    this.ecgBpView = ecgBpView;
    this.layoutStart = layoutStart;
    this.testingView = testingView;
    this.tvCalibrationTitle = tvCalibrationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElbpCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElbpCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added by
    // hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_elbp_calibrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElbpCalibrateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if testing_view is missing, six lookups succeed, id is left at R.id.testing_view
    // and tv_calibration_title is never looked up. The exception reports testing_view even if the
    // title is also missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bp_high_pressure;
      TextView bpHighPressure = ViewBindings.findChildViewById(rootView, id);
      if (bpHighPressure == null) {
        break missingId;
      }

      id = R.id.bp_low_pressure;
      TextView bpLowPressure = ViewBindings.findChildViewById(rootView, id);
      if (bpLowPressure == null) {
        break missingId;
      }

      id = R.id.bp_start;
      TextView bpStart = ViewBindings.findChildViewById(rootView, id);
      if (bpStart == null) {
        break missingId;
      }

      id = R.id.ecg_bp_view;
      RemaxEcgBpView ecgBpView = ViewBindings.findChildViewById(rootView, id);
      if (ecgBpView == null) {
        break missingId;
      }

      id = R.id.layout_start;
      LinearLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.testing_view;
      // As with ecgBpView, this assignment casts to RemaxTestingProgressLayout, so a view of
      // another class under testing_view throws instead of breaking to the error path.
      RemaxTestingProgressLayout testingView = ViewBindings.findChildViewById(rootView, id);
      if (testingView == null) {
        break missingId;
      }

      id = R.id.tv_calibration_title;
      TextView tvCalibrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrationTitle == null) {
        break missingId;
      }

      return new ActivityElbpCalibrateBinding((LinearLayout) rootView, back, bpHighPressure, bpLowPressure, bpStart, ecgBpView, layoutStart, testingView, tvCalibrationTitle);
    }
    // getResourceName turns the numeric id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
