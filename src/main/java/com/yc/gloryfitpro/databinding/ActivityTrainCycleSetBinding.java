/*
 * Binds the activity_train_cycle_set layout: seven check boxes, a button and a nested
 * TrainTitleBarBinding for the title area, under a LinearLayout root. inflate builds the tree and
 * calls bind, which finds each id in field order. For the title, bind wraps the found view in its
 * own binding before constructing this one. Any missing id aborts the whole bind with a
 * NullPointerException, so a returned instance has every field set.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityTrainCycleSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTrainFri;

  @NonNull
  public final CheckBox cbTrainMon;

  @NonNull
  public final CheckBox cbTrainSat;

  @NonNull
  public final CheckBox cbTrainSun;

  @NonNull
  public final CheckBox cbTrainThu;

  @NonNull
  public final CheckBox cbTrainTue;

  @NonNull
  public final CheckBox cbTrainWed;

  @NonNull
  public final Button nextStep;

  /**
   * Unlike the other fields this holds a binding, not a view; the title's own views are reached
   * through it.
   */
  @NonNull
  public final TrainTitleBarBinding rlTitle;

  private ActivityTrainCycleSetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTrainFri, @NonNull CheckBox cbTrainMon, @NonNull CheckBox cbTrainSat, @NonNull CheckBox cbTrainSun, @NonNull CheckBox cbTrainThu, @NonNull CheckBox cbTrainTue, @NonNull CheckBox cbTrainWed, @NonNull Button nextStep, @NonNull TrainTitleBarBinding rlTitle) {
    this.rootView = rootView;
    this.cbTrainFri = cbTrainFri;
    this.cbTrainMon = cbTrainMon;
    this.cbTrainSat = cbTrainSat;
    this.cbTrainSun = cbTrainSun;
    this.cbTrainThu = cbTrainThu;
    this.cbTrainTue = cbTrainTue;
    this.cbTrainWed = cbTrainWed;
    this.nextStep = nextStep;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainCycleSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller attaches the root if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainCycleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's top view; the optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_cycle_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainCycleSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check boxes are searched in alphabetical field order (fri, mon, sat, sun, thu, tue,
    // wed), not weekday order, so if both mon and tue are missing, the message names
    // R.id.cb_train_mon.
    missingId: {
      id = R.id.cb_train_fri;
      CheckBox cbTrainFri = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainFri == null) {
        break missingId;
      }

      id = R.id.cb_train_mon;
      CheckBox cbTrainMon = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainMon == null) {
        break missingId;
      }

      id = R.id.cb_train_sat;
      CheckBox cbTrainSat = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainSat == null) {
        break missingId;
      }

      id = R.id.cb_train_sun;
      CheckBox cbTrainSun = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainSun == null) {
        break missingId;
      }

      id = R.id.cb_train_thu;
      CheckBox cbTrainThu = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainThu == null) {
        break missingId;
      }

      id = R.id.cb_train_tue;
      CheckBox cbTrainTue = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainTue == null) {
        break missingId;
      }

      id = R.id.cb_train_wed;
      CheckBox cbTrainWed = ViewBindings.findChildViewById(rootView, id);
      if (cbTrainWed == null) {
        break missingId;
      }

      id = R.id.next_step;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain View because it is passed on to TrainTitleBarBinding.bind rather than
      // stored directly.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      // Runs only after the rl_title view is found; anything this nested bind throws propagates
      // out of this method, since nothing here catches it.
      TrainTitleBarBinding binding_rlTitle = TrainTitleBarBinding.bind(rlTitle);

      // The stored title field is the nested binding, and the cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityTrainCycleSetBinding((LinearLayout) rootView, cbTrainFri, cbTrainMon, cbTrainSat, cbTrainSun, cbTrainThu, cbTrainTue, cbTrainWed, nextStep, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
