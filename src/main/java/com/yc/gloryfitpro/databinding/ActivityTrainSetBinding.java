/*
 * Turns the activity_train_set layout into an object whose fields hold its views. inflate builds
 * the view tree from the layout resource and passes it to bind, which looks up every required id
 * and hands what it found to the private constructor. Instances come only from bind, so every
 * field is non-null once an object exists; if an id is absent, bind throws a NullPointerException
 * naming the first one it missed. The title view is wrapped in its own TrainTitleBarBinding
 * instead of being kept as a plain view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityTrainSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TrainTitleBarBinding rlTitle;

  @NonNull
  public final RelativeLayout rlTrainDays;

  @NonNull
  public final RelativeLayout rlTrainDelete;

  @NonNull
  public final RelativeLayout rlTrainGoal;

  @NonNull
  public final RelativeLayout rlTrainModify;

  @NonNull
  public final RelativeLayout rlTrainStart;

  @NonNull
  public final TextView tvTrainDays;

  @NonNull
  public final TextView tvTrainGoal;

  @NonNull
  public final TextView tvTrainStart;

  private ActivityTrainSetBinding(@NonNull LinearLayout rootView, @NonNull TrainTitleBarBinding rlTitle, @NonNull RelativeLayout rlTrainDays, @NonNull RelativeLayout rlTrainDelete, @NonNull RelativeLayout rlTrainGoal, @NonNull RelativeLayout rlTrainModify, @NonNull RelativeLayout rlTrainStart, @NonNull TextView tvTrainDays, @NonNull TextView tvTrainGoal, @NonNull TextView tvTrainStart) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rlTrainDays = rlTrainDays;
    this.rlTrainDelete = rlTrainDelete;
    this.rlTrainGoal = rlTrainGoal;
    this.rlTrainModify = rlTrainModify;
    this.rlTrainStart = rlTrainStart;
    this.tvTrainDays = tvTrainDays;
    this.tvTrainGoal = tvTrainGoal;
    this.tvTrainStart = tvTrainStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout parameters are not resolved against a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so a given parent only supplies layout parameters;
    // attaching happens below through addView, and bind still receives the layout's own root.
    // Passing attachToParent true with a null parent makes parent.addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_train_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the one that failed, and
    // the checks stop at the first absence. If rl_train_goal were missing, rl_title, rl_train_days
    // and rl_train_delete would be found first, then control jumps past the block with id equal to
    // R.id.rl_train_goal.
    missingId: {
      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      TrainTitleBarBinding binding_rlTitle = TrainTitleBarBinding.bind(rlTitle);

      id = R.id.rl_train_days;
      RelativeLayout rlTrainDays = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainDays == null) {
        break missingId;
      }

      id = R.id.rl_train_delete;
      RelativeLayout rlTrainDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainDelete == null) {
        break missingId;
      }

      id = R.id.rl_train_goal;
      RelativeLayout rlTrainGoal = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainGoal == null) {
        break missingId;
      }

      id = R.id.rl_train_modify;
      RelativeLayout rlTrainModify = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainModify == null) {
        break missingId;
      }

      id = R.id.rl_train_start;
      RelativeLayout rlTrainStart = ViewBindings.findChildViewById(rootView, id);
      if (rlTrainStart == null) {
        break missingId;
      }

      id = R.id.tv_train_days;
      TextView tvTrainDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainDays == null) {
        break missingId;
      }

      id = R.id.tv_train_goal;
      TextView tvTrainGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainGoal == null) {
        break missingId;
      }

      id = R.id.tv_train_start;
      TextView tvTrainStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainStart == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the cast throws ClassCastException
      // if the root view is not a LinearLayout.
      return new ActivityTrainSetBinding((LinearLayout) rootView, binding_rlTitle, rlTrainDays, rlTrainDelete, rlTrainGoal, rlTrainModify, rlTrainStart, tvTrainDays, tvTrainGoal, tvTrainStart);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message ends
    // with, for example, id/rl_train_goal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
