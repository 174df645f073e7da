/*
 * Turns the activity_app_remind layout into an object whose final fields point at five required
 * child views under a LinearLayout root. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which either
 * finds every view or throws, so a returned instance never holds a missing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAppRemindBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, the ViewBinding method callers use to
   * get the view to show.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout manuallyOpenNotificationPermissions;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout otherAppPushMessage;

  @NonNull
  public final TextView title;

  private ActivityAppRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout manuallyOpenNotificationPermissions, @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout otherAppPushMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.manuallyOpenNotificationPermissions = manuallyOpenNotificationPermissions;
    this.mRecyclerView = mRecyclerView;
    this.otherAppPushMessage = otherAppPushMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root get no LayoutParams from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching LayoutParams. Attaching is
    // always done by hand below, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. When a view is absent, the break leaves id set
    // to the first missing one in this fixed order. For example, if back is present but
    // manually_open_notification_permissions is absent, the exception names
    // manually_open_notification_permissions and no later id is checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.manually_open_notification_permissions;
      RelativeLayout manuallyOpenNotificationPermissions = ViewBindings.findChildViewById(rootView, id);
      if (manuallyOpenNotificationPermissions == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.other_app_push_message;
      RelativeLayout otherAppPushMessage = ViewBindings.findChildViewById(rootView, id);
      if (otherAppPushMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppRemindBinding((LinearLayout) rootView, back, manuallyOpenNotificationPermissions, mRecyclerView, otherAppPushMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
