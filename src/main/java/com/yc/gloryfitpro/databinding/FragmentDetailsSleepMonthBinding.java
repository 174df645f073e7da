/*
 * Gives typed access to the views of the fragment_details_sleep_month layout, so callers do not
 * repeat id lookups. An instance comes from one of the inflate overloads, which inflate the layout
 * and pass its root to bind, or from calling bind directly on a root inflated elsewhere. bind
 * looks up each required view by its R.id value inside the root and stops at the first one it
 * cannot find. If all are found, it passes them to the private constructor, which stores them in
 * public final fields that never change afterwards. getRoot hands back the ScrollView at the top
 * of the hierarchy, for attaching to a fragment or activity.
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
import com.github.mikephil.charting.charts.PieChart;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepMonthPanelBarView;

/**
 * The constructor is private, so bind is the only way to get an instance, and bind constructs one
 * only after every lookup has returned a view. Implementing ViewBinding lets generic code reach
 * the root through getRoot without knowing this concrete class.
 */
public final class FragmentDetailsSleepMonthBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to ScrollView before
   * storing it here, so a layout whose root has another class fails with ClassCastException
   * instead of producing an instance.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and every view field below it is public, final and non-null whenever an instance
   * exists, because bind throws before construction if any lookup comes back null. Callers can
   * therefore use them without null checks.
   */
  @NonNull
  public final TextView avgDeepSleepHour;

  @NonNull
  public final TextView avgDeepSleepMinute;

  @NonNull
  public final TextView avgLightSleepHour;

  @NonNull
  public final TextView avgLightSleepMinute;

  @NonNull
  public final TextView avgSleepHour;

  @NonNull
  public final TextView avgSleepMinute;

  /**
   * The unit labels have their own ids, separate from awakeSleepHour and awakeSleepMinute, so code
   * can change or hide the unit text independently of the value views.
   */
  @NonNull
  public final TextView awakeHourUnit;

  @NonNull
  public final TextView awakeMinuteUnit;

  @NonNull
  public final TextView awakeSleepHour;

  @NonNull
  public final TextView awakeSleepMinute;

  /**
   * Typed as ImageView. If the layout puts a view under calendar_ahead that is not an ImageView or
   * a subclass, bind fails at the assignment with ClassCastException rather than through its
   * missing-id path.
   */
  @NonNull
  public final ImageView calendarAhead;

  @NonNull
  public final ImageView calendarBack;

  /**
   * These cl-prefixed fields are assigned from LinearLayout variables in bind, so the views under
   * their ids must be LinearLayout or a subclass for binding to succeed.
   */
  @NonNull
  public final LinearLayout clAwakeningFrequencyDuration;

  @NonNull
  public final LinearLayout clDeepSleepRatio;

  @NonNull
  public final LinearLayout clLightSleepRatio;

  @NonNull
  public final LinearLayout clRemSleepRatioDuration;

  /**
   * bind requires both this container and clSleepDetailValue to exist, whichever one a caller
   * chooses to show at a given moment.
   */
  @NonNull
  public final LinearLayout clSleepDetailNoData;

  @NonNull
  public final LinearLayout clSleepDetailValue;

  @NonNull
  public final LinearLayout clSleepTimeDuration;

  @NonNull
  public final LinearLayout clSnoozeTime;

  @NonNull
  public final TextView deepHourUnit;

  @NonNull
  public final TextView deepMinuteUnit;

  @NonNull
  public final TextView deepSleepHour;

  @NonNull
  public final TextView deepSleepMinute;

  @NonNull
  public final TextView lightHourUnit;

  @NonNull
  public final TextView lightMinuteUnit;

  @NonNull
  public final TextView lightSleepHour;

  @NonNull
  public final TextView lightSleepMinute;

  /**
   * Held as a LinearLayout like the cl containers. The binding attaches no listeners to it or to
   * any other view; all behaviour is left to the code that uses the binding.
   */
  @NonNull
  public final LinearLayout llTouchView;

  /**
   * The field keeps the id's own spelling, R.id.mMonthPanelBarView. Its type is a custom view
   * class from the app's ui package, so the layout must declare that class, or a subclass, under
   * this id.
   */
  @NonNull
  public final RemaxDaySleepMonthPanelBarView mMonthPanelBarView;

  /**
   * The PieChart from the MPAndroidChart library is stored exactly as the layout created it. The
   * binding applies no data or styling, so the caller must configure the chart before it shows
   * anything meaningful.
   */
  @NonNull
  public final PieChart pieSleepRange;

  @NonNull
  public final TextView remHourUnit;

  @NonNull
  public final TextView remMinuteUnit;

  @NonNull
  public final TextView remSleepHour;

  @NonNull
  public final TextView remSleepMinute;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvDayAwakeningFrequency;

  /**
   * The Statue-suffixed fields pair with the value views that share their prefix, such as
   * tvDayAwakeningFrequency. Each is still looked up under its own id.
   */
  @NonNull
  public final TextView tvDayAwakeningFrequencyStatue;

  @NonNull
  public final TextView tvDayRemSleepRatio;

  @NonNull
  public final TextView tvDayRemSleepRatioStatue;

  @NonNull
  public final TextView tvDaySleepTime;

  @NonNull
  public final TextView tvDaySleepTimeStatue;

  @NonNull
  public final TextView tvDeepSleepRatio;

  @NonNull
  public final TextView tvDeepSleepRatioStatue;

  @NonNull
  public final TextView tvEarliestAwake;

  @NonNull
  public final TextView tvEarliestSleep;

  @NonNull
  public final TextView tvLatestAwake;

  @NonNull
  public final TextView tvLatestSleep;

  @NonNull
  public final TextView tvLightSleepRatioStatue;

  @NonNull
  public final TextView tvLightSleepRatioTime;

  @NonNull
  public final TextView tvSnoozeSleepHour;

  @NonNull
  public final TextView tvSnoozeSleepMinute;

  /**
   * tvTouchTime and tvTouchValue are the last two lookups in bind, so when either is missing every
   * earlier view has already been found.
   */
  @NonNull
  public final TextView tvTouchTime;

  @NonNull
  public final TextView tvTouchValue;

  /**
   * Only copies references and does no lookup or checking of its own, relying on bind to have
   * validated each argument. Its parameter order must match the argument order in bind's final
   * return exactly: most parameters share the TextView type, so a swapped pair would still compile
   * but wire the wrong views.
   */
  private FragmentDetailsSleepMonthBinding(@NonNull ScrollView rootView, @NonNull TextView avgDeepSleepHour, @NonNull TextView avgDeepSleepMinute, @NonNull TextView avgLightSleepHour, @NonNull TextView avgLightSleepMinute, @NonNull TextView avgSleepHour, @NonNull TextView avgSleepMinute, @NonNull TextView awakeHourUnit, @NonNull TextView awakeMinuteUnit, @NonNull TextView awakeSleepHour, @NonNull TextView awakeSleepMinute, @NonNull ImageView calendarAhead, @NonNull ImageView calendarBack, @NonNull LinearLayout clAwakeningFrequencyDuration, @NonNull LinearLayout clDeepSleepRatio, @NonNull LinearLayout clLightSleepRatio, @NonNull LinearLayout clRemSleepRatioDuration, @NonNull LinearLayout clSleepDetailNoData, @NonNull LinearLayout clSleepDetailValue, @NonNull LinearLayout clSleepTimeDuration, @NonNull LinearLayout clSnoozeTime, @NonNull TextView deepHourUnit, @NonNull TextView deepMinuteUnit, @NonNull TextView deepSleepHour, @NonNull TextView deepSleepMinute, @NonNull TextView lightHourUnit, @NonNull TextView lightMinuteUnit, @NonNull TextView lightSleepHour, @NonNull TextView lightSleepMinute, @NonNull LinearLayout llTouchView, @NonNull RemaxDaySleepMonthPanelBarView mMonthPanelBarView, @NonNull PieChart pieSleepRange, @NonNull TextView remHourUnit, @NonNull TextView remMinuteUnit, @NonNull TextView remSleepHour, @NonNull TextView remSleepMinute, @NonNull TextView tvCalendar, @NonNull TextView tvDayAwakeningFrequency, @NonNull TextView tvDayAwakeningFrequencyStatue, @NonNull TextView tvDayRemSleepRatio, @NonNull TextView tvDayRemSleepRatioStatue, @NonNull TextView tvDaySleepTime, @NonNull TextView tvDaySleepTimeStatue, @NonNull TextView tvDeepSleepRatio, @NonNull TextView tvDeepSleepRatioStatue, @NonNull TextView tvEarliestAwake, @NonNull TextView tvEarliestSleep, @NonNull TextView tvLatestAwake, @NonNull TextView tvLatestSleep, @NonNull TextView tvLightSleepRatioStatue, @NonNull TextView tvLightSleepRatioTime, @NonNull TextView tvSnoozeSleepHour, @NonNull TextView tvSnoozeSleepMinute, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue) {
    this.rootView = rootView;
    this.avgDeepSleepHour = avgDeepSleepHour;
    this.avgDeepSleepMinute = avgDeepSleepMinute;
    this.avgLightSleepHour = avgLightSleepHour;
    this.avgLightSleepMinute = avgLightSleepMinute;
    this.avgSleepHour = avgSleepHour;
    this.avgSleepMinute = avgSleepMinute;
    this.awakeHourUnit = awakeHourUnit;
    this.awakeMinuteUnit = awakeMinuteUnit;
    this.awakeSleepHour = awakeSleepHour;
    this.awakeSleepMinute = awakeSleepMinute;
    this.calendarAhead = calendarAhead;
    this.calendarBack = calendarBack;
    this.clAwakeningFrequencyDuration = clAwakeningFrequencyDuration;
    this.clDeepSleepRatio = clDeepSleepRatio;
    this.clLightSleepRatio = clLightSleepRatio;
    this.clRemSleepRatioDuration = clRemSleepRatioDuration;
    this.clSleepDetailNoData = clSleepDetailNoData;
    this.clSleepDetailValue = clSleepDetailValue;
    this.clSleepTimeDuration = clSleepTimeDuration;
    this.clSnoozeTime = clSnoozeTime;
    this.deepHourUnit = deepHourUnit;
    this.deepMinuteUnit = deepMinuteUnit;
    this.deepSleepHour = deepSleepHour;
    this.deepSleepMinute = deepSleepMinute;
    this.lightHourUnit = lightHourUnit;
    this.lightMinuteUnit = lightMinuteUnit;
    this.lightSleepHour = lightSleepHour;
    this.lightSleepMinute = lightSleepMinute;
    this.llTouchView = llTouchView;
    this.mMonthPanelBarView = mMonthPanelBarView;
    this.pieSleepRange = pieSleepRange;
    this.remHourUnit = remHourUnit;
    this.remMinuteUnit = remMinuteUnit;
    this.remSleepHour = remSleepHour;
    this.remSleepMinute = remSleepMinute;
    this.tvCalendar = tvCalendar;
    this.tvDayAwakeningFrequency = tvDayAwakeningFrequency;
    this.tvDayAwakeningFrequencyStatue = tvDayAwakeningFrequencyStatue;
    this.tvDayRemSleepRatio = tvDayRemSleepRatio;
    this.tvDayRemSleepRatioStatue = tvDayRemSleepRatioStatue;
    this.tvDaySleepTime = tvDaySleepTime;
    this.tvDaySleepTimeStatue = tvDaySleepTimeStatue;
    this.tvDeepSleepRatio = tvDeepSleepRatio;
    this.tvDeepSleepRatioStatue = tvDeepSleepRatioStatue;
    this.tvEarliestAwake = tvEarliestAwake;
    this.tvEarliestSleep = tvEarliestSleep;
    this.tvLatestAwake = tvLatestAwake;
    this.tvLatestSleep = tvLatestSleep;
    this.tvLightSleepRatioStatue = tvLightSleepRatioStatue;
    this.tvLightSleepRatioTime = tvLightSleepRatioTime;
    this.tvSnoozeSleepHour = tvSnoozeSleepHour;
    this.tvSnoozeSleepMinute = tvSnoozeSleepMinute;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, which Java allows for
   * an overriding method. Callers that hold only the ViewBinding interface still receive it as a
   * View.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsSleepMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no LayoutParams from a container and is
    // returned unattached. A caller that adds it to a parent later gets that parent's default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsSleepMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. When
    // attaching, LayoutInflater.inflate returns the parent rather than the new root, and bind
    // needs the layout's own root. A non-null parent is still used to build correct LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.fragment_details_sleep_month, parent, false);
    // Passing true requires a non-null parent: with null, parent.addView throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup throws, the root has already been added to the
    // parent and stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsSleepMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so when a lookup fails, id still holds the id that
    // failed. break missingId leaves the block, skips the return and lands on the throw after it.
    // Lookups run in field order and stop at the first missing view, so only that one is ever
    // reported.
    missingId: {
      id = R.id.avg_deep_sleep_hour;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic return type also means a view of the wrong class fails here with
      // ClassCastException rather than returning null.
      TextView avgDeepSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (avgDeepSleepHour == null) {
        break missingId;
      }

      id = R.id.avg_deep_sleep_minute;
      TextView avgDeepSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (avgDeepSleepMinute == null) {
        break missingId;
      }

      id = R.id.avg_light_sleep_hour;
      TextView avgLightSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (avgLightSleepHour == null) {
        break missingId;
      }

      id = R.id.avg_light_sleep_minute;
      TextView avgLightSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (avgLightSleepMinute == null) {
        break missingId;
      }

      id = R.id.avg_sleep_hour;
      TextView avgSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (avgSleepHour == null) {
        break missingId;
      }

      id = R.id.avg_sleep_minute;
      TextView avgSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (avgSleepMinute == null) {
        break missingId;
      }

      id = R.id.awake_hour_unit;
      TextView awakeHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (awakeHourUnit == null) {
        break missingId;
      }

      id = R.id.awake_minute_unit;
      TextView awakeMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (awakeMinuteUnit == null) {
        break missingId;
      }

      id = R.id.awake_sleep_hour;
      TextView awakeSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepHour == null) {
        break missingId;
      }

      id = R.id.awake_sleep_minute;
      TextView awakeSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (awakeSleepMinute == null) {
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

      id = R.id.cl_awakening_frequency_duration;
      LinearLayout clAwakeningFrequencyDuration = ViewBindings.findChildViewById(rootView, id);
      if (clAwakeningFrequencyDuration == null) {
        break missingId;
      }

      id = R.id.cl_deep_sleep_ratio;
      LinearLayout clDeepSleepRatio = ViewBindings.findChildViewById(rootView, id);
      if (clDeepSleepRatio == null) {
        break missingId;
      }

      id = R.id.cl_light_sleep_ratio;
      LinearLayout clLightSleepRatio = ViewBindings.findChildViewById(rootView, id);
      if (clLightSleepRatio == null) {
        break missingId;
      }

      id = R.id.cl_rem_sleep_ratio_duration;
      LinearLayout clRemSleepRatioDuration = ViewBindings.findChildViewById(rootView, id);
      if (clRemSleepRatioDuration == null) {
        break missingId;
      }

      id = R.id.cl_sleep_detail_no_data;
      LinearLayout clSleepDetailNoData = ViewBindings.findChildViewById(rootView, id);
      if (clSleepDetailNoData == null) {
        break missingId;
      }

      id = R.id.cl_sleep_detail_value;
      LinearLayout clSleepDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (clSleepDetailValue == null) {
        break missingId;
      }

      id = R.id.cl_sleep_time_duration;
      LinearLayout clSleepTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (clSleepTimeDuration == null) {
        break missingId;
      }

      id = R.id.cl_snooze_time;
      LinearLayout clSnoozeTime = ViewBindings.findChildViewById(rootView, id);
      if (clSnoozeTime == null) {
        break missingId;
      }

      id = R.id.deep_hour_unit;
      TextView deepHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (deepHourUnit == null) {
        break missingId;
      }

      id = R.id.deep_minute_unit;
      TextView deepMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (deepMinuteUnit == null) {
        break missingId;
      }

      id = R.id.deep_sleep_hour;
      TextView deepSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepHour == null) {
        break missingId;
      }

      id = R.id.deep_sleep_minute;
      TextView deepSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepMinute == null) {
        break missingId;
      }

      id = R.id.light_hour_unit;
      TextView lightHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (lightHourUnit == null) {
        break missingId;
      }

      id = R.id.light_minute_unit;
      TextView lightMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (lightMinuteUnit == null) {
        break missingId;
      }

      id = R.id.light_sleep_hour;
      TextView lightSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepHour == null) {
        break missingId;
      }

      id = R.id.light_sleep_minute;
      TextView lightSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepMinute == null) {
        break missingId;
      }

      id = R.id.ll_touch_view;
      LinearLayout llTouchView = ViewBindings.findChildViewById(rootView, id);
      if (llTouchView == null) {
        break missingId;
      }

      id = R.id.mMonthPanelBarView;
      // Like every lookup in this block, this one ends the whole bind on null, even though the
      // view is a custom class and not a platform widget.
      RemaxDaySleepMonthPanelBarView mMonthPanelBarView = ViewBindings.findChildViewById(rootView, id);
      if (mMonthPanelBarView == null) {
        break missingId;
      }

      id = R.id.pie_sleep_range;
      PieChart pieSleepRange = ViewBindings.findChildViewById(rootView, id);
      if (pieSleepRange == null) {
        break missingId;
      }

      id = R.id.rem_hour_unit;
      TextView remHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (remHourUnit == null) {
        break missingId;
      }

      id = R.id.rem_minute_unit;
      TextView remMinuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (remMinuteUnit == null) {
        break missingId;
      }

      id = R.id.rem_sleep_hour;
      TextView remSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (remSleepHour == null) {
        break missingId;
      }

      id = R.id.rem_sleep_minute;
      TextView remSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (remSleepMinute == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_day_awakening_frequency;
      TextView tvDayAwakeningFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAwakeningFrequency == null) {
        break missingId;
      }

      id = R.id.tv_day_awakening_frequency_statue;
      TextView tvDayAwakeningFrequencyStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAwakeningFrequencyStatue == null) {
        break missingId;
      }

      id = R.id.tv_day_rem_sleep_ratio;
      TextView tvDayRemSleepRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRemSleepRatio == null) {
        break missingId;
      }

      id = R.id.tv_day_rem_sleep_ratio_statue;
      TextView tvDayRemSleepRatioStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRemSleepRatioStatue == null) {
        break missingId;
      }

      id = R.id.tv_day_sleep_time;
      TextView tvDaySleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySleepTime == null) {
        break missingId;
      }

      id = R.id.tv_day_sleep_time_statue;
      TextView tvDaySleepTimeStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySleepTimeStatue == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_ratio;
      TextView tvDeepSleepRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepRatio == null) {
        break missingId;
      }

      id = R.id.tv_deep_sleep_ratio_statue;
      TextView tvDeepSleepRatioStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepSleepRatioStatue == null) {
        break missingId;
      }

      id = R.id.tv_earliest_awake;
      TextView tvEarliestAwake = ViewBindings.findChildViewById(rootView, id);
      if (tvEarliestAwake == null) {
        break missingId;
      }

      id = R.id.tv_earliest_sleep;
      TextView tvEarliestSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvEarliestSleep == null) {
        break missingId;
      }

      id = R.id.tv_latest_awake;
      TextView tvLatestAwake = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestAwake == null) {
        break missingId;
      }

      id = R.id.tv_latest_sleep;
      TextView tvLatestSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestSleep == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_ratio_statue;
      TextView tvLightSleepRatioStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepRatioStatue == null) {
        break missingId;
      }

      id = R.id.tv_light_sleep_ratio_time;
      TextView tvLightSleepRatioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLightSleepRatioTime == null) {
        break missingId;
      }

      id = R.id.tv_snooze_sleep_hour;
      TextView tvSnoozeSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_snooze_sleep_minute;
      TextView tvSnoozeSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeSleepMinute == null) {
        break missingId;
      }

      // Last lookup before construction: getting past it means every required view exists under
      // rootView.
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

      // Reached only when every lookup returned non-null. The cast of rootView to ScrollView
      // happens here, after all child lookups, so a root of the wrong class is detected only once
      // every id has been found.
      return new FragmentDetailsSleepMonthBinding((ScrollView) rootView, avgDeepSleepHour, avgDeepSleepMinute, avgLightSleepHour, avgLightSleepMinute, avgSleepHour, avgSleepMinute, awakeHourUnit, awakeMinuteUnit, awakeSleepHour, awakeSleepMinute, calendarAhead, calendarBack, clAwakeningFrequencyDuration, clDeepSleepRatio, clLightSleepRatio, clRemSleepRatioDuration, clSleepDetailNoData, clSleepDetailValue, clSleepTimeDuration, clSnoozeTime, deepHourUnit, deepMinuteUnit, deepSleepHour, deepSleepMinute, lightHourUnit, lightMinuteUnit, lightSleepHour, lightSleepMinute, llTouchView, mMonthPanelBarView, pieSleepRange, remHourUnit, remMinuteUnit, remSleepHour, remSleepMinute, tvCalendar, tvDayAwakeningFrequency, tvDayAwakeningFrequencyStatue, tvDayRemSleepRatio, tvDayRemSleepRatioStatue, tvDaySleepTime, tvDaySleepTimeStatue, tvDeepSleepRatio, tvDeepSleepRatioStatue, tvEarliestAwake, tvEarliestSleep, tvLatestAwake, tvLatestSleep, tvLightSleepRatioStatue, tvLightSleepRatioTime, tvSnoozeSleepHour, tvSnoozeSleepMinute, tvTouchTime, tvTouchValue);
    }
    // Example: if every view up to tv_calendar is found but tv_day_awakening_frequency is absent,
    // id still holds R.id.tv_day_awakening_frequency. The break skips the return, and
    // getResourceName yields a name of the form package:id/tv_day_awakening_frequency. The local
    // name missingId does not clash with the label, since Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // get a partial binding. The message carries the resource entry name, so it identifies which
    // view the layout lacks without needing a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
