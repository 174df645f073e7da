/*
 * Connects the activity_menstrual_setting layout's LinearLayout root to eleven required child
 * views, among them two buttons, three RelativeLayout rows and four text views. The inflate
 * overloads inflate the layout and always end in bind, which looks up every id in order and calls
 * the private constructor only after all are found. A missing id ends binding with a
 * NullPointerException naming that id, so an instance never has a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds only the references taken in bind; nothing here reads or writes the views' contents.
 */
public final class ActivityMenstrualSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView deleteTip;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView period;

  /**
   * Typed as ImageView, not a compound button, so it carries no checked state of its own.
   */
  @NonNull
  public final ImageView physiologicalSwitch;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final RelativeLayout rlPeriod;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView startTime;

  /**
   * The twelve arguments include four TextView and three RelativeLayout parameters whose order
   * here and in bind's final call must agree, as a swap would still compile.
   */
  private ActivityMenstrualSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnDelete, @NonNull Button btnStart, @NonNull TextView deleteTip, @NonNull TextView duration, @NonNull TextView period, @NonNull ImageView physiologicalSwitch, @NonNull RelativeLayout rlDuration, @NonNull RelativeLayout rlPeriod, @NonNull RelativeLayout rlStartTime, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.back = back;
    this.btnDelete = btnDelete;
    this.btnStart = btnStart;
    this.deleteTip = deleteTip;
    this.duration = duration;
    this.period = period;
    this.physiologicalSwitch = physiologicalSwitch;
    this.rlDuration = rlDuration;
    this.rlPeriod = rlPeriod;
    this.rlStartTime = rlStartTime;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_menstrual_setting, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException before
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a LinearLayout root and all eleven ids; each lookup result is cast to
   * the field's type, so a wrong view class under a right id throws ClassCastException.
   */
  @NonNull
  public static ActivityMenstrualSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out here to the shared error path; id still holds the id that
    // failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.delete_tip;
      TextView deleteTip = ViewBindings.findChildViewById(rootView, id);
      if (deleteTip == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.physiological_switch;
      ImageView physiologicalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (physiologicalSwitch == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = ViewBindings.findChildViewById(rootView, id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.rl_period;
      RelativeLayout rlPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rlPeriod == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast has no instanceof guard.
      return new ActivityMenstrualSettingBinding((LinearLayout) rootView, back, btnDelete, btnStart, deleteTip, duration, period, physiologicalSwitch, rlDuration, rlPeriod, rlStartTime, startTime);
    }
    // Example: if rl_period were missing, the lookups up to rl_duration succeed, id stays
    // R.id.rl_period, and the message ends in :id/rl_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
