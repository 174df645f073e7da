/*
 * Binds the activity_health_monitor_setting layout: inflate builds the tree, and bind resolves
 * fourteen child views by id and hands them with the root LinearLayout to the private constructor.
 * The views are seven RelativeLayout rows (blood pressure, heart rate, mood, oxygen, pressure, sit
 * remind, temperature) and six TextView status labels. The temperature row has no status label
 * field here. Callers reach each view through its public final field once bind has succeeded.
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

public final class ActivityHealthMonitorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bloodPressureStatus;

  @NonNull
  public final TextView heartRateMonitoringStatus;

  @NonNull
  public final TextView moodSettingStatus;

  @NonNull
  public final TextView oxygenSettingStatus;

  @NonNull
  public final TextView pressureSettingStatus;

  /**
   * Row containers start here; among the fields, only rl_temperature_setting has no status
   * TextView to go with it.
   */
  @NonNull
  public final RelativeLayout rlBloodPressureMonitoring;

  @NonNull
  public final RelativeLayout rlHeartRateMonitoring;

  @NonNull
  public final RelativeLayout rlMoodSetting;

  @NonNull
  public final RelativeLayout rlOxygenSetting;

  @NonNull
  public final RelativeLayout rlPressureSetting;

  @NonNull
  public final RelativeLayout rlSitRemind;

  @NonNull
  public final RelativeLayout rlTemperatureSetting;

  @NonNull
  public final TextView sitRemindStatus;

  /**
   * Parameters follow the same order as the lookups in bind, and each is copied into the field of
   * the same name. Six TextViews and seven RelativeLayouts sit in runs, so swapping two of the
   * same type would still compile but put a view in the wrong field.
   */
  private ActivityHealthMonitorSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView bloodPressureStatus, @NonNull TextView heartRateMonitoringStatus, @NonNull TextView moodSettingStatus, @NonNull TextView oxygenSettingStatus, @NonNull TextView pressureSettingStatus, @NonNull RelativeLayout rlBloodPressureMonitoring, @NonNull RelativeLayout rlHeartRateMonitoring, @NonNull RelativeLayout rlMoodSetting, @NonNull RelativeLayout rlOxygenSetting, @NonNull RelativeLayout rlPressureSetting, @NonNull RelativeLayout rlSitRemind, @NonNull RelativeLayout rlTemperatureSetting, @NonNull TextView sitRemindStatus) {
    this.rootView = rootView;
    this.back = back;
    this.bloodPressureStatus = bloodPressureStatus;
    this.heartRateMonitoringStatus = heartRateMonitoringStatus;
    this.moodSettingStatus = moodSettingStatus;
    this.oxygenSettingStatus = oxygenSettingStatus;
    this.pressureSettingStatus = pressureSettingStatus;
    this.rlBloodPressureMonitoring = rlBloodPressureMonitoring;
    this.rlHeartRateMonitoring = rlHeartRateMonitoring;
    this.rlMoodSetting = rlMoodSetting;
    this.rlOxygenSetting = rlOxygenSetting;
    this.rlPressureSetting = rlPressureSetting;
    this.rlSitRemind = rlSitRemind;
    this.rlTemperatureSetting = rlTemperatureSetting;
    this.sitRemindStatus = sitRemindStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthMonitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent, if given, only sets layout params. The
    // addView below does the attaching and throws NullPointerException on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_monitor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthMonitorSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, each writing its id before searching, so the first absent view
    // ends the block with id naming it.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blood_pressure_status;
      TextView bloodPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureStatus == null) {
        break missingId;
      }

      id = R.id.heart_rate_monitoring_status;
      TextView heartRateMonitoringStatus = ViewBindings.findChildViewById(rootView, id);
      if (heartRateMonitoringStatus == null) {
        break missingId;
      }

      id = R.id.mood_setting_status;
      TextView moodSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (moodSettingStatus == null) {
        break missingId;
      }

      id = R.id.oxygen_setting_status;
      TextView oxygenSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (oxygenSettingStatus == null) {
        break missingId;
      }

      id = R.id.pressure_setting_status;
      TextView pressureSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pressureSettingStatus == null) {
        break missingId;
      }

      // The seven row containers are resolved from here on; a view found under one of these ids
      // must be a RelativeLayout, or the assignment fails with ClassCastException.
      id = R.id.rl_blood_pressure_monitoring;
      RelativeLayout rlBloodPressureMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodPressureMonitoring == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate_monitoring;
      RelativeLayout rlHeartRateMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartRateMonitoring == null) {
        break missingId;
      }

      id = R.id.rl_mood_setting;
      RelativeLayout rlMoodSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMoodSetting == null) {
        break missingId;
      }

      id = R.id.rl_oxygen_setting;
      RelativeLayout rlOxygenSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlOxygenSetting == null) {
        break missingId;
      }

      id = R.id.rl_pressure_setting;
      RelativeLayout rlPressureSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPressureSetting == null) {
        break missingId;
      }

      id = R.id.rl_sit_remind;
      RelativeLayout rlSitRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlSitRemind == null) {
        break missingId;
      }

      // Example: if every earlier view exists but rl_temperature_setting is missing, twelve
      // lookups succeed and the break fires here. The message then names rl_temperature_setting,
      // and sit_remind_status is never searched.
      id = R.id.rl_temperature_setting;
      RelativeLayout rlTemperatureSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlTemperatureSetting == null) {
        break missingId;
      }

      id = R.id.sit_remind_status;
      TextView sitRemindStatus = ViewBindings.findChildViewById(rootView, id);
      if (sitRemindStatus == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeeded; the cast needs the layout's root
      // to be a LinearLayout.
      return new ActivityHealthMonitorSettingBinding((LinearLayout) rootView, back, bloodPressureStatus, heartRateMonitoringStatus, moodSettingStatus, oxygenSettingStatus, pressureSettingStatus, rlBloodPressureMonitoring, rlHeartRateMonitoring, rlMoodSetting, rlOxygenSetting, rlPressureSetting, rlSitRemind, rlTemperatureSetting, sitRemindStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
