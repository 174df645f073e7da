/*
 * Holds typed references to the children of the fragment_smart_play_health_bottom layout, whose
 * root is a LinearLayout holding image, text and RelativeLayout children. inflate expands the
 * layout and hands its root to bind. bind looks up each required child by id and calls the private
 * constructor only when all of them are found. That constructor stores them in final fields, so a
 * finished binding holds no null view and never changes. If a child is missing, bind stops with a
 * NullPointerException that names the resource id it could not find.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final and assigned exactly once there.
 */
public final class FragmentSmartPlayHealthBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bloodPressureMonitoringRight;

  @NonNull
  public final TextView bloodPressureStatus;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final ImageView ivView2;

  @NonNull
  public final ImageView ivView3;

  @NonNull
  public final ImageView ivView4;

  @NonNull
  public final ImageView ivView5;

  @NonNull
  public final ImageView ivView6;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() are the
   * same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout layoutFragmentDeviceBottom;

  @NonNull
  public final ImageView moodSettingRight;

  @NonNull
  public final TextView moodSettingStatus;

  @NonNull
  public final ImageView oxygenSettingRight;

  @NonNull
  public final TextView oxygenSettingStatus;

  @NonNull
  public final ImageView pressureSettingRight;

  @NonNull
  public final TextView pressureSettingStatus;

  @NonNull
  public final RelativeLayout rlBloodPressureMonitoring;

  @NonNull
  public final RelativeLayout rlMoodSetting;

  @NonNull
  public final RelativeLayout rlOxygenSetting;

  @NonNull
  public final RelativeLayout rlPressureSetting;

  @NonNull
  public final RelativeLayout rlSitRemind;

  @NonNull
  public final ImageView rlSitRemindRight;

  @NonNull
  public final RelativeLayout rlTemperatureSetting;

  @NonNull
  public final TextView sitRemindStatus;

  @NonNull
  public final ImageView temperatureReminderRight;

  @NonNull
  public final TextView temperatureSettingStatus;

  @NonNull
  public final TextView tvDeviceFunctionTitle;

  /**
   * Stores references only and checks nothing, relying on bind having confirmed every argument is
   * non-null. Arguments must stay in the same order as the call at the end of bind, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private FragmentSmartPlayHealthBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bloodPressureMonitoringRight, @NonNull TextView bloodPressureStatus,
      @NonNull ImageView ivView1, @NonNull ImageView ivView2, @NonNull ImageView ivView3,
      @NonNull ImageView ivView4, @NonNull ImageView ivView5, @NonNull ImageView ivView6,
      @NonNull LinearLayout layoutFragmentDeviceBottom, @NonNull ImageView moodSettingRight,
      @NonNull TextView moodSettingStatus, @NonNull ImageView oxygenSettingRight,
      @NonNull TextView oxygenSettingStatus, @NonNull ImageView pressureSettingRight,
      @NonNull TextView pressureSettingStatus,
      @NonNull RelativeLayout rlBloodPressureMonitoring, @NonNull RelativeLayout rlMoodSetting,
      @NonNull RelativeLayout rlOxygenSetting, @NonNull RelativeLayout rlPressureSetting,
      @NonNull RelativeLayout rlSitRemind, @NonNull ImageView rlSitRemindRight,
      @NonNull RelativeLayout rlTemperatureSetting, @NonNull TextView sitRemindStatus,
      @NonNull ImageView temperatureReminderRight, @NonNull TextView temperatureSettingStatus,
      @NonNull TextView tvDeviceFunctionTitle) {
    this.rootView = rootView;
    this.bloodPressureMonitoringRight = bloodPressureMonitoringRight;
    this.bloodPressureStatus = bloodPressureStatus;
    this.ivView1 = ivView1;
    this.ivView2 = ivView2;
    this.ivView3 = ivView3;
    this.ivView4 = ivView4;
    this.ivView5 = ivView5;
    this.ivView6 = ivView6;
    this.layoutFragmentDeviceBottom = layoutFragmentDeviceBottom;
    this.moodSettingRight = moodSettingRight;
    this.moodSettingStatus = moodSettingStatus;
    this.oxygenSettingRight = oxygenSettingRight;
    this.oxygenSettingStatus = oxygenSettingStatus;
    this.pressureSettingRight = pressureSettingRight;
    this.pressureSettingStatus = pressureSettingStatus;
    this.rlBloodPressureMonitoring = rlBloodPressureMonitoring;
    this.rlMoodSetting = rlMoodSetting;
    this.rlOxygenSetting = rlOxygenSetting;
    this.rlPressureSetting = rlPressureSetting;
    this.rlSitRemind = rlSitRemind;
    this.rlSitRemindRight = rlSitRemindRight;
    this.rlTemperatureSetting = rlTemperatureSetting;
    this.sitRemindStatus = sitRemindStatus;
    this.temperatureReminderRight = temperatureReminderRight;
    this.temperatureSettingStatus = temperatureSettingStatus;
    this.tvDeviceFunctionTitle = tvDeviceFunctionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartPlayHealthBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartPlayHealthBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that inflate returns the layout's own root rather than
    // the parent. Attaching is then done by hand below, and when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_smart_play_health_bottom, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing child, the view
      // has already been attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPlayHealthBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labeled block: every failed lookup breaks straight to the throw after the block; the return
    // at its end is the only normal exit. The label and the later String local share a name but
    // live in separate namespaces.
    missingId: {
      id = R.id.blood_pressure_monitoring_right;
      // The result type is inferred from the variable, so a view with this id but a different
      // class fails the assignment with ClassCastException rather than returning null.
      ImageView bloodPressureMonitoringRight = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureMonitoringRight == null) {
        break missingId;
      }

      id = R.id.blood_pressure_status;
      TextView bloodPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureStatus == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      ImageView ivView1 = ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      ImageView ivView2 = ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }

      id = R.id.iv_view3;
      ImageView ivView3 = ViewBindings.findChildViewById(rootView, id);
      if (ivView3 == null) {
        break missingId;
      }

      id = R.id.iv_view4;
      ImageView ivView4 = ViewBindings.findChildViewById(rootView, id);
      if (ivView4 == null) {
        break missingId;
      }

      id = R.id.iv_view5;
      ImageView ivView5 = ViewBindings.findChildViewById(rootView, id);
      if (ivView5 == null) {
        break missingId;
      }

      id = R.id.iv_view6;
      ImageView ivView6 = ViewBindings.findChildViewById(rootView, id);
      if (ivView6 == null) {
        break missingId;
      }

      // The root doubles as this field; this cast and the one in the return both need rootView to
      // be a LinearLayout.
      LinearLayout layoutFragmentDeviceBottom = (LinearLayout) rootView;

      id = R.id.mood_setting_right;
      ImageView moodSettingRight = ViewBindings.findChildViewById(rootView, id);
      if (moodSettingRight == null) {
        break missingId;
      }

      id = R.id.mood_setting_status;
      TextView moodSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (moodSettingStatus == null) {
        break missingId;
      }

      id = R.id.oxygen_setting_right;
      ImageView oxygenSettingRight = ViewBindings.findChildViewById(rootView, id);
      if (oxygenSettingRight == null) {
        break missingId;
      }

      id = R.id.oxygen_setting_status;
      TextView oxygenSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (oxygenSettingStatus == null) {
        break missingId;
      }

      id = R.id.pressure_setting_right;
      ImageView pressureSettingRight = ViewBindings.findChildViewById(rootView, id);
      if (pressureSettingRight == null) {
        break missingId;
      }

      id = R.id.pressure_setting_status;
      TextView pressureSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pressureSettingStatus == null) {
        break missingId;
      }

      id = R.id.rl_blood_pressure_monitoring;
      RelativeLayout rlBloodPressureMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodPressureMonitoring == null) {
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

      id = R.id.rl_sit_remind_right;
      ImageView rlSitRemindRight = ViewBindings.findChildViewById(rootView, id);
      if (rlSitRemindRight == null) {
        break missingId;
      }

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

      id = R.id.temperature_reminder_right;
      ImageView temperatureReminderRight = ViewBindings.findChildViewById(rootView, id);
      if (temperatureReminderRight == null) {
        break missingId;
      }

      id = R.id.temperature_setting_status;
      TextView temperatureSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSettingStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_function_title;
      TextView tvDeviceFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each argument passed to the constructor
      // is non-null.
      return new FragmentSmartPlayHealthBottomBinding((LinearLayout) rootView,
          bloodPressureMonitoringRight, bloodPressureStatus, ivView1, ivView2, ivView3, ivView4,
          ivView5, ivView6, layoutFragmentDeviceBottom, moodSettingRight, moodSettingStatus,
          oxygenSettingRight, oxygenSettingStatus, pressureSettingRight, pressureSettingStatus,
          rlBloodPressureMonitoring, rlMoodSetting, rlOxygenSetting, rlPressureSetting, rlSitRemind,
          rlSitRemindRight, rlTemperatureSetting, sitRemindStatus, temperatureReminderRight,
          temperatureSettingStatus, tvDeviceFunctionTitle);
    }
    // id still holds the lookup that failed, because each step assigns it before searching;
    // getResourceName turns that number into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
