/*
 * Holds the required views of the activity_training_goal layout, a Button, a WheelView and a
 * nested TrainTitleBarBinding, together with its LinearLayout root. inflate produces the view tree
 * and hands it to bind, which looks up each id and either constructs the holder or throws a
 * NullPointerException naming the absent id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

public final class ActivityTrainingGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final WheelView passw1;

  @NonNull
  public final TrainTitleBarBinding rlTitle;

  private ActivityTrainingGoalBinding(@NonNull LinearLayout rootView, @NonNull Button nextStep, @NonNull WheelView passw1, @NonNull TrainTitleBarBinding rlTitle) {
    this.rootView = rootView;
    this.nextStep = nextStep;
    this.passw1 = passw1;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_training_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks next_step, then passw_1, then rl_title; whichever is found missing first is the id
    // left in id and reported after the block.
    missingId: {
      id = R.id.next_step;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.passw_1;
      // A view under passw_1 that is not a WheelView fails this assignment with
      // ClassCastException.
      WheelView passw1 = ViewBindings.findChildViewById(rootView, id);
      if (passw1 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      TrainTitleBarBinding binding_rlTitle = TrainTitleBarBinding.bind(rlTitle);

      // Only reached with all three views found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityTrainingGoalBinding((LinearLayout) rootView, nextStep, passw1, binding_rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
