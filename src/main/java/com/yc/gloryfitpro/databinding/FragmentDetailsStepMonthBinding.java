/*
 * Gives typed access to the fragment_details_step_month layout: a LinearLayout root with 24
 * required children, including a ViewPager and a RemaxDayStepMonthPanelBarView. Each inflate
 * overload inflates without attaching, adds the root to the parent only on request, and hands it
 * to bind. bind searches for the children one id at a time in a fixed order. The first miss
 * becomes a NullPointerException naming that id; otherwise all views go to the private
 * constructor, so no field of a built binding is null.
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
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayStepMonthPanelBarView;

/**
 * Holds only final references into one inflated tree; a binding built from one tree never points
 * at views of another.
 */
public final class FragmentDetailsStepMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the layout ids in camelCase, such as ll_calander to llCalander and v_line1 to
   * vLine1. mMonthPanelBarView keeps an id already written that way.
   */
  @NonNull
  public final TextView calendar;

  @NonNull
  public final ImageView calendarAhead;

  @NonNull
  public final ImageView calendarBack;

  @NonNull
  public final TextView distanceUnit;

  @NonNull
  public final LinearLayout llCalander;

  @NonNull
  public final LinearLayout llCalories;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llTouchView;

  /**
   * bind declares this local as RemaxDayStepMonthPanelBarView, so an element with this id of
   * another class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RemaxDayStepMonthPanelBarView mMonthPanelBarView;

  @NonNull
  public final RelativeLayout rlCalendar;

  /**
   * tv1 through tv4 are four separate required ids; each is checked on its own, in numeric order.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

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

  /**
   * Typed as plain View, so any widget class with id v_line1 satisfies bind. Only its absence
   * makes binding fail.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * This is the androidx.viewpager ViewPager. A layout element with this id from another pager
   * class fails on the assignment in bind.
   */
  @NonNull
  public final ViewPager vpMonthStatistical;

  /**
   * Private, so only bind creates instances, after all 24 views were found. Many parameters share
   * the TextView type, so a swapped argument would compile silently; the call in bind must keep
   * this order.
   */
  private FragmentDetailsStepMonthBinding(@NonNull LinearLayout rootView, @NonNull TextView calendar,
      @NonNull ImageView calendarAhead, @NonNull ImageView calendarBack,
      @NonNull TextView distanceUnit, @NonNull LinearLayout llCalander,
      @NonNull LinearLayout llCalories, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llTouchView, @NonNull RemaxDayStepMonthPanelBarView mMonthPanelBarView,
      @NonNull RelativeLayout rlCalendar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvCalendar,
      @NonNull TextView tvCalories, @NonNull TextView tvDistance, @NonNull TextView tvGoal,
      @NonNull TextView tvStep, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull ViewPager vpMonthStatistical) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarAhead = calendarAhead;
    this.calendarBack = calendarBack;
    this.distanceUnit = distanceUnit;
    this.llCalander = llCalander;
    this.llCalories = llCalories;
    this.llDistance = llDistance;
    this.llTouchView = llTouchView;
    this.mMonthPanelBarView = mMonthPanelBarView;
    this.rlCalendar = rlCalendar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCalendar = tvCalendar;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvGoal = tvGoal;
    this.tvStep = tvStep;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vpMonthStatistical = vpMonthStatistical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsStepMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsStepMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false lets it provide layout params without adding the
    // view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_details_step_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsStepMonthBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order runs from calendar to vp_month_statistical. Each step stores its id before
      // searching, so after a break, id names exactly the view that was missing.
      id = R.id.calendar;
      TextView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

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

      id = R.id.ll_calander;
      // The id spelling ll_calander must match the layout resource. Renaming it only in the layout
      // leaves this lookup null, and binding fails.
      LinearLayout llCalander = ViewBindings.findChildViewById(rootView, id);
      if (llCalander == null) {
        break missingId;
      }

      id = R.id.ll_calories;
      LinearLayout llCalories = ViewBindings.findChildViewById(rootView, id);
      if (llCalories == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_touch_view;
      LinearLayout llTouchView = ViewBindings.findChildViewById(rootView, id);
      if (llTouchView == null) {
        break missingId;
      }

      id = R.id.mMonthPanelBarView;
      RemaxDayStepMonthPanelBarView mMonthPanelBarView = ViewBindings.findChildViewById(rootView, id);
      if (mMonthPanelBarView == null) {
        break missingId;
      }

      id = R.id.rl_calendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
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

      id = R.id.v_line1;
      // With vLine1 and vLine2 required, removing either divider from the layout makes every bind
      // call throw.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vp_month_statistical;
      ViewPager vpMonthStatistical = ViewBindings.findChildViewById(rootView, id);
      if (vpMonthStatistical == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. Casting the root to LinearLayout means a
      // different root type throws ClassCastException instead of the missing-view message.
      return new FragmentDetailsStepMonthBinding((LinearLayout) rootView, calendar, calendarAhead,
          calendarBack, distanceUnit, llCalander, llCalories, llDistance, llTouchView,
          mMonthPanelBarView, rlCalendar, tv1, tv2, tv3, tv4, tvCalendar, tvCalories, tvDistance,
          tvGoal, tvStep, tvTouchTime, tvTouchValue, vLine1, vLine2, vpMonthStatistical);
    }
    // Example: if v_line1 were absent, id holds R.id.v_line1, and the message ends with
    // com.yc.gloryfitpro:id/v_line1. v_line2 and vp_month_statistical are never checked, so a
    // second gap shows only after the first is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
