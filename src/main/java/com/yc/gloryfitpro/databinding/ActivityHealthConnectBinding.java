/*
 * Binds the four views of the activity_health_connect layout, an ImageView, a CheckBox and two
 * rows, to final typed fields. Both inflate methods hand the inflated root to bind, which checks
 * the ids in order and builds the object only if every one is found.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityHealthConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbHealthConnectSwitch;

  @NonNull
  public final RelativeLayout rlHealthConnectPermission;

  @NonNull
  public final RelativeLayout rlHealthConnectSwitch;

  /**
   * Private and called only by bind, so each argument has already passed a null check.
   */
  private ActivityHealthConnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull CheckBox cbHealthConnectSwitch, @NonNull RelativeLayout rlHealthConnectPermission, @NonNull RelativeLayout rlHealthConnectSwitch) {
    this.rootView = rootView;
    this.back = back;
    this.cbHealthConnectSwitch = cbHealthConnectSwitch;
    this.rlHealthConnectPermission = rlHealthConnectPermission;
    this.rlHealthConnectSwitch = rlHealthConnectSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; a true
    // attachToParent still needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_health_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so at a break it holds the first missing id, in the order
    // back, cb_health_connect_switch, rl_health_connect_permission, rl_health_connect_switch.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cb_health_connect_switch;
      CheckBox cbHealthConnectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbHealthConnectSwitch == null) {
        break missingId;
      }

      id = R.id.rl_health_connect_permission;
      RelativeLayout rlHealthConnectPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthConnectPermission == null) {
        break missingId;
      }

      id = R.id.rl_health_connect_switch;
      RelativeLayout rlHealthConnectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthConnectSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityHealthConnectBinding((LinearLayout) rootView, back, cbHealthConnectSwitch, rlHealthConnectPermission, rlHealthConnectSwitch);
    }
    // Example: if back is present but cb_health_connect_switch is not, the message ends with
    // cb_health_connect_switch's resource name, in the form package:id/cb_health_connect_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
