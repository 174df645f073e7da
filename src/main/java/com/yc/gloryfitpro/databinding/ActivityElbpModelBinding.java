/*
 * Wraps the activity_elbp_model layout, giving typed access to a back image, three LinearLayouts
 * and seven TextViews, most of them in numbered pairs plus tvShowHistory. The inflate overloads
 * create the tree and pass its root to bind, which looks up all eleven ids in order. The binding
 * is constructed only when none of them is missing. Otherwise the first missing id is reported in
 * a NullPointerException, so a caller never sees a partly filled binding.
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

public final class ActivityElbpModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The field type, not its name, sets what bind casts to, so the view under cl_calibrate1 must be
   * a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout clCalibrate1;

  @NonNull
  public final LinearLayout clCalibrate2;

  @NonNull
  public final LinearLayout layoutStartBuilding;

  /**
   * Each numbered field maps to its own id, tv_bp_high_pressure1 here and tv_bp_high_pressure2
   * below, so the members of a pair are separate views.
   */
  @NonNull
  public final TextView tvBpHighPressure1;

  @NonNull
  public final TextView tvBpHighPressure2;

  @NonNull
  public final TextView tvBpLowPressure1;

  @NonNull
  public final TextView tvBpLowPressure2;

  @NonNull
  public final TextView tvFirstCalibrationState;

  @NonNull
  public final TextView tvSecondCalibrationState;

  @NonNull
  public final TextView tvShowHistory;

  /**
   * The constructor takes twelve parameters, eleven of them views. Several TextViews sit next to
   * each other, so a reordered argument here compiles but binds text to the wrong field.
   */
  private ActivityElbpModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout clCalibrate1, @NonNull LinearLayout clCalibrate2, @NonNull LinearLayout layoutStartBuilding, @NonNull TextView tvBpHighPressure1, @NonNull TextView tvBpHighPressure2, @NonNull TextView tvBpLowPressure1, @NonNull TextView tvBpLowPressure2, @NonNull TextView tvFirstCalibrationState, @NonNull TextView tvSecondCalibrationState, @NonNull TextView tvShowHistory) {
    this.rootView = rootView;
    this.back = back;
    this.clCalibrate1 = clCalibrate1;
    this.clCalibrate2 = clCalibrate2;
    this.layoutStartBuilding = layoutStartBuilding;
    this.tvBpHighPressure1 = tvBpHighPressure1;
    this.tvBpHighPressure2 = tvBpHighPressure2;
    this.tvBpLowPressure1 = tvBpLowPressure1;
    this.tvBpLowPressure2 = tvBpLowPressure2;
    this.tvFirstCalibrationState = tvFirstCalibrationState;
    this.tvSecondCalibrationState = tvSecondCalibrationState;
    this.tvShowHistory = tvShowHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElbpModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElbpModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added afterwards, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_elbp_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElbpModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow declaration order. For example, if tv_second_calibration_state is missing,
    // nine lookups succeed and the break leaves id at R.id.tv_second_calibration_state.
    // tv_show_history is then never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // A view of a different class under this id throws ClassCastException at this assignment
      // rather than taking the break path.
      id = R.id.cl_calibrate1;
      LinearLayout clCalibrate1 = ViewBindings.findChildViewById(rootView, id);
      if (clCalibrate1 == null) {
        break missingId;
      }

      id = R.id.cl_calibrate2;
      LinearLayout clCalibrate2 = ViewBindings.findChildViewById(rootView, id);
      if (clCalibrate2 == null) {
        break missingId;
      }

      id = R.id.layout_start_building;
      LinearLayout layoutStartBuilding = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartBuilding == null) {
        break missingId;
      }

      id = R.id.tv_bp_high_pressure1;
      TextView tvBpHighPressure1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpHighPressure1 == null) {
        break missingId;
      }

      id = R.id.tv_bp_high_pressure2;
      TextView tvBpHighPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpHighPressure2 == null) {
        break missingId;
      }

      id = R.id.tv_bp_low_pressure1;
      TextView tvBpLowPressure1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpLowPressure1 == null) {
        break missingId;
      }

      id = R.id.tv_bp_low_pressure2;
      TextView tvBpLowPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBpLowPressure2 == null) {
        break missingId;
      }

      id = R.id.tv_first_calibration_state;
      TextView tvFirstCalibrationState = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCalibrationState == null) {
        break missingId;
      }

      id = R.id.tv_second_calibration_state;
      TextView tvSecondCalibrationState = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCalibrationState == null) {
        break missingId;
      }

      id = R.id.tv_show_history;
      TextView tvShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHistory == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a LinearLayout.
      return new ActivityElbpModelBinding((LinearLayout) rootView, back, clCalibrate1, clCalibrate2, layoutStartBuilding, tvBpHighPressure1, tvBpHighPressure2, tvBpLowPressure1, tvBpLowPressure2, tvFirstCalibrationState, tvSecondCalibrationState, tvShowHistory);
    }
    // Formats the failed id as package:id/name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
