/*
 * Binds the ten views of the activity_goal layout, made up of an ImageView, four rows and five
 * text views, to final typed fields. Both inflate methods end in bind, which looks the ids up in a
 * fixed order and builds the object only when every one is found. The first missing id causes a
 * NullPointerException carrying that id's resource name.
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

/**
 * Constructed only inside bind, since the constructor is private, so all ten public view fields
 * are non-null once an instance exists.
 */
public final class ActivityGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlCal;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final RelativeLayout rlExerciseTime;

  @NonNull
  public final RelativeLayout rlStep;

  @NonNull
  public final TextView tvCalValue;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvExerciseTimeValue;

  @NonNull
  public final TextView tvStepValue;

  /**
   * Performs no checks of its own and relies on bind having rejected null lookups first.
   */
  private ActivityGoalBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlCal, @NonNull RelativeLayout rlDistance, @NonNull RelativeLayout rlExerciseTime, @NonNull RelativeLayout rlStep, @NonNull TextView tvCalValue, @NonNull TextView tvDistanceUnit, @NonNull TextView tvDistanceValue, @NonNull TextView tvExerciseTimeValue, @NonNull TextView tvStepValue) {
    this.rootView = rootView;
    this.back = back;
    this.rlCal = rlCal;
    this.rlDistance = rlDistance;
    this.rlExerciseTime = rlExerciseTime;
    this.rlStep = rlStep;
    this.tvCalValue = tvCalValue;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvExerciseTimeValue = tvExerciseTimeValue;
    this.tvStepValue = tvStepValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's root instead of parent, and bind
    // then searches from the right view. When attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.activity_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break happens it still identifies the view that
    // was not found. Lookups stop at the first gap, in the order back, the four rows, then the
    // five text views.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_cal;
      RelativeLayout rlCal = ViewBindings.findChildViewById(rootView, id);
      if (rlCal == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.rl_exercise_time;
      RelativeLayout rlExerciseTime = ViewBindings.findChildViewById(rootView, id);
      if (rlExerciseTime == null) {
        break missingId;
      }

      id = R.id.rl_step;
      RelativeLayout rlStep = ViewBindings.findChildViewById(rootView, id);
      if (rlStep == null) {
        break missingId;
      }

      id = R.id.tv_cal_value;
      TextView tvCalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalValue == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_exercise_time_value;
      TextView tvExerciseTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGoalBinding((LinearLayout) rootView, back, rlCal, rlDistance, rlExerciseTime, rlStep, tvCalValue, tvDistanceUnit, tvDistanceValue, tvExerciseTimeValue, tvStepValue);
    }
    // Example: if tv_cal_value is found but tv_distance_unit is not, id equals
    // R.id.tv_distance_unit and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
