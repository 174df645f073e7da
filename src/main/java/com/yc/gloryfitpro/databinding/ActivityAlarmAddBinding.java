/*
 * Binds layout activity_alarm_add: two ImageViews, an EditText, a TimePicker, a RelativeLayout and
 * a TextView, all under a LinearLayout root. inflate builds the tree and calls bind, and bind can
 * also wrap a tree inflated some other way. bind resolves each id in a fixed order. It either
 * returns a fully populated binding or throws a NullPointerException naming the first id not
 * found.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAlarmAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarmEditCha;

  @NonNull
  public final ImageView alarmEditGou;

  @NonNull
  public final EditText etAlarmClockNote;

  /**
   * Holds the TimePicker found under id m_time_picker. The field name and the id differ only in
   * case style.
   */
  @NonNull
  public final TimePicker mTimePicker;

  @NonNull
  public final RelativeLayout rlAlarmCycle;

  @NonNull
  public final TextView tvAlarmCycle;

  /**
   * Private: bind supplies every argument, and only after checking each for null.
   */
  private ActivityAlarmAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView alarmEditCha, @NonNull ImageView alarmEditGou, @NonNull EditText etAlarmClockNote, @NonNull TimePicker mTimePicker, @NonNull RelativeLayout rlAlarmCycle, @NonNull TextView tvAlarmCycle) {
    this.rootView = rootView;
    this.alarmEditCha = alarmEditCha;
    this.alarmEditGou = alarmEditGou;
    this.etAlarmClockNote = etAlarmClockNote;
    this.mTimePicker = mTimePicker;
    this.rlAlarmCycle = rlAlarmCycle;
    this.tvAlarmCycle = tvAlarmCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply. Attaching is done separately, so the
    // returned View is the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_alarm_add, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so when a lookup returns null it names that view, and
    // the label lets every failure share one throw. Example: if m_time_picker is missing, the
    // first three lookups succeed and the thrown message names m_time_picker.
    missingId: {
      id = R.id.alarm_edit_cha;
      ImageView alarmEditCha = ViewBindings.findChildViewById(rootView, id);
      if (alarmEditCha == null) {
        break missingId;
      }

      id = R.id.alarm_edit_gou;
      ImageView alarmEditGou = ViewBindings.findChildViewById(rootView, id);
      if (alarmEditGou == null) {
        break missingId;
      }

      id = R.id.et_alarm_clock_note;
      EditText etAlarmClockNote = ViewBindings.findChildViewById(rootView, id);
      if (etAlarmClockNote == null) {
        break missingId;
      }

      id = R.id.m_time_picker;
      TimePicker mTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (mTimePicker == null) {
        break missingId;
      }

      id = R.id.rl_alarm_cycle;
      RelativeLayout rlAlarmCycle = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmCycle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_cycle;
      TextView tvAlarmCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCycle == null) {
        break missingId;
      }

      // The cast holds only when the layout's outermost element is a LinearLayout.
      return new ActivityAlarmAddBinding((LinearLayout) rootView, alarmEditCha, alarmEditGou, etAlarmClockNote, mTimePicker, rlAlarmCycle, tvAlarmCycle);
    }
    // Turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
