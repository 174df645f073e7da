/*
 * Collects the views of the activity_training_plan layout into one object, so callers reach them
 * as fields instead of repeated id lookups. inflate builds the tree from the layout resource and
 * calls bind, which searches it for twenty-two required ids in a fixed order. bind wraps the
 * rl_title view in a TrainTitleBarBinding and passes everything, with the LinearLayout root, to
 * the private constructor. If any id is absent, bind throws a NullPointerException naming it and
 * no object is created.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.RemaxTrainCircleProgressView;
import com.yc.gloryfitpro.ui.customview.mime.RemaxTrainLinDayView;

public final class ActivityTrainingPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clHasPlanParent and clNoPlanParent are both looked up as required, so the layout must contain
   * both containers for bind to succeed.
   */
  @NonNull
  public final LinearLayout clHasPlanParent;

  @NonNull
  public final LinearLayout clNoPlanParent;

  /**
   * Typed as the custom RemaxTrainCircleProgressView, so any other view type under
   * pb_training_distance or pb_training_step would fail the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final RemaxTrainCircleProgressView pbTrainingDistance;

  @NonNull
  public final RemaxTrainCircleProgressView pbTrainingStep;

  @NonNull
  public final TrainTitleBarBinding rlTitle;

  @NonNull
  public final ImageView settings;

  /**
   * Seven RemaxTrainLinDayView fields whose names are the same as their ids, tldvMon through
   * tldvSun, unlike most ids in this layout, which use underscores.
   */
  @NonNull
  public final RemaxTrainLinDayView tldvFri;

  @NonNull
  public final RemaxTrainLinDayView tldvMon;

  @NonNull
  public final RemaxTrainLinDayView tldvSat;

  @NonNull
  public final RemaxTrainLinDayView tldvSun;

  @NonNull
  public final RemaxTrainLinDayView tldvThu;

  @NonNull
  public final RemaxTrainLinDayView tldvTue;

  @NonNull
  public final RemaxTrainLinDayView tldvWed;

  /**
   * totalDay comes from id total_day but totalStep from id totalStep; the fields share one naming
   * style while the ids do not, which matters when renaming ids in the layout.
   */
  @NonNull
  public final TextView totalDay;

  @NonNull
  public final TextView totalStep;

  @NonNull
  public final TextView tvAccumulateDay;

  @NonNull
  public final TextView tvDistanceUnitTValue;

  @NonNull
  public final TextView tvDistanceUnitTxt;

  @NonNull
  public final TextView tvDoneDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvObjectDay;

  @NonNull
  public final TextView tvStepUnitTValue;

  /**
   * Private and called only from bind, after every argument has been checked for null. Many
   * parameters share a type, seven RemaxTrainLinDayView and nine TextView, so a swapped argument
   * in the call from bind would compile and silently put views in the wrong fields.
   */
  private ActivityTrainingPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clHasPlanParent, @NonNull LinearLayout clNoPlanParent, @NonNull RemaxTrainCircleProgressView pbTrainingDistance, @NonNull RemaxTrainCircleProgressView pbTrainingStep, @NonNull TrainTitleBarBinding rlTitle, @NonNull ImageView settings, @NonNull RemaxTrainLinDayView tldvFri, @NonNull RemaxTrainLinDayView tldvMon, @NonNull RemaxTrainLinDayView tldvSat, @NonNull RemaxTrainLinDayView tldvSun, @NonNull RemaxTrainLinDayView tldvThu, @NonNull RemaxTrainLinDayView tldvTue, @NonNull RemaxTrainLinDayView tldvWed, @NonNull TextView totalDay, @NonNull TextView totalStep, @NonNull TextView tvAccumulateDay, @NonNull TextView tvDistanceUnitTValue, @NonNull TextView tvDistanceUnitTxt, @NonNull TextView tvDoneDay, @NonNull TextView tvMonth, @NonNull TextView tvObjectDay, @NonNull TextView tvStepUnitTValue) {
    this.rootView = rootView;
    this.clHasPlanParent = clHasPlanParent;
    this.clNoPlanParent = clNoPlanParent;
    this.pbTrainingDistance = pbTrainingDistance;
    this.pbTrainingStep = pbTrainingStep;
    this.rlTitle = rlTitle;
    this.settings = settings;
    this.tldvFri = tldvFri;
    this.tldvMon = tldvMon;
    this.tldvSat = tldvSat;
    this.tldvSun = tldvSun;
    this.tldvThu = tldvThu;
    this.tldvTue = tldvTue;
    this.tldvWed = tldvWed;
    this.totalDay = totalDay;
    this.totalStep = totalStep;
    this.tvAccumulateDay = tvAccumulateDay;
    this.tvDistanceUnitTValue = tvDistanceUnitTValue;
    this.tvDistanceUnitTxt = tvDistanceUnitTxt;
    this.tvDoneDay = tvDoneDay;
    this.tvMonth = tvMonth;
    this.tvObjectDay = tvObjectDay;
    this.tvStepUnitTValue = tvStepUnitTValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no container yet, and its XML layout
    // parameters are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is asked for; addView below does the
    // attaching, and a null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_training_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so when one comes back null the break leaves id naming the
    // absent view. If only tv_month were missing, the sixteen ids before it would resolve and the
    // report would name tv_month.
    missingId: {
      id = R.id.cl_has_plan_parent;
      LinearLayout clHasPlanParent = ViewBindings.findChildViewById(rootView, id);
      if (clHasPlanParent == null) {
        break missingId;
      }

      id = R.id.cl_no_plan_parent;
      LinearLayout clNoPlanParent = ViewBindings.findChildViewById(rootView, id);
      if (clNoPlanParent == null) {
        break missingId;
      }

      id = R.id.pb_training_distance;
      RemaxTrainCircleProgressView pbTrainingDistance = ViewBindings.findChildViewById(rootView, id);
      if (pbTrainingDistance == null) {
        break missingId;
      }

      id = R.id.pb_training_step;
      RemaxTrainCircleProgressView pbTrainingStep = ViewBindings.findChildViewById(rootView, id);
      if (pbTrainingStep == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain View and handed to TrainTitleBarBinding.bind; the constructor receives
      // the nested binding, not this view.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      TrainTitleBarBinding binding_rlTitle = TrainTitleBarBinding.bind(rlTitle);

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The day views are checked in alphabetical order of id (Fri, Mon, Sat, Sun, Thu, Tue, Wed),
      // not weekday order, which decides which one is reported when several are missing.
      id = R.id.tldvFri;
      RemaxTrainLinDayView tldvFri = ViewBindings.findChildViewById(rootView, id);
      if (tldvFri == null) {
        break missingId;
      }

      id = R.id.tldvMon;
      RemaxTrainLinDayView tldvMon = ViewBindings.findChildViewById(rootView, id);
      if (tldvMon == null) {
        break missingId;
      }

      id = R.id.tldvSat;
      RemaxTrainLinDayView tldvSat = ViewBindings.findChildViewById(rootView, id);
      if (tldvSat == null) {
        break missingId;
      }

      id = R.id.tldvSun;
      RemaxTrainLinDayView tldvSun = ViewBindings.findChildViewById(rootView, id);
      if (tldvSun == null) {
        break missingId;
      }

      id = R.id.tldvThu;
      RemaxTrainLinDayView tldvThu = ViewBindings.findChildViewById(rootView, id);
      if (tldvThu == null) {
        break missingId;
      }

      id = R.id.tldvTue;
      RemaxTrainLinDayView tldvTue = ViewBindings.findChildViewById(rootView, id);
      if (tldvTue == null) {
        break missingId;
      }

      id = R.id.tldvWed;
      RemaxTrainLinDayView tldvWed = ViewBindings.findChildViewById(rootView, id);
      if (tldvWed == null) {
        break missingId;
      }

      id = R.id.total_day;
      TextView totalDay = ViewBindings.findChildViewById(rootView, id);
      if (totalDay == null) {
        break missingId;
      }

      id = R.id.totalStep;
      TextView totalStep = ViewBindings.findChildViewById(rootView, id);
      if (totalStep == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_day;
      TextView tvAccumulateDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateDay == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit_t_value;
      TextView tvDistanceUnitTValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnitTValue == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit_txt;
      TextView tvDistanceUnitTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnitTxt == null) {
        break missingId;
      }

      id = R.id.tv_done_day;
      TextView tvDoneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_object_day;
      TextView tvObjectDay = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectDay == null) {
        break missingId;
      }

      id = R.id.tv_step_unit_t_value;
      TextView tvStepUnitTValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepUnitTValue == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the argument order must match the
      // constructor's parameter order exactly, and the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityTrainingPlanBinding((LinearLayout) rootView, clHasPlanParent, clNoPlanParent, pbTrainingDistance, pbTrainingStep, binding_rlTitle, settings, tldvFri, tldvMon, tldvSat, tldvSun, tldvThu, tldvTue, tldvWed, totalDay, totalStep, tvAccumulateDay, tvDistanceUnitTValue, tvDistanceUnitTxt, tvDoneDay, tvMonth, tvObjectDay, tvStepUnitTValue);
    }
    // The resource name comes from the id left over from the failed step, so the message names
    // that view, for example ending in id/tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
