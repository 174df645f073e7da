/*
 * Binds the activity_call_remind_setting layout: a LinearLayout root plus eight required views,
 * namely back, three more ImageViews, one TextView and three RelativeLayout rows. inflate creates
 * the tree and hands it to bind, which searches each id in order and throws on the first miss, so
 * no field of a returned instance is null. The fields are final and are assigned once in the
 * private constructor, which only bind calls.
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

public final class ActivityCallRemindSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as ImageView, so the XML element with this id must be an ImageView or a subclass, and
   * callers get only the ImageView API through this field.
   */
  @NonNull
  public final ImageView callDelayedRemindSwitch;

  @NonNull
  public final TextView callDelayedRemindTime;

  @NonNull
  public final ImageView callRemindSwitch;

  @NonNull
  public final ImageView endCallSwitch;

  @NonNull
  public final RelativeLayout rlCallDelayedRemind;

  @NonNull
  public final RelativeLayout rlCallDelayedRemindTime;

  @NonNull
  public final RelativeLayout rlEndCall;

  private ActivityCallRemindSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView callDelayedRemindSwitch, @NonNull TextView callDelayedRemindTime, @NonNull ImageView callRemindSwitch, @NonNull ImageView endCallSwitch, @NonNull RelativeLayout rlCallDelayedRemind, @NonNull RelativeLayout rlCallDelayedRemindTime, @NonNull RelativeLayout rlEndCall) {
    this.rootView = rootView;
    this.back = back;
    this.callDelayedRemindSwitch = callDelayedRemindSwitch;
    this.callDelayedRemindTime = callDelayedRemindTime;
    this.callRemindSwitch = callRemindSwitch;
    this.endCallSwitch = endCallSwitch;
    this.rlCallDelayedRemind = rlCallDelayedRemind;
    this.rlCallDelayedRemindTime = rlCallDelayedRemindTime;
    this.rlEndCall = rlEndCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added to
    // parent here instead, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_call_remind_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallRemindSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so the failure path knows which view was missing. If
    // call_delayed_remind_time is absent, back and call_delayed_remind_switch are found first,
    // then the break leaves id at R.id.call_delayed_remind_time.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call_delayed_remind_switch;
      ImageView callDelayedRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callDelayedRemindSwitch == null) {
        break missingId;
      }

      id = R.id.call_delayed_remind_time;
      TextView callDelayedRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (callDelayedRemindTime == null) {
        break missingId;
      }

      id = R.id.call_remind_switch;
      ImageView callRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (callRemindSwitch == null) {
        break missingId;
      }

      id = R.id.end_call_switch;
      ImageView endCallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (endCallSwitch == null) {
        break missingId;
      }

      id = R.id.rl_call_delayed_remind;
      RelativeLayout rlCallDelayedRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlCallDelayedRemind == null) {
        break missingId;
      }

      id = R.id.rl_call_delayed_remind_time;
      RelativeLayout rlCallDelayedRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCallDelayedRemindTime == null) {
        break missingId;
      }

      id = R.id.rl_end_call;
      RelativeLayout rlEndCall = ViewBindings.findChildViewById(rootView, id);
      if (rlEndCall == null) {
        break missingId;
      }

      // Eight successful lookups lead here, and the root view itself is cast to LinearLayout.
      return new ActivityCallRemindSettingBinding((LinearLayout) rootView, back, callDelayedRemindSwitch, callDelayedRemindTime, callRemindSwitch, endCallSwitch, rlCallDelayedRemind, rlCallDelayedRemindTime, rlEndCall);
    }
    // Converts the numeric id to its package-qualified resource name, so a missing rl_end_call
    // gives a message ending in id/rl_end_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
