/*
 * Gives typed references to the four views of activity_sms_remind_setting: the back image, the
 * rlSmsPermission row, the sms_remind_switch image and the tv_sms_title text. inflate creates the
 * tree and passes it to bind, and bind can also wrap a tree the caller inflated. Every reference
 * is final and set once, so a binding always refers to the tree it was built from.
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

public final class ActivitySmsRemindSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlSmsPermission;

  /**
   * Typed as ImageView, which keeps no checked or on/off state of its own, unlike a
   * CompoundButton.
   */
  @NonNull
  public final ImageView smsRemindSwitch;

  @NonNull
  public final TextView tvSmsTitle;

  private ActivitySmsRemindSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlSmsPermission, @NonNull ImageView smsRemindSwitch, @NonNull TextView tvSmsTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rlSmsPermission = rlSmsPermission;
    this.smsRemindSwitch = smsRemindSwitch;
    this.tvSmsTitle = tvSmsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout parameters from a container,
    // and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sms_remind_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsRemindSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order back, rlSmsPermission, sms_remind_switch, tv_sms_title, and the
    // first null decides the reported id. The ids mix camel case and snake case, and each field
    // name is the camel-case form of its id.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rlSmsPermission;
      RelativeLayout rlSmsPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsPermission == null) {
        break missingId;
      }

      id = R.id.sms_remind_switch;
      ImageView smsRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsRemindSwitch == null) {
        break missingId;
      }

      id = R.id.tv_sms_title;
      TextView tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new ActivitySmsRemindSettingBinding((LinearLayout) rootView, back, rlSmsPermission, smsRemindSwitch, tvSmsTitle);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
