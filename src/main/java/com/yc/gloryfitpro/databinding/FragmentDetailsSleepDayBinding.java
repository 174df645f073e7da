/*
 * Gives typed access to the 54 child views of the fragment_details_sleep_day layout, whose root is
 * a ScrollView. Most of them are TextViews, grouped by their id names into awake, deep, light and
 * rem hour and minute sets, plus total and tv_* views. The rest are LinearLayout containers, four
 * ImageViews, a RecyclerView, a PieChart and two of the project's own custom views. inflate builds
 * the tree and bind resolves every child in one fixed order inside a labelled block, throwing on
 * the first gap. Only after all of them are found does the private constructor store the views, so
 * every public field of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.github.mikephil.charting.charts.PieChart;
import com.yc.gloryfitpro.ui.customview.home.RemaxDaySleepPanelBarCywee;
import com.yc.gloryfitpro.ui.customview.home.RemaxSleepStatusHorizontalBar;

public final class FragmentDetailsSleepDayBinding implements ViewBinding {
  /**
   * The root is typed as a ScrollView. getRoot returns this same type, and bind casts the incoming
   * root view to it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView awakeHourUnit;

  @NonNull
  public final TextView awakeMinuteUnit;

  @NonNull
  public final TextView awakeSleepHour;

  @NonNull
  public final TextView awakeSleepMinute;

  @NonNull
  public final ImageView calendarAhead;

  @NonNull
  public final ImageView calendarBack;

  /**
   * The cl_* views are bound as LinearLayout. The views with these ids must be LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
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
   * clSleepDetailNoData and clSleepDetailValue are two separate required containers. The binding
   * never changes their visibility, so they show as the layout declares until the owner changes
   * them.
   */
  @NonNull
  public final LinearLayout clSleepDetailNoData;

  @NonNull
  public final LinearLayout clSleepDetailValue;

  @NonNull
  public final LinearLayout clSleepTimeDuration;

  @NonNull
  public final TextView deepHourUnit;

  @NonNull
  public final TextView deepMinuteUnit;

  @NonNull
  public final TextView deepSleepHour;

  @NonNull
  public final TextView deepSleepMinute;

  @NonNull
  public final ImageView ivSleepStatus1;

  @NonNull
  public final ImageView ivSleepStatus2;

  @NonNull
  public final LinearLayout layoutChart;

  @NonNull
  public final LinearLayout layoutSleepDescription2;

  @NonNull
  public final LinearLayout layoutSnoozeSleep;

  @NonNull
  public final TextView lightHourUnit;

  @NonNull
  public final TextView lightMinuteUnit;

  @NonNull
  public final TextView lightSleepHour;

  @NonNull
  public final TextView lightSleepMinute;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as the project's RemaxSleepStatusHorizontalBar. The view at
   * m_sleep_status_horizontal_bar must be that class or a subclass, because bind's assignment
   * checks the type.
   */
  @NonNull
  public final RemaxSleepStatusHorizontalBar mSleepStatusHorizontalBar;

  /**
   * A PieChart from the MPAndroidChart library package. Like every other field it is only found
   * and stored here; the binding supplies no data or styling.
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
  public final TextView totalSleepHour;

  @NonNull
  public final TextView totalSleepMinute;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvDayAwakeningFrequency;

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
  public final TextView tvLightSleepRatioStatue;

  @NonNull
  public final TextView tvLightSleepRatioTime;

  @NonNull
  public final TextView tvSleepDescription1;

  @NonNull
  public final TextView tvSleepDescription2;

  @NonNull
  public final TextView tvSleepState;

  @NonNull
  public final TextView tvSleepStatus1;

  @NonNull
  public final TextView tvSleepStatus2;

  @NonNull
  public final TextView tvTouchTime;

  @NonNull
  public final TextView tvTouchValue;

  /**
   * This view is looked up last in bind. It is therefore searched for only after all 53 other
   * children have been found.
   */
  @NonNull
  public final RemaxDaySleepPanelBarCywee ycSleepPanelBar;

  /**
   * Takes the 54 child views in one fixed order. Most are TextViews, so swapping two arguments of
   * the same type still compiles but silently wires fields to the wrong views. Only bind calls
   * this, after every lookup has succeeded.
   */
  private FragmentDetailsSleepDayBinding(@NonNull ScrollView rootView, @NonNull TextView awakeHourUnit, @NonNull TextView awakeMinuteUnit, @NonNull TextView awakeSleepHour, @NonNull TextView awakeSleepMinute, @NonNull ImageView calendarAhead, @NonNull ImageView calendarBack, @NonNull LinearLayout clAwakeningFrequencyDuration, @NonNull LinearLayout clDeepSleepRatio, @NonNull LinearLayout clLightSleepRatio, @NonNull LinearLayout clRemSleepRatioDuration, @NonNull LinearLayout clSleepDetailNoData, @NonNull LinearLayout clSleepDetailValue, @NonNull LinearLayout clSleepTimeDuration, @NonNull TextView deepHourUnit, @NonNull TextView deepMinuteUnit, @NonNull TextView deepSleepHour, @NonNull TextView deepSleepMinute, @NonNull ImageView ivSleepStatus1, @NonNull ImageView ivSleepStatus2, @NonNull LinearLayout layoutChart, @NonNull LinearLayout layoutSleepDescription2, @NonNull LinearLayout layoutSnoozeSleep, @NonNull TextView lightHourUnit, @NonNull TextView lightMinuteUnit, @NonNull TextView lightSleepHour, @NonNull TextView lightSleepMinute, @NonNull RecyclerView mRecyclerView, @NonNull RemaxSleepStatusHorizontalBar mSleepStatusHorizontalBar, @NonNull PieChart pieSleepRange, @NonNull TextView remHourUnit, @NonNull TextView remMinuteUnit, @NonNull TextView remSleepHour, @NonNull TextView remSleepMinute, @NonNull TextView totalSleepHour, @NonNull TextView totalSleepMinute, @NonNull TextView tvCalendar, @NonNull TextView tvDayAwakeningFrequency, @NonNull TextView tvDayAwakeningFrequencyStatue, @NonNull TextView tvDayRemSleepRatio, @NonNull TextView tvDayRemSleepRatioStatue, @NonNull TextView tvDaySleepTime, @NonNull TextView tvDaySleepTimeStatue, @NonNull TextView tvDeepSleepRatio, @NonNull TextView tvDeepSleepRatioStatue, @NonNull TextView tvLightSleepRatioStatue, @NonNull TextView tvLightSleepRatioTime, @NonNull TextView tvSleepDescription1, @NonNull TextView tvSleepDescription2, @NonNull TextView tvSleepState, @NonNull TextView tvSleepStatus1, @NonNull TextView tvSleepStatus2, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue, @NonNull RemaxDaySleepPanelBarCywee ycSleepPanelBar) {
    this.rootView = rootView;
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
    this.deepHourUnit = deepHourUnit;
    this.deepMinuteUnit = deepMinuteUnit;
    this.deepSleepHour = deepSleepHour;
    this.deepSleepMinute = deepSleepMinute;
    this.ivSleepStatus1 = ivSleepStatus1;
    this.ivSleepStatus2 = ivSleepStatus2;
    this.layoutChart = layoutChart;
    this.layoutSleepDescription2 = layoutSleepDescription2;
    this.layoutSnoozeSleep = layoutSnoozeSleep;
    this.lightHourUnit = lightHourUnit;
    this.lightMinuteUnit = lightMinuteUnit;
    this.lightSleepHour = lightSleepHour;
    this.lightSleepMinute = lightSleepMinute;
    this.mRecyclerView = mRecyclerView;
    this.mSleepStatusHorizontalBar = mSleepStatusHorizontalBar;
    this.pieSleepRange = pieSleepRange;
    this.remHourUnit = remHourUnit;
    this.remMinuteUnit = remMinuteUnit;
    this.remSleepHour = remSleepHour;
    this.remSleepMinute = remSleepMinute;
    this.totalSleepHour = totalSleepHour;
    this.totalSleepMinute = totalSleepMinute;
    this.tvCalendar = tvCalendar;
    this.tvDayAwakeningFrequency = tvDayAwakeningFrequency;
    this.tvDayAwakeningFrequencyStatue = tvDayAwakeningFrequencyStatue;
    this.tvDayRemSleepRatio = tvDayRemSleepRatio;
    this.tvDayRemSleepRatioStatue = tvDayRemSleepRatioStatue;
    this.tvDaySleepTime = tvDaySleepTime;
    this.tvDaySleepTimeStatue = tvDaySleepTimeStatue;
    this.tvDeepSleepRatio = tvDeepSleepRatio;
    this.tvDeepSleepRatioStatue = tvDeepSleepRatioStatue;
    this.tvLightSleepRatioStatue = tvLightSleepRatioStatue;
    this.tvLightSleepRatioTime = tvLightSleepRatioTime;
    this.tvSleepDescription1 = tvSleepDescription1;
    this.tvSleepDescription2 = tvSleepDescription2;
    this.tvSleepState = tvSleepState;
    this.tvSleepStatus1 = tvSleepStatus1;
    this.tvSleepStatus2 = tvSleepStatus2;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
    this.ycSleepPanelBar = ycSleepPanelBar;
  }

  /**
   * Returns the ScrollView passed to bind, which is the same view inflate produced. Adding this
   * view to a window or container puts the whole screen in place.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsSleepDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_* attributes against a
    // parent, and the root is not attached. Those attributes take effect only once the caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsSleepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent, because bind must
    // cast it to ScrollView. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_details_sleep_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsSleepDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first id in this
    // order whose view was not found. For example, if only tv_touch_value is absent, the 52
    // lookups before it succeed and the break fires with id set to tv_touch_value.
    // yc_sleep_panel_bar is never looked up, and the message names tv_touch_value.
    missingId: {
      // findChildViewById searches only the children of rootView and their subtrees, never
      // rootView itself. Each of these ids must therefore sit inside the ScrollView. The four
      // awake_* TextViews come first.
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

      // Both calendar_* ImageViews are required like the text views. A layout without either one
      // stops binding at that lookup.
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

      // The four cl_* containers checked from here must be LinearLayout instances. A changed
      // container type in the layout needs the same change to the field, the constructor parameter
      // and this local.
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

      // Both the no-data container and the value container are required, so the layout must
      // contain both of them at once.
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

      // The deep_* group repeats the awake_* pattern: hour unit, minute unit, hour and minute
      // TextViews, looked up in that name order.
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

      // ivSleepStatus1 and ivSleepStatus2 correspond to tvSleepStatus1 and tvSleepStatus2 only by
      // name. bind does nothing to link them.
      id = R.id.iv_sleep_status1;
      ImageView ivSleepStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_sleep_status2;
      ImageView ivSleepStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepStatus2 == null) {
        break missingId;
      }

      // The layout_* containers are also bound as LinearLayout. Changing their type in the layout
      // without changing it here makes bind throw ClassCastException.
      id = R.id.layout_chart;
      LinearLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_sleep_description2;
      LinearLayout layoutSleepDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSleepDescription2 == null) {
        break missingId;
      }

      id = R.id.layout_snooze_sleep;
      LinearLayout layoutSnoozeSleep = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnoozeSleep == null) {
        break missingId;
      }

      // The light_* group follows the same four-view pattern as awake_* and deep_*. A missing
      // member stops binding here, before mRecyclerView is checked.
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

      // The RecyclerView is typed as androidx RecyclerView. The binding sets no adapter or layout
      // manager, and a RecyclerView shows no items until both are set elsewhere.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The id is m_sleep_status_horizontal_bar while the field is mSleepStatusHorizontalBar.
      // Renaming the id in the layout requires the same new name in this lookup.
      id = R.id.m_sleep_status_horizontal_bar;
      RemaxSleepStatusHorizontalBar mSleepStatusHorizontalBar = ViewBindings.findChildViewById(rootView, id);
      if (mSleepStatusHorizontalBar == null) {
        break missingId;
      }

      // The view at pie_sleep_range must be a PieChart, or the assignment throws
      // ClassCastException.
      id = R.id.pie_sleep_range;
      PieChart pieSleepRange = ViewBindings.findChildViewById(rootView, id);
      if (pieSleepRange == null) {
        break missingId;
      }

      // The rem_* group is the last of the four hour and minute groups, with the same unit-first
      // order as the others.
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

      // total_sleep_hour and total_sleep_minute have no matching unit views in this binding,
      // unlike the awake, deep, light and rem groups.
      id = R.id.total_sleep_hour;
      TextView totalSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepHour == null) {
        break missingId;
      }

      id = R.id.total_sleep_minute;
      TextView totalSleepMinute = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepMinute == null) {
        break missingId;
      }

      // From here the tv_* TextViews follow in id-name order, through tv_touch_value. Each one is
      // required, so a layout that drops any of them makes every later lookup unreachable.
      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      // The tv_day_* ids come in pairs, a value id and a matching _statue id. Both members of each
      // pair are required.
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

      // The deep and light ratio views differ in shape. Deep uses tv_deep_sleep_ratio with its
      // _statue view, while light uses tv_light_sleep_ratio_statue with tv_light_sleep_ratio_time.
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

      // Both tv_sleep_description views are required, even though layoutSleepDescription2 is bound
      // as a separate container.
      id = R.id.tv_sleep_description1;
      TextView tvSleepDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_description2;
      TextView tvSleepDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_state;
      TextView tvSleepState = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepState == null) {
        break missingId;
      }

      id = R.id.tv_sleep_status1;
      TextView tvSleepStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_sleep_status2;
      TextView tvSleepStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus2 == null) {
        break missingId;
      }

      // tv_touch_time and tv_touch_value are the last TextViews. After them only the custom panel
      // bar remains.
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

      // This is the final lookup. Getting past it means every one of the 54 ids matched a view of
      // its declared type.
      id = R.id.yc_sleep_panel_bar;
      RemaxDaySleepPanelBarCywee ycSleepPanelBar = ViewBindings.findChildViewById(rootView, id);
      if (ycSleepPanelBar == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all children were found. A wrong root type therefore
      // shows up as ClassCastException only when no child is missing; a missing child is still
      // reported first.
      return new FragmentDetailsSleepDayBinding((ScrollView) rootView, awakeHourUnit, awakeMinuteUnit, awakeSleepHour, awakeSleepMinute, calendarAhead, calendarBack, clAwakeningFrequencyDuration, clDeepSleepRatio, clLightSleepRatio, clRemSleepRatioDuration, clSleepDetailNoData, clSleepDetailValue, clSleepTimeDuration, deepHourUnit, deepMinuteUnit, deepSleepHour, deepSleepMinute, ivSleepStatus1, ivSleepStatus2, layoutChart, layoutSleepDescription2, layoutSnoozeSleep, lightHourUnit, lightMinuteUnit, lightSleepHour, lightSleepMinute, mRecyclerView, mSleepStatusHorizontalBar, pieSleepRange, remHourUnit, remMinuteUnit, remSleepHour, remSleepMinute, totalSleepHour, totalSleepMinute, tvCalendar, tvDayAwakeningFrequency, tvDayAwakeningFrequencyStatue, tvDayRemSleepRatio, tvDayRemSleepRatioStatue, tvDaySleepTime, tvDaySleepTimeStatue, tvDeepSleepRatio, tvDeepSleepRatioStatue, tvLightSleepRatioStatue, tvLightSleepRatioTime, tvSleepDescription1, tvSleepDescription2, tvSleepState, tvSleepStatus1, tvSleepStatus2, tvTouchTime, tvTouchValue, ycSleepPanelBar);
    }
    // getResourceName turns the int id into package:type/entry text. If the id has no resource
    // name, it throws Resources.NotFoundException, and that exception replaces the missing-view
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it, and it passes straight out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
