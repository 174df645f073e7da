/*
 * Wraps an inflated fragment_smart_play_common_bottom layout, exposing twenty-two views as typed
 * final fields: the LinearLayout root plus twenty-one children. Both inflate overloads inflate the
 * layout and delegate to bind. bind resolves the children one id at a time and either builds the
 * object or throws for the first id it cannot find. The root is published as
 * layoutFragmentDeviceBottom and kept privately as rootView, so both names refer to one view.
 * Several ids here, such as iv_view and tv_device_function_title, are also looked up by
 * FragmentSmartPlayBottomBinding, but each binding searches only under its own root.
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
 * Holds views only, with no listeners or other state, so callers attach behaviour to the fields
 * after binding.
 */
public final class FragmentSmartPlayCommonBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doNotDisturb;

  @NonNull
  public final ImageView doNotDisturbSettingsRight;

  @NonNull
  public final TextView doNotDisturbStatus;

  @NonNull
  public final ImageView heartRateMonitoringRight;

  @NonNull
  public final TextView heartRateMonitoringStatus;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final ImageView ivView3;

  @NonNull
  public final ImageView ivView4;

  @NonNull
  public final ImageView ivView9;

  /**
   * Not a child: bind assigns the root view itself here, so it is never null and always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout layoutFragmentDeviceBottom;

  @NonNull
  public final ImageView raiseCallRemindRight;

  @NonNull
  public final TextView raiseCallReminderStatus;

  @NonNull
  public final TextView raiseHandBright;

  @NonNull
  public final TextView raiseHandBrightStatus;

  @NonNull
  public final ImageView raiseHandSettingsRight;

  @NonNull
  public final RelativeLayout rlDoNotDisturb;

  @NonNull
  public final RelativeLayout rlHeartRateMonitoring;

  @NonNull
  public final RelativeLayout rlRaiseHandBrightScreen;

  @NonNull
  public final RelativeLayout rlappRemind;

  @NonNull
  public final RelativeLayout rlcallremind;

  @NonNull
  public final TextView tvDeviceFunctionTitle;

  /**
   * Takes the twenty-two views positionally in field-name order. Because many share a type,
   * swapping two ImageView or TextView arguments would still compile but bind the wrong views, so
   * the call in bind must keep this order.
   */
  private FragmentSmartPlayCommonBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doNotDisturb, @NonNull ImageView doNotDisturbSettingsRight,
      @NonNull TextView doNotDisturbStatus, @NonNull ImageView heartRateMonitoringRight,
      @NonNull TextView heartRateMonitoringStatus, @NonNull ImageView ivView,
      @NonNull ImageView ivView1, @NonNull ImageView ivView3, @NonNull ImageView ivView4,
      @NonNull ImageView ivView9, @NonNull LinearLayout layoutFragmentDeviceBottom,
      @NonNull ImageView raiseCallRemindRight, @NonNull TextView raiseCallReminderStatus,
      @NonNull TextView raiseHandBright, @NonNull TextView raiseHandBrightStatus,
      @NonNull ImageView raiseHandSettingsRight, @NonNull RelativeLayout rlDoNotDisturb,
      @NonNull RelativeLayout rlHeartRateMonitoring,
      @NonNull RelativeLayout rlRaiseHandBrightScreen, @NonNull RelativeLayout rlappRemind,
      @NonNull RelativeLayout rlcallremind, @NonNull TextView tvDeviceFunctionTitle) {
    this.rootView = rootView;
    this.doNotDisturb = doNotDisturb;
    this.doNotDisturbSettingsRight = doNotDisturbSettingsRight;
    this.doNotDisturbStatus = doNotDisturbStatus;
    this.heartRateMonitoringRight = heartRateMonitoringRight;
    this.heartRateMonitoringStatus = heartRateMonitoringStatus;
    this.ivView = ivView;
    this.ivView1 = ivView1;
    this.ivView3 = ivView3;
    this.ivView4 = ivView4;
    this.ivView9 = ivView9;
    this.layoutFragmentDeviceBottom = layoutFragmentDeviceBottom;
    this.raiseCallRemindRight = raiseCallRemindRight;
    this.raiseCallReminderStatus = raiseCallReminderStatus;
    this.raiseHandBright = raiseHandBright;
    this.raiseHandBrightStatus = raiseHandBrightStatus;
    this.raiseHandSettingsRight = raiseHandSettingsRight;
    this.rlDoNotDisturb = rlDoNotDisturb;
    this.rlHeartRateMonitoring = rlHeartRateMonitoring;
    this.rlRaiseHandBrightScreen = rlRaiseHandBrightScreen;
    this.rlappRemind = rlappRemind;
    this.rlcallremind = rlcallremind;
    this.tvDeviceFunctionTitle = tvDeviceFunctionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartPlayCommonBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartPlayCommonBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root. A non-null parent still supplies
    // layout params, and with attachToParent true the root is added by hand, which fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_smart_play_common_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPlayCommonBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup, so a layout lacking do_not_disturb fails here before any other
      // id is tried.
      id = R.id.do_not_disturb;
      TextView doNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturb == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_settings_right;
      ImageView doNotDisturbSettingsRight = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbSettingsRight == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_status;
      TextView doNotDisturbStatus = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbStatus == null) {
        break missingId;
      }

      // Each status TextView and its neighbouring ImageView is a separate required id, so renaming
      // or removing any one of them in the layout makes bind throw for the whole layout.
      id = R.id.heart_rate_monitoring_right;
      ImageView heartRateMonitoringRight = ViewBindings.findChildViewById(rootView, id);
      if (heartRateMonitoringRight == null) {
        break missingId;
      }

      id = R.id.heart_rate_monitoring_status;
      TextView heartRateMonitoringStatus = ViewBindings.findChildViewById(rootView, id);
      if (heartRateMonitoringStatus == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      ImageView ivView1 = ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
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

      id = R.id.iv_view9;
      ImageView ivView9 = ViewBindings.findChildViewById(rootView, id);
      if (ivView9 == null) {
        break missingId;
      }

      // The root cast runs only after the first ten lookups succeed. If do_not_disturb is missing
      // from a root that is not a LinearLayout, the missing-view error is thrown instead of
      // ClassCastException.
      LinearLayout layoutFragmentDeviceBottom = (LinearLayout) rootView;

      id = R.id.raise_call_remind_right;
      ImageView raiseCallRemindRight = ViewBindings.findChildViewById(rootView, id);
      if (raiseCallRemindRight == null) {
        break missingId;
      }

      id = R.id.raise_call_reminder_status;
      TextView raiseCallReminderStatus = ViewBindings.findChildViewById(rootView, id);
      if (raiseCallReminderStatus == null) {
        break missingId;
      }

      id = R.id.raise_hand_bright;
      TextView raiseHandBright = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandBright == null) {
        break missingId;
      }

      id = R.id.raise_hand_bright_status;
      TextView raiseHandBrightStatus = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandBrightStatus == null) {
        break missingId;
      }

      id = R.id.raise_hand_settings_right;
      ImageView raiseHandSettingsRight = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandSettingsRight == null) {
        break missingId;
      }

      id = R.id.rl_do_not_disturb;
      RelativeLayout rlDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rlDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate_monitoring;
      RelativeLayout rlHeartRateMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartRateMonitoring == null) {
        break missingId;
      }

      id = R.id.rl_raise_hand_bright_screen;
      RelativeLayout rlRaiseHandBrightScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlRaiseHandBrightScreen == null) {
        break missingId;
      }

      id = R.id.rlappRemind;
      RelativeLayout rlappRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlappRemind == null) {
        break missingId;
      }

      id = R.id.rlcallremind;
      RelativeLayout rlcallremind = ViewBindings.findChildViewById(rootView, id);
      if (rlcallremind == null) {
        break missingId;
      }

      // This is the last lookup: once tv_device_function_title is found, every local is non-null,
      // which is what backs the @NonNull fields.
      id = R.id.tv_device_function_title;
      TextView tvDeviceFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFunctionTitle == null) {
        break missingId;
      }

      // The arguments must match the constructor's order exactly. The root is cast once more for
      // rootView and is the same object as layoutFragmentDeviceBottom.
      return new FragmentSmartPlayCommonBottomBinding((LinearLayout) rootView, doNotDisturb,
          doNotDisturbSettingsRight, doNotDisturbStatus, heartRateMonitoringRight,
          heartRateMonitoringStatus, ivView, ivView1, ivView3, ivView4, ivView9,
          layoutFragmentDeviceBottom, raiseCallRemindRight, raiseCallReminderStatus, raiseHandBright,
          raiseHandBrightStatus, raiseHandSettingsRight, rlDoNotDisturb, rlHeartRateMonitoring,
          rlRaiseHandBrightScreen, rlappRemind, rlcallremind, tvDeviceFunctionTitle);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if
    // rl_heart_rate_monitoring is absent after the sixteen earlier ids resolved, the message is
    // the prefix followed by its name in package:id/rl_heart_rate_monitoring form, and the four
    // later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
