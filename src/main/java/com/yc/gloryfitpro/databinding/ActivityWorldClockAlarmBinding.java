/*
 * Gives typed access to the six child views of the activity_world_clock_alarm layout, whose root
 * is a LinearLayout. The children are two ImageViews, a Button, a FrameLayout, a SwipeRecyclerView
 * and a RelativeLayout. The inflate overloads create the tree, and bind checks that every child
 * exists with the expected type before the private constructor stores it. A binding that is
 * returned therefore never holds a null field. A missing child makes bind throw
 * NullPointerException.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityWorldClockAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btClockAdd;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivClockAdd;

  /**
   * Typed as SwipeRecyclerView, although the id name mRecyclerView is also bound as a plain
   * RecyclerView in other bindings. Each binding searches only its own inflated tree, so the types
   * do not clash. Here, though, the view must be a SwipeRecyclerView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlNoClock;

  private ActivityWorldClockAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btClockAdd, @NonNull FrameLayout flLoading, @NonNull ImageView ivClockAdd, @NonNull SwipeRecyclerView mRecyclerView, @NonNull RelativeLayout rlNoClock) {
    this.rootView = rootView;
    this.back = back;
    this.btClockAdd = btClockAdd;
    this.flLoading = flLoading;
    this.ivClockAdd = ivClockAdd;
    this.mRecyclerView = mRecyclerView;
    this.rlNoClock = rlNoClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorldClockAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorldClockAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the LinearLayout root that bind
    // expects. Attaching is done separately, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_world_clock_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorldClockAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent lookup. If bt_clock_add is found but fl_loading is missing,
    // the break leaves id on fl_loading. iv_clock_add, mRecyclerView and rl_no_clock are then
    // never searched for.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_clock_add;
      Button btClockAdd = ViewBindings.findChildViewById(rootView, id);
      if (btClockAdd == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_clock_add;
      ImageView ivClockAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivClockAdd == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      SwipeRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_clock;
      RelativeLayout rlNoClock = ViewBindings.findChildViewById(rootView, id);
      if (rlNoClock == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order. The two ImageViews share
      // a type, so swapping back and ivClockAdd would still compile but would wire the fields to
      // the wrong views.
      return new ActivityWorldClockAlarmBinding((LinearLayout) rootView, back, btClockAdd, flLoading, ivClockAdd, mRecyclerView, rlNoClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
