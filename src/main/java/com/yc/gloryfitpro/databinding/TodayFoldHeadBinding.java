/*
 * Binds the views of the today_fold_head layout into typed final fields: three ring views, three
 * logo images, six text views and the root LinearLayout. inflate builds the layout without
 * attaching it, adds it to a parent if asked, then hands it to bind. bind looks up each child id
 * in a fixed order. If any view is absent, bind throws a NullPointerException naming the first id
 * it could not find. The root must be a LinearLayout, and it is exposed both through getRoot and
 * as llTodayFold.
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
import com.yc.gloryfitpro.ui.customview.RemaxSportsRingView;

/**
 * this is layout today_fold_head.xml
 *
 */
public final class TodayFoldHeadBinding implements ViewBinding {
  /**
   * The inflated or bound root view; it is the same object as llTodayFold.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemaxSportsRingView circleMainCal;

  @NonNull
  public final RemaxSportsRingView circleMainDistance;

  @NonNull
  public final RemaxSportsRingView circleMainSports;

  @NonNull
  public final ImageView ivTopCaloriesLogo;

  @NonNull
  public final ImageView ivTopDistanceLogo;

  @NonNull
  public final ImageView ivTopStepLogo;

  /**
   * Not looked up by id: bind casts the root view itself to fill this field, so it always equals
   * rootView.
   */
  @NonNull
  public final LinearLayout llTodayFold;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsGoal;

  @NonNull
  public final TextView tvStepsNew;

  /**
   * Private, so instances only come from bind, and only after every looked-up view has been found
   * non-null.
   */
  private TodayFoldHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RemaxSportsRingView circleMainCal,
      @NonNull RemaxSportsRingView circleMainDistance,
      @NonNull RemaxSportsRingView circleMainSports, @NonNull ImageView ivTopCaloriesLogo,
      @NonNull ImageView ivTopDistanceLogo, @NonNull ImageView ivTopStepLogo,
      @NonNull LinearLayout llTodayFold, @NonNull TextView tvCalories, @NonNull TextView tvDistance,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvSteps, @NonNull TextView tvStepsGoal,
      @NonNull TextView tvStepsNew) {
    this.rootView = rootView;
    this.circleMainCal = circleMainCal;
    this.circleMainDistance = circleMainDistance;
    this.circleMainSports = circleMainSports;
    this.ivTopCaloriesLogo = ivTopCaloriesLogo;
    this.ivTopDistanceLogo = ivTopDistanceLogo;
    this.ivTopStepLogo = ivTopStepLogo;
    this.llTodayFold = llTodayFold;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvSteps = tvSteps;
    this.tvStepsGoal = tvStepsGoal;
    this.tvStepsNew = tvStepsNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and the caller must add getRoot() to
   * a hierarchy itself.
   */
  @NonNull
  public static TodayFoldHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayFoldHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout's root
    // rather than the parent. The parent only supplies layout params here, and the add is done
    // explicitly below.
    View root = inflater.inflate(R.layout.today_fold_head, parent, false);
    // Attaching requires a non-null parent; with a null parent, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayFoldHeadBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it; reaching
    // the return means every view was found.
    missingId: {
      id = R.id.circle_main_cal;
      RemaxSportsRingView circleMainCal = ViewBindings.findChildViewById(rootView, id);
      if (circleMainCal == null) {
        break missingId;
      }

      id = R.id.circle_main_distance;
      RemaxSportsRingView circleMainDistance = ViewBindings.findChildViewById(rootView, id);
      if (circleMainDistance == null) {
        break missingId;
      }

      id = R.id.circle_main_sports;
      RemaxSportsRingView circleMainSports = ViewBindings.findChildViewById(rootView, id);
      if (circleMainSports == null) {
        break missingId;
      }

      id = R.id.ivTopCaloriesLogo;
      ImageView ivTopCaloriesLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCaloriesLogo == null) {
        break missingId;
      }

      id = R.id.ivTopDistanceLogo;
      ImageView ivTopDistanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDistanceLogo == null) {
        break missingId;
      }

      id = R.id.ivTopStepLogo;
      ImageView ivTopStepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopStepLogo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException rather than the
      // missing-view error.
      LinearLayout llTodayFold = (LinearLayout) rootView;

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps_goal;
      TextView tvStepsGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsGoal == null) {
        break missingId;
      }

      id = R.id.tv_steps_new;
      TextView tvStepsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsNew == null) {
        break missingId;
      }

      return new TodayFoldHeadBinding((LinearLayout) rootView, circleMainCal, circleMainDistance,
          circleMainSports, ivTopCaloriesLogo, ivTopDistanceLogo, ivTopStepLogo, llTodayFold,
          tvCalories, tvDistance, tvDistanceUnit, tvSteps, tvStepsGoal, tvStepsNew);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
