/*
 * Binds the activity_device_sit_reminder layout, holding ten child views under a LinearLayout
 * root: three images, four RelativeLayouts and three text views. Both inflate overloads hand the
 * inflated root to bind, which looks up the ten ids in a fixed order and builds the object only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
 * Because the constructor is private and only bind calls it, each public field is non-null on any
 * instance.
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

public final class ActivityDeviceSitReminderBinding implements ViewBinding {
  /**
   * Returned by getRoot as the top of the bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lunchBreakSwitch;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlLunchBreak;

  @NonNull
  public final RelativeLayout rlRemindInterval;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ImageView sittingRemindSwitch;

  /**
   * rlEndTime and tvEndTime, like the other rl and tv pairs, are separate views with their own
   * ids; the binding records no link between them.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvRemindInterval;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Parameter order matches bind's lookup order; only bind constructs an instance.
   */
  private ActivityDeviceSitReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView lunchBreakSwitch, @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlLunchBreak, @NonNull RelativeLayout rlRemindInterval, @NonNull RelativeLayout rlStartTime, @NonNull ImageView settingBack, @NonNull ImageView sittingRemindSwitch, @NonNull TextView tvEndTime, @NonNull TextView tvRemindInterval, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.lunchBreakSwitch = lunchBreakSwitch;
    this.rlEndTime = rlEndTime;
    this.rlLunchBreak = rlLunchBreak;
    this.rlRemindInterval = rlRemindInterval;
    this.rlStartTime = rlStartTime;
    this.settingBack = settingBack;
    this.sittingRemindSwitch = sittingRemindSwitch;
    this.tvEndTime = tvEndTime;
    this.tvRemindInterval = tvRemindInterval;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSitReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated view rather than the parent because attachToRoot is false;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_device_sit_reminder, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    // A missing id in the inflated layout propagates as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSitReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current search; for example, if rl_remind_interval is missing, the first three
    // views have been found, the last six are skipped and the message names rl_remind_interval.
    missingId: {
      id = R.id.lunch_break_switch;
      ImageView lunchBreakSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lunchBreakSwitch == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_lunch_break;
      RelativeLayout rlLunchBreak = ViewBindings.findChildViewById(rootView, id);
      if (rlLunchBreak == null) {
        break missingId;
      }

      id = R.id.rl_remind_interval;
      RelativeLayout rlRemindInterval = ViewBindings.findChildViewById(rootView, id);
      if (rlRemindInterval == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.sitting_remind_switch;
      ImageView sittingRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sittingRemindSwitch == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_interval;
      TextView tvRemindInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindInterval == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for any other root type.
      return new ActivityDeviceSitReminderBinding((LinearLayout) rootView, lunchBreakSwitch, rlEndTime, rlLunchBreak, rlRemindInterval, rlStartTime, settingBack, sittingRemindSwitch, tvEndTime, tvRemindInterval, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
