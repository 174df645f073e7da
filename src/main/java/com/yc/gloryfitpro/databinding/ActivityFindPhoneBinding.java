/*
 * Binds the four views of the activity_find_phone layout to final typed fields. The object is
 * reached through either inflate method or through bind, and bind refuses to build it when any of
 * the four ids is absent under the root.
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

public final class ActivityFindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlFloatingWindowPermission;

  @NonNull
  public final ImageView switchStatus;

  @NonNull
  public final TextView tvNoticePermissionStatus;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private ActivityFindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlFloatingWindowPermission, @NonNull ImageView switchStatus, @NonNull TextView tvNoticePermissionStatus) {
    this.rootView = rootView;
    this.back = back;
    this.rlFloatingWindowPermission = rlFloatingWindowPermission;
    this.switchStatus = switchStatus;
    this.tvNoticePermissionStatus = tvNoticePermissionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container's layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so root stays the layout itself for
    // bind. A true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_find_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it names the first missing view, in
    // the order back, rl_floating_window_permission, switch_status, tv_notice_permission_status.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_floating_window_permission;
      RelativeLayout rlFloatingWindowPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatingWindowPermission == null) {
        break missingId;
      }

      id = R.id.switch_status;
      ImageView switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.tv_notice_permission_status;
      TextView tvNoticePermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticePermissionStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFindPhoneBinding((LinearLayout) rootView, back, rlFloatingWindowPermission, switchStatus, tvNoticePermissionStatus);
    }
    // Example: if back and rl_floating_window_permission are found but switch_status is not, the
    // exception message ends with switch_status's resource name, in the form
    // package:id/switch_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
