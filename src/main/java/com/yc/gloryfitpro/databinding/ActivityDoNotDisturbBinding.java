/*
 * Wraps the activity_do_not_disturb layout so callers can reach its back image, three
 * RelativeLayout rows and three TextViews through typed fields. Both inflate overloads end in
 * bind, which resolves the seven ids in a fixed order. The binding is built only if all seven
 * views are present. The first missing id stops the search and is reported in a
 * NullPointerException, so a binding never exists with a view missing.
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

public final class ActivityDoNotDisturbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlDoNotDisturbStatus;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView tvDoNotDisturbStatus;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * The constructor is private, so bind is the only way in, and each field arrives already checked
   * for null.
   */
  private ActivityDoNotDisturbBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlDoNotDisturbStatus, @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime, @NonNull TextView tvDoNotDisturbStatus, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.back = back;
    this.rlDoNotDisturbStatus = rlDoNotDisturbStatus;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.tvDoNotDisturbStatus = tvDoNotDisturbStatus;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because the root is added with
    // parent.addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_do_not_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoNotDisturbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss leaves the block with id set to the failing lookup. For example, if rl_end_time is
    // missing, back and rl_do_not_disturb_status have already been found and id equals
    // R.id.rl_end_time. rl_start_time and the three text views are never searched.
    missingId: {
      id = R.id.back;
      // The view's type is checked only by the cast implied at this assignment. A view of a
      // different class under this id throws ClassCastException here instead of taking the break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_do_not_disturb_status;
      RelativeLayout rlDoNotDisturbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDoNotDisturbStatus == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.tv_do_not_disturb_status;
      TextView tvDoNotDisturbStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotDisturbStatus == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a LinearLayout.
      return new ActivityDoNotDisturbBinding((LinearLayout) rootView, back, rlDoNotDisturbStatus, rlEndTime, rlStartTime, tvDoNotDisturbStatus, tvEndTime, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
