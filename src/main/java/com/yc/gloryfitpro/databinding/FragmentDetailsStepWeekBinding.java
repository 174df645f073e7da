/*
 * Gives typed, final references to the views of the fragment_details_step_week layout, rooted in a
 * ScrollView, for code that shows weekly step, distance, calorie and goal values. Both inflate
 * overloads create the view tree and pass its root to bind, which finds each required child by ID
 * and calls the private constructor only when all are present. A missing ID makes bind throw
 * NullPointerException naming that resource, so no instance ever has a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayStepWeekPanelBarView;

/**
 * Each field maps to one child ID looked up in bind, camel-cased from the ID, such as
 * tv_touch_value to tvTouchValue; the mWeekPanelBarView ID is used as written.
 */
public final class FragmentDetailsStepWeekBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView calendarAhead;

  @NonNull
  public final ImageView calendarBack;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final LinearLayout llTouchView;

  /**
   * Declared with the app's RemaxDayStepWeekPanelBarView class, so the layout must put that class
   * or a subclass under the mWeekPanelBarView ID. The sleep layout uses the same ID with a
   * different class, which works because each binding only reads its own layout.
   */
  @NonNull
  public final RemaxDayStepWeekPanelBarView mWeekPanelBarView;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTouchTime;

  @NonNull
  public final TextView tvTouchValue;

  private FragmentDetailsStepWeekBinding(@NonNull ScrollView rootView, @NonNull ImageView calendarAhead, @NonNull ImageView calendarBack, @NonNull TextView distanceUnit, @NonNull LinearLayout llTouchView, @NonNull RemaxDayStepWeekPanelBarView mWeekPanelBarView, @NonNull TextView tvCalendar, @NonNull TextView tvCalories, @NonNull TextView tvDistance, @NonNull TextView tvGoal, @NonNull TextView tvStep, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue) {
    this.rootView = rootView;
    this.calendarAhead = calendarAhead;
    this.calendarBack = calendarBack;
    this.distanceUnit = distanceUnit;
    this.llTouchView = llTouchView;
    this.mWeekPanelBarView = mWeekPanelBarView;
    this.tvCalendar = tvCalendar;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvGoal = tvGoal;
    this.tvStep = tvStep;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are ignored and the caller must supply
   * layout parameters when attaching it.
   */
  @NonNull
  public static FragmentDetailsStepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind always gets the layout root, then adds it to parent
   * only when attachToParent is true; a true flag with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static FragmentDetailsStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_details_step_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsStepWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so on a break id names the first missing view; for
    // example, a layout lacking only distance_unit leaves id at R.id.distance_unit after the third
    // check.
    missingId: {
      id = R.id.calendar_ahead;
      ImageView calendarAhead = ViewBindings.findChildViewById(rootView, id);
      if (calendarAhead == null) {
        break missingId;
      }

      id = R.id.calendar_back;
      ImageView calendarBack = ViewBindings.findChildViewById(rootView, id);
      if (calendarBack == null) {
        break missingId;
      }

      id = R.id.distance_unit;
      TextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.ll_touch_view;
      LinearLayout llTouchView = ViewBindings.findChildViewById(rootView, id);
      if (llTouchView == null) {
        break missingId;
      }

      id = R.id.mWeekPanelBarView;
      RemaxDayStepWeekPanelBarView mWeekPanelBarView = ViewBindings.findChildViewById(rootView, id);
      if (mWeekPanelBarView == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_touch_time;
      TextView tvTouchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchTime == null) {
        break missingId;
      }

      id = R.id.tv_touch_value;
      TextView tvTouchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchValue == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the ScrollView cast throws
      // ClassCastException if the root has another class.
      return new FragmentDetailsStepWeekBinding((ScrollView) rootView, calendarAhead, calendarBack, distanceUnit, llTouchView, mWeekPanelBarView, tvCalendar, tvCalories, tvDistance, tvGoal, tvStep, tvTouchTime, tvTouchValue);
    }
    // Turns the stored ID into its package:type/entry name, for example
    // '<package>:id/distance_unit', so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
