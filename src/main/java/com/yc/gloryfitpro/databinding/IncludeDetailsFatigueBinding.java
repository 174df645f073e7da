/*
 * Binds the fatigue details section, whose LinearLayout root holds four LinearLayout panels, a
 * RemaxDayFatiguePanelBarView, a RemaxHorizontalBarTriangle, a MyListView, a
 * RemaxTestingProgressLayout and eight TextViews. inflate creates R.layout.include_details_fatigue
 * detached, optionally adds it to a parent, and calls bind. bind looks up all sixteen children by
 * id in field order. A caller therefore gets either every reference set or a NullPointerException
 * naming the first id that was not found. The custom view classes come from the app's customview
 * packages and are matched only through the declared field types.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.MyListView;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTestingProgressLayout;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayFatiguePanelBarView;
import com.yc.gloryfitpro.ui.customview.home.RemaxHorizontalBarTriangle;

public final class IncludeDetailsFatigueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ll*View panels are bound independently. bind only checks that each one exists and
   * sets no visibility, so which panel shows is left to the caller.
   */
  @NonNull
  public final LinearLayout llDataNormalView;

  @NonNull
  public final LinearLayout llTestFinishView;

  @NonNull
  public final LinearLayout llTestingView;

  @NonNull
  public final LinearLayout llTouchView;

  /**
   * These fields are typed with the app's own view classes. The layout must declare these ids with
   * those classes or subclasses, because the generic lookup casts on assignment and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final RemaxDayFatiguePanelBarView mFatiguePanelBarView;

  @NonNull
  public final RemaxHorizontalBarTriangle mHorizontalBarTriangle;

  @NonNull
  public final MyListView mListView;

  @NonNull
  public final RemaxTestingProgressLayout testProgress;

  @NonNull
  public final TextView tvPressureAverageValue;

  @NonNull
  public final TextView tvPressureMax;

  @NonNull
  public final TextView tvPressureMinimum;

  @NonNull
  public final TextView tvTestResultDes;

  @NonNull
  public final TextView tvTestStatue;

  @NonNull
  public final TextView tvTestValue;

  @NonNull
  public final TextView tvTouchTime;

  @NonNull
  public final TextView tvTouchValue;

  private IncludeDetailsFatigueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDataNormalView, @NonNull LinearLayout llTestFinishView, @NonNull LinearLayout llTestingView, @NonNull LinearLayout llTouchView, @NonNull RemaxDayFatiguePanelBarView mFatiguePanelBarView, @NonNull RemaxHorizontalBarTriangle mHorizontalBarTriangle, @NonNull MyListView mListView, @NonNull RemaxTestingProgressLayout testProgress, @NonNull TextView tvPressureAverageValue, @NonNull TextView tvPressureMax, @NonNull TextView tvPressureMinimum, @NonNull TextView tvTestResultDes, @NonNull TextView tvTestStatue, @NonNull TextView tvTestValue, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue) {
    this.rootView = rootView;
    this.llDataNormalView = llDataNormalView;
    this.llTestFinishView = llTestFinishView;
    this.llTestingView = llTestingView;
    this.llTouchView = llTouchView;
    this.mFatiguePanelBarView = mFatiguePanelBarView;
    this.mHorizontalBarTriangle = mHorizontalBarTriangle;
    this.mListView = mListView;
    this.testProgress = testProgress;
    this.tvPressureAverageValue = tvPressureAverageValue;
    this.tvPressureMax = tvPressureMax;
    this.tvPressureMinimum = tvPressureMinimum;
    this.tvTestResultDes = tvTestResultDes;
    this.tvTestStatue = tvTestStatue;
    this.tvTestValue = tvTestValue;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsFatigueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsFatigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent. parent
    // still supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_details_fatigue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsFatigueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the sixteen lookups, so when a check breaks out it still
    // names that view. For example, if test_progress is missing, the seven lookups before it have
    // succeeded and the message names test_progress.
    missingId: {
      id = R.id.ll_data_normal_view;
      LinearLayout llDataNormalView = ViewBindings.findChildViewById(rootView, id);
      if (llDataNormalView == null) {
        break missingId;
      }

      id = R.id.ll_test_finish_view;
      LinearLayout llTestFinishView = ViewBindings.findChildViewById(rootView, id);
      if (llTestFinishView == null) {
        break missingId;
      }

      id = R.id.ll_testing_view;
      LinearLayout llTestingView = ViewBindings.findChildViewById(rootView, id);
      if (llTestingView == null) {
        break missingId;
      }

      id = R.id.ll_touch_view;
      LinearLayout llTouchView = ViewBindings.findChildViewById(rootView, id);
      if (llTouchView == null) {
        break missingId;
      }

      id = R.id.mFatiguePanelBarView;
      RemaxDayFatiguePanelBarView mFatiguePanelBarView = ViewBindings.findChildViewById(rootView, id);
      if (mFatiguePanelBarView == null) {
        break missingId;
      }

      id = R.id.mHorizontalBarTriangle;
      RemaxHorizontalBarTriangle mHorizontalBarTriangle = ViewBindings.findChildViewById(rootView, id);
      if (mHorizontalBarTriangle == null) {
        break missingId;
      }

      id = R.id.mListView;
      // MyListView is found like any other view; bind attaches no adapter or data here and only
      // stores the reference.
      MyListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.test_progress;
      RemaxTestingProgressLayout testProgress = ViewBindings.findChildViewById(rootView, id);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.tv_pressure_average_value;
      TextView tvPressureAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureAverageValue == null) {
        break missingId;
      }

      id = R.id.tv_pressure_max;
      TextView tvPressureMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureMax == null) {
        break missingId;
      }

      id = R.id.tv_pressure_minimum;
      TextView tvPressureMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureMinimum == null) {
        break missingId;
      }

      id = R.id.tv_test_result_des;
      TextView tvTestResultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResultDes == null) {
        break missingId;
      }

      // The lookup uses the id tv_test_statue with that exact spelling, and the field tvTestStatue
      // mirrors it. Renaming the layout id means changing this line too.
      id = R.id.tv_test_statue;
      TextView tvTestStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvTestStatue == null) {
        break missingId;
      }

      id = R.id.tv_test_value;
      TextView tvTestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTestValue == null) {
        break missingId;
      }

      id = R.id.tv_touch_time;
      TextView tvTouchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchTime == null) {
        break missingId;
      }

      id = R.id.tv_touch_value;
      TextView tvTouchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchValue == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. Because eight
      // arguments are TextViews, a swap would still compile but bind the wrong views to the
      // fields.
      return new IncludeDetailsFatigueBinding((LinearLayout) rootView, llDataNormalView, llTestFinishView, llTestingView, llTouchView, mFatiguePanelBarView, mHorizontalBarTriangle, mListView, testProgress, tvPressureAverageValue, tvPressureMax, tvPressureMinimum, tvTestResultDes, tvTestStatue, tvTestValue, tvTouchTime, tvTouchValue);
    }
    // getResourceName resolves the id left by the failing step into package:type/entry form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
