/*
 * Collects the views of the activity_time_period layout into final fields under a LinearLayout
 * root: an image view, two relative layouts, a second image view and two text views. Every
 * instance comes from bind, reached directly or through inflate, and bind fills the fields only
 * after all six ids resolve. The lookups run in field order, which is alphabetical, so end-time
 * views come before start-time views.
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

public final class ActivityTimePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final ImageView timePeriodSwitch;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private ActivityTimePeriodBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlStartTime, @NonNull ImageView timePeriodSwitch, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.back = back;
    this.rlEndTime = rlEndTime;
    this.rlStartTime = rlStartTime;
    this.timePeriodSwitch = timePeriodSwitch;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is always the layout's top view; attaching, when
    // asked for, is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_time_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimePeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because rl_end_time is tried before rl_start_time, a layout lacking both reports
    // R.id.rl_end_time; the same holds for tv_end_time over tv_start_time.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.time_period_switch;
      ImageView timePeriodSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodSwitch == null) {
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

      // Reached only when all six lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityTimePeriodBinding((LinearLayout) rootView, back, rlEndTime, rlStartTime, timePeriodSwitch, tvEndTime, tvStartTime);
    }
    // The id left by the last attempted lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
