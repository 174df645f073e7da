/*
 * Gives typed access to the sixteen required children of the activity_details_bp layout: pressure
 * and calendar texts, navigation and share images, a RemaxBpChartView, a MyListView, a
 * RemaxTestingProgressLayout and several containers. inflate creates the tree and passes its root
 * to bind. bind resolves all sixteen ids in a fixed order, throws naming the first one absent, and
 * otherwise passes them with the root to the private constructor. After that the binding only
 * holds the references; getRoot returns the root.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.MyListView;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTestingProgressLayout;
import com.yc.gloryfitpro.ui.customview.home.RemaxBpChartView;

public final class ActivityDetailsBpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bpHighPressure;

  @NonNull
  public final TextView bpLowPressure;

  @NonNull
  public final ImageView calendarAhead;

  @NonNull
  public final ImageView calendarBack;

  @NonNull
  public final RemaxBpChartView mBpChartView;

  /**
   * The field is named after its type and is filled from the id my_list_view. Inside bind the
   * local of the same name stands for the variable, not the class, after its declaration.
   */
  @NonNull
  public final MyListView MyListView;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final RelativeLayout rlStartTest;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout showDateDialog;

  @NonNull
  public final TextView startTest;

  @NonNull
  public final RemaxTestingProgressLayout testingView;

  @NonNull
  public final TextView todayDynamic;

  @NonNull
  public final TextView tvCalendar;

  /**
   * A child LinearLayout found by the id view_root, held apart from rootView, which is whatever
   * View reached bind.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Private, so only bind constructs the binding, and only once all sixteen views passed their
   * null checks.
   */
  private ActivityDetailsBpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView bpHighPressure, @NonNull TextView bpLowPressure, @NonNull ImageView calendarAhead, @NonNull ImageView calendarBack, @NonNull RemaxBpChartView mBpChartView, @NonNull MyListView MyListView, @NonNull RelativeLayout rlMore, @NonNull RelativeLayout rlStartTest, @NonNull ImageView share, @NonNull LinearLayout showDateDialog, @NonNull TextView startTest, @NonNull RemaxTestingProgressLayout testingView, @NonNull TextView todayDynamic, @NonNull TextView tvCalendar, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.back = back;
    this.bpHighPressure = bpHighPressure;
    this.bpLowPressure = bpLowPressure;
    this.calendarAhead = calendarAhead;
    this.calendarBack = calendarBack;
    this.mBpChartView = mBpChartView;
    this.MyListView = MyListView;
    this.rlMore = rlMore;
    this.rlStartTest = rlStartTest;
    this.share = share;
    this.showDateDialog = showDateDialog;
    this.startTest = startTest;
    this.testingView = testingView;
    this.todayDynamic = todayDynamic;
    this.tvCalendar = tvCalendar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the result is its own root, which bind casts to
    // LinearLayout. parent still supplies layout parameters, and a true attachToParent then needs
    // it non-null.
    View root = inflater.inflate(R.layout.activity_details_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups run from back to view_root, each setting id before it searches. If the first
    // fifteen succeed and view_root is missing, the sixteenth break leaves id equal to
    // R.id.view_root. If bp_low_pressure is missing, the third check exits and the later thirteen
    // ids are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bp_high_pressure;
      TextView bpHighPressure = ViewBindings.findChildViewById(rootView, id);
      if (bpHighPressure == null) {
        break missingId;
      }

      id = R.id.bp_low_pressure;
      TextView bpLowPressure = ViewBindings.findChildViewById(rootView, id);
      if (bpLowPressure == null) {
        break missingId;
      }

      id = R.id.calendar_ahead;
      ImageView calendarAhead = ViewBindings.findChildViewById(rootView, id);
      if (calendarAhead == null) {
        break missingId;
      }

      id = R.id.calendar_back;
      ImageView calendarBack = ViewBindings.findChildViewById(rootView, id);
      if (calendarBack == null) {
        break missingId;
      }

      id = R.id.mBpChartView;
      // The generic lookup is cast to RemaxBpChartView here, so a view of another class with id
      // mBpChartView throws ClassCastException rather than triggering the break.
      RemaxBpChartView mBpChartView = ViewBindings.findChildViewById(rootView, id);
      if (mBpChartView == null) {
        break missingId;
      }

      id = R.id.my_list_view;
      MyListView MyListView = ViewBindings.findChildViewById(rootView, id);
      if (MyListView == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_start_test;
      RelativeLayout rlStartTest = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTest == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showDateDialog;
      LinearLayout showDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (showDateDialog == null) {
        break missingId;
      }

      id = R.id.start_test;
      TextView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.testing_view;
      // The assignment casts the result to RemaxTestingProgressLayout, so the view with id
      // testing_view must be that class or a subclass.
      RemaxTestingProgressLayout testingView = ViewBindings.findChildViewById(rootView, id);
      if (testingView == null) {
        break missingId;
      }

      id = R.id.today_dynamic;
      TextView todayDynamic = ViewBindings.findChildViewById(rootView, id);
      if (todayDynamic == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.view_root;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityDetailsBpBinding((LinearLayout) rootView, back, bpHighPressure, bpLowPressure, calendarAhead, calendarBack, mBpChartView, MyListView, rlMore, rlStartTest, share, showDateDialog, startTest, testingView, todayDynamic, tvCalendar, viewRoot);
    }
    // getResourceName yields the package:type/entry form of the failing id, and throwing here
    // means no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
