/*
 * Binds layout activity_alarm: two ImageViews, a Button, a SwipeRecyclerView and a RelativeLayout
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which finds all five
 * views by id in order and stops with a NullPointerException at the first missing one. getRoot
 * hands back the same root that bind received.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btAlarmAdd;

  @NonNull
  public final ImageView ivAlarmAdd;

  /**
   * Declared as SwipeRecyclerView, so the layout element with id mRecyclerView must be that class
   * or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlNoAlarm;

  /**
   * Reached only through bind, which guarantees all five arguments are non-null.
   */
  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btAlarmAdd, @NonNull ImageView ivAlarmAdd, @NonNull SwipeRecyclerView mRecyclerView, @NonNull RelativeLayout rlNoAlarm) {
    this.rootView = rootView;
    this.back = back;
    this.btAlarmAdd = btAlarmAdd;
    this.ivAlarmAdd = ivAlarmAdd;
    this.mRecyclerView = mRecyclerView;
    this.rlNoAlarm = rlNoAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. attachToParent is applied
    // next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run back, bt_alarm_add, iv_alarm_add, mRecyclerView, rl_no_alarm. A null at any step
    // breaks out with id still set to that view. Example: a layout lacking iv_alarm_add throws
    // naming iv_alarm_add, and mRecyclerView is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_alarm_add;
      Button btAlarmAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAlarmAdd == null) {
        break missingId;
      }

      id = R.id.iv_alarm_add;
      ImageView ivAlarmAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmAdd == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      SwipeRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_alarm;
      RelativeLayout rlNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAlarm == null) {
        break missingId;
      }

      // All five views were found here. rootView must be a LinearLayout for this cast.
      return new ActivityAlarmBinding((LinearLayout) rootView, back, btAlarmAdd, ivAlarmAdd, mRecyclerView, rlNoAlarm);
    }
    // Only a break reaches this line; the integer id becomes a resource name so the error text
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
