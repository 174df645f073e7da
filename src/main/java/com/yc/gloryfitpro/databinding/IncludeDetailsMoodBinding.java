/*
 * Gives typed access to the views of the include_details_mood layout, so callers need no id
 * lookups of their own. inflate builds R.layout.include_details_mood and passes its root to bind.
 * bind can also take a tree inflated elsewhere. bind searches fifteen child ids in a fixed order.
 * It either hands all fifteen views to the private constructor or stops at the first id not found
 * and throws. Each field is final and set once, so an instance refers to one view tree for its
 * whole life.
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
import com.yc.gloryfitpro.ui.customview.home.RemaxDayMoodPanelBarView;
import com.yc.gloryfitpro.ui.customview.home.RemaxHorizontalBarTriangle;

public final class IncludeDetailsMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDataNormalView;

  @NonNull
  public final LinearLayout llTestFinishView;

  @NonNull
  public final LinearLayout llTestingView;

  @NonNull
  public final LinearLayout llTouchView;

  @NonNull
  public final RemaxHorizontalBarTriangle mHorizontalBarTriangle;

  @NonNull
  public final MyListView mListView;

  @NonNull
  public final RemaxDayMoodPanelBarView mMoodPanelBarView;

  @NonNull
  public final RemaxTestingProgressLayout testProgress;

  @NonNull
  public final TextView tvMoodState1;

  @NonNull
  public final TextView tvMoodState2;

  @NonNull
  public final TextView tvMoodState3;

  @NonNull
  public final TextView tvTestResultDes;

  @NonNull
  public final TextView tvTestStatue;

  @NonNull
  public final TextView tvTouchTime;

  @NonNull
  public final TextView tvTouchValue;

  private IncludeDetailsMoodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDataNormalView, @NonNull LinearLayout llTestFinishView, @NonNull LinearLayout llTestingView, @NonNull LinearLayout llTouchView, @NonNull RemaxHorizontalBarTriangle mHorizontalBarTriangle, @NonNull MyListView mListView, @NonNull RemaxDayMoodPanelBarView mMoodPanelBarView, @NonNull RemaxTestingProgressLayout testProgress, @NonNull TextView tvMoodState1, @NonNull TextView tvMoodState2, @NonNull TextView tvMoodState3, @NonNull TextView tvTestResultDes, @NonNull TextView tvTestStatue, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue) {
    this.rootView = rootView;
    this.llDataNormalView = llDataNormalView;
    this.llTestFinishView = llTestFinishView;
    this.llTestingView = llTestingView;
    this.llTouchView = llTouchView;
    this.mHorizontalBarTriangle = mHorizontalBarTriangle;
    this.mListView = mListView;
    this.mMoodPanelBarView = mMoodPanelBarView;
    this.testProgress = testProgress;
    this.tvMoodState1 = tvMoodState1;
    this.tvMoodState2 = tvMoodState2;
    this.tvMoodState3 = tvMoodState3;
    this.tvTestResultDes = tvTestResultDes;
    this.tvTestStatue = tvTestStatue;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes from XML give it no layout params until a caller adds it to a parent.
   */
  @NonNull
  public static IncludeDetailsMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attachToRoot is always false and
   * attaching is done by addView, so attachToParent true with a null parent throws a
   * NullPointerException there.
   */
  @NonNull
  public static IncludeDetailsMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_details_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsMoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single failure path: each step stores its id before searching, so
    // a break leaves id at the first id not found and later ids are never searched. Example: if
    // ll_testing_view is absent, the first two lookups succeed, the third breaks, and the message
    // names ll_testing_view.
    missingId: {
      id = R.id.ll_data_normal_view;
      // findChildViewById searches the descendants of rootView's children, not rootView itself,
      // and returns null when the id is absent or rootView is not a ViewGroup.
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

      id = R.id.mHorizontalBarTriangle;
      // The generic result is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException rather than breaking to the missing-id path.
      RemaxHorizontalBarTriangle mHorizontalBarTriangle = ViewBindings.findChildViewById(rootView, id);
      if (mHorizontalBarTriangle == null) {
        break missingId;
      }

      id = R.id.mListView;
      MyListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mMoodPanelBarView;
      RemaxDayMoodPanelBarView mMoodPanelBarView = ViewBindings.findChildViewById(rootView, id);
      if (mMoodPanelBarView == null) {
        break missingId;
      }

      id = R.id.test_progress;
      RemaxTestingProgressLayout testProgress = ViewBindings.findChildViewById(rootView, id);
      if (testProgress == null) {
        break missingId;
      }

      id = R.id.tv_mood_state1;
      TextView tvMoodState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodState1 == null) {
        break missingId;
      }

      id = R.id.tv_mood_state2;
      TextView tvMoodState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodState2 == null) {
        break missingId;
      }

      id = R.id.tv_mood_state3;
      TextView tvMoodState3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodState3 == null) {
        break missingId;
      }

      id = R.id.tv_test_result_des;
      TextView tvTestResultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResultDes == null) {
        break missingId;
      }

      id = R.id.tv_test_statue;
      TextView tvTestStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvTestStatue == null) {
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

      // The cast requires the root given to bind to be a LinearLayout; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new IncludeDetailsMoodBinding((LinearLayout) rootView, llDataNormalView, llTestFinishView, llTestingView, llTouchView, mHorizontalBarTriangle, mListView, mMoodPanelBarView, testProgress, tvMoodState1, tvMoodState2, tvMoodState3, tvTestResultDes, tvTestStatue, tvTouchTime, tvTouchValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like id/ll_testing_view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an unchecked exception instead of returning null means bind never yields a
    // binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
