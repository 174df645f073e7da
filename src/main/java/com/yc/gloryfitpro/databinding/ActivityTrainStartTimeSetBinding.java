/*
 * Builds a typed holder for the activity_train_start_time_set layout. inflate creates the view
 * tree, bind finds each of its seven required ids, and the private constructor keeps the views in
 * public final fields along with the LinearLayout root. The two WheelView fields, the CheckBox,
 * the Button and the reminder views are exposed directly, while the rl_title view is wrapped in a
 * TrainTitleBarBinding. A missing id makes bind throw instead of returning a partly filled object.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

public final class ActivityTrainStartTimeSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final RelativeLayout rlReminderTime;

  @NonNull
  public final TrainTitleBarBinding rlTitle;

  @NonNull
  public final CheckBox trainReminderSwitch;

  @NonNull
  public final WheelView wwHours;

  @NonNull
  public final WheelView wwMinute;

  private ActivityTrainStartTimeSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull TextView reminderTime, @NonNull RelativeLayout rlReminderTime, @NonNull TrainTitleBarBinding rlTitle, @NonNull CheckBox trainReminderSwitch, @NonNull WheelView wwHours, @NonNull WheelView wwMinute) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.reminderTime = reminderTime;
    this.rlReminderTime = rlReminderTime;
    this.rlTitle = rlTitle;
    this.trainReminderSwitch = trainReminderSwitch;
    this.wwHours = wwHours;
    this.wwMinute = wwMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainStartTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainStartTimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so attaching happens only through the addView below and
    // bind is handed the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_train_start_time_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainStartTimeSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup control breaks out of this block with id still set to the id just
    // searched for, and the code after the block reports it. The ids are checked in the order
    // written, so if both btn_done and ww_minute were absent only btn_done would be named.
    missingId: {
      id = R.id.btn_done;
      // The view type is inferred from the variable, so a view with this id that is not a Button
      // fails here with ClassCastException rather than being skipped.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.reminder_time;
      TextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.rl_reminder_time;
      RelativeLayout rlReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (rlReminderTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Looked up as a plain View because only TrainTitleBarBinding.bind consumes it; the nested
      // binding it returns is what the constructor stores.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      TrainTitleBarBinding binding_rlTitle = TrainTitleBarBinding.bind(rlTitle);

      id = R.id.train_reminder_switch;
      CheckBox trainReminderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trainReminderSwitch == null) {
        break missingId;
      }

      id = R.id.ww_hours;
      WheelView wwHours = ViewBindings.findChildViewById(rootView, id);
      if (wwHours == null) {
        break missingId;
      }

      id = R.id.ww_minute;
      WheelView wwMinute = ViewBindings.findChildViewById(rootView, id);
      if (wwMinute == null) {
        break missingId;
      }

      // Runs only after all seven checks passed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityTrainStartTimeSetBinding((LinearLayout) rootView, btnDone, reminderTime, rlReminderTime, binding_rlTitle, trainReminderSwitch, wwHours, wwMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that was missing, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
