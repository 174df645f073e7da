/*
 * Gives typed access to the fragment_details_step_day layout: a RelativeLayout root plus 21
 * required child views. The inflate overloads inflate the layout without attaching, add it to the
 * parent only on request, and always finish in bind. bind fetches every child by id in a fixed
 * order and stops at the first one missing, reporting that id in a NullPointerException. When all
 * are present, it passes them to the private constructor, so every public field of a built binding
 * is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayStepPanelBarView;

/**
 * Instances hold no state beyond final view references, so each binding stays tied to the one view
 * tree it was built from.
 */
public final class FragmentDetailsStepDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids in camelCase, so rl_calendar becomes rlCalendar and
   * totalDistance_unit becomes totalDistanceUnit. MyListView and mStepPanelBarView keep ids
   * already written in that form.
   */
  @NonNull
  public final RecyclerView MyListView;

  @NonNull
  public final ImageView calendarAhead;

  @NonNull
  public final ImageView calendarBack;

  @NonNull
  public final ImageView iconStepFrgDynamic;

  @NonNull
  public final LinearLayout layoutListview;

  @NonNull
  public final LinearLayout llTotalDistance;

  @NonNull
  public final LinearLayout llTouchView;

  /**
   * bind declares this local as RemaxDayStepPanelBarView, so an element with this id of another
   * class throws ClassCastException when assigned, not the missing-view error.
   */
  @NonNull
  public final RemaxDayStepPanelBarView mStepPanelBarView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView otherDataSources;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlWalk;

  @NonNull
  public final TextView todayDynamic;

  @NonNull
  public final TextView totalCalories;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalDistanceUnit;

  @NonNull
  public final TextView totalStep;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvTouchTime;

  @NonNull
  public final TextView tvTouchValue;

  /**
   * Private, so instances come only from bind after every lookup succeeded. Many parameters share
   * the TextView type, so a swapped argument in bind would still compile; the call order must
   * match this list.
   */
  private FragmentDetailsStepDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView MyListView, @NonNull ImageView calendarAhead,
      @NonNull ImageView calendarBack, @NonNull ImageView iconStepFrgDynamic,
      @NonNull LinearLayout layoutListview, @NonNull LinearLayout llTotalDistance,
      @NonNull LinearLayout llTouchView, @NonNull RemaxDayStepPanelBarView mStepPanelBarView,
      @NonNull TextView more, @NonNull TextView otherDataSources,
      @NonNull RelativeLayout rlCalendar, @NonNull RelativeLayout rlMore,
      @NonNull RelativeLayout rlWalk, @NonNull TextView todayDynamic,
      @NonNull TextView totalCalories, @NonNull TextView totalDistance,
      @NonNull TextView totalDistanceUnit, @NonNull TextView totalStep,
      @NonNull TextView tvCalendar, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue) {
    this.rootView = rootView;
    this.MyListView = MyListView;
    this.calendarAhead = calendarAhead;
    this.calendarBack = calendarBack;
    this.iconStepFrgDynamic = iconStepFrgDynamic;
    this.layoutListview = layoutListview;
    this.llTotalDistance = llTotalDistance;
    this.llTouchView = llTouchView;
    this.mStepPanelBarView = mStepPanelBarView;
    this.more = more;
    this.otherDataSources = otherDataSources;
    this.rlCalendar = rlCalendar;
    this.rlMore = rlMore;
    this.rlWalk = rlWalk;
    this.todayDynamic = todayDynamic;
    this.totalCalories = totalCalories;
    this.totalDistance = totalDistance;
    this.totalDistanceUnit = totalDistanceUnit;
    this.totalStep = totalStep;
    this.tvCalendar = tvCalendar;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsStepDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsStepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the add happens below. With
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_details_step_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsStepDayBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go in field order, from MyListView through tvTouchValue. Each step overwrites id
      // before searching, so id always names the view that was being sought when the block is
      // left.
      id = R.id.MyListView;
      RecyclerView MyListView = ViewBindings.findChildViewById(rootView, id);
      if (MyListView == null) {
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

      id = R.id.icon_step_frg_dynamic;
      ImageView iconStepFrgDynamic = ViewBindings.findChildViewById(rootView, id);
      if (iconStepFrgDynamic == null) {
        break missingId;
      }

      id = R.id.layout_listview;
      LinearLayout layoutListview = ViewBindings.findChildViewById(rootView, id);
      if (layoutListview == null) {
        break missingId;
      }

      id = R.id.ll_total_distance;
      LinearLayout llTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDistance == null) {
        break missingId;
      }

      id = R.id.ll_touch_view;
      LinearLayout llTouchView = ViewBindings.findChildViewById(rootView, id);
      if (llTouchView == null) {
        break missingId;
      }

      id = R.id.mStepPanelBarView;
      // A view with this id that is not a RemaxDayStepPanelBarView passes the null check and fails
      // on the cast instead.
      RemaxDayStepPanelBarView mStepPanelBarView = ViewBindings.findChildViewById(rootView, id);
      if (mStepPanelBarView == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.other_data_sources;
      TextView otherDataSources = ViewBindings.findChildViewById(rootView, id);
      if (otherDataSources == null) {
        break missingId;
      }

      id = R.id.rl_calendar;
      // rl_calendar, rl_more and rl_walk are all required. Dropping one from the layout makes
      // every inflate of this binding throw, not just leave that field unset.
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_walk;
      RelativeLayout rlWalk = ViewBindings.findChildViewById(rootView, id);
      if (rlWalk == null) {
        break missingId;
      }

      id = R.id.today_dynamic;
      TextView todayDynamic = ViewBindings.findChildViewById(rootView, id);
      if (todayDynamic == null) {
        break missingId;
      }

      id = R.id.totalCalories;
      TextView totalCalories = ViewBindings.findChildViewById(rootView, id);
      if (totalCalories == null) {
        break missingId;
      }

      id = R.id.totalDistance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.totalDistance_unit;
      TextView totalDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceUnit == null) {
        break missingId;
      }

      id = R.id.totalStep;
      TextView totalStep = ViewBindings.findChildViewById(rootView, id);
      if (totalStep == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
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

      // Reached only when all 21 lookups found a view. The root is cast to RelativeLayout, so a
      // layout with another root type throws ClassCastException rather than the missing-view
      // message.
      return new FragmentDetailsStepDayBinding((RelativeLayout) rootView, MyListView, calendarAhead,
          calendarBack, iconStepFrgDynamic, layoutListview, llTotalDistance, llTouchView,
          mStepPanelBarView, more, otherDataSources, rlCalendar, rlMore, rlWalk, todayDynamic,
          totalCalories, totalDistance, totalDistanceUnit, totalStep, tvCalendar, tvTouchTime,
          tvTouchValue);
    }
    // Example: if tv_calendar were absent, id still holds R.id.tv_calendar, and the message ends
    // with com.yc.gloryfitpro:id/tv_calendar. tv_touch_time and tv_touch_value are then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
