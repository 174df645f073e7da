/*
 * Connects the activity_permission_settings layout to typed fields. A caller either inflates the
 * layout with one of the two inflate methods or passes an existing view tree to bind, and both
 * routes end in bind. bind looks up twenty-two child views by resource id in a fixed order and
 * throws at the first one that is absent. Otherwise it passes the root and every found view to the
 * private constructor. The result cannot be changed: getRoot returns the LinearLayout to show on
 * screen, and the public fields expose the back image, nine status text views and twelve row
 * layouts.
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

/**
 * Every reference is set once in the constructor and nothing here reassigns or clears it, so the
 * views stay reachable for as long as the binding object is.
 */
public final class ActivityPermissionSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Nine status text views follow. Of the twelve row layouts further down, accessibility,
   * background activity and call phone have no status field with a matching name.
   */
  @NonNull
  public final TextView permissionCallLogStatus;

  @NonNull
  public final TextView permissionCameraStatus;

  @NonNull
  public final TextView permissionContactsStatus;

  @NonNull
  public final TextView permissionLocationStatus;

  @NonNull
  public final TextView permissionNotificationStatus;

  @NonNull
  public final TextView permissionPhoneStateStatus;

  @NonNull
  public final TextView permissionReceiveSmsStatus;

  @NonNull
  public final TextView permissionStatusBarAndNotificationStatus;

  @NonNull
  public final TextView permissionStorageStatus;

  /**
   * Row layouts; every one is required, so removing any of these ids from the layout makes bind
   * throw.
   */
  @NonNull
  public final RelativeLayout rlPermissionAccessibility;

  @NonNull
  public final RelativeLayout rlPermissionBackgroundActivity;

  @NonNull
  public final RelativeLayout rlPermissionCallLog;

  @NonNull
  public final RelativeLayout rlPermissionCallPhone;

  @NonNull
  public final RelativeLayout rlPermissionCamera;

  @NonNull
  public final RelativeLayout rlPermissionContacts;

  @NonNull
  public final RelativeLayout rlPermissionLocation;

  @NonNull
  public final RelativeLayout rlPermissionNotification;

  @NonNull
  public final RelativeLayout rlPermissionPhoneState;

  @NonNull
  public final RelativeLayout rlPermissionReceiveSms;

  @NonNull
  public final RelativeLayout rlPermissionStatusBarAndNotification;

  @NonNull
  public final RelativeLayout rlPermissionStorage;

  private ActivityPermissionSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView permissionCallLogStatus, @NonNull TextView permissionCameraStatus, @NonNull TextView permissionContactsStatus, @NonNull TextView permissionLocationStatus, @NonNull TextView permissionNotificationStatus, @NonNull TextView permissionPhoneStateStatus, @NonNull TextView permissionReceiveSmsStatus, @NonNull TextView permissionStatusBarAndNotificationStatus, @NonNull TextView permissionStorageStatus, @NonNull RelativeLayout rlPermissionAccessibility, @NonNull RelativeLayout rlPermissionBackgroundActivity, @NonNull RelativeLayout rlPermissionCallLog, @NonNull RelativeLayout rlPermissionCallPhone, @NonNull RelativeLayout rlPermissionCamera, @NonNull RelativeLayout rlPermissionContacts, @NonNull RelativeLayout rlPermissionLocation, @NonNull RelativeLayout rlPermissionNotification, @NonNull RelativeLayout rlPermissionPhoneState, @NonNull RelativeLayout rlPermissionReceiveSms, @NonNull RelativeLayout rlPermissionStatusBarAndNotification, @NonNull RelativeLayout rlPermissionStorage) {
    this.rootView = rootView;
    this.back = back;
    this.permissionCallLogStatus = permissionCallLogStatus;
    this.permissionCameraStatus = permissionCameraStatus;
    this.permissionContactsStatus = permissionContactsStatus;
    this.permissionLocationStatus = permissionLocationStatus;
    this.permissionNotificationStatus = permissionNotificationStatus;
    this.permissionPhoneStateStatus = permissionPhoneStateStatus;
    this.permissionReceiveSmsStatus = permissionReceiveSmsStatus;
    this.permissionStatusBarAndNotificationStatus = permissionStatusBarAndNotificationStatus;
    this.permissionStorageStatus = permissionStorageStatus;
    this.rlPermissionAccessibility = rlPermissionAccessibility;
    this.rlPermissionBackgroundActivity = rlPermissionBackgroundActivity;
    this.rlPermissionCallLog = rlPermissionCallLog;
    this.rlPermissionCallPhone = rlPermissionCallPhone;
    this.rlPermissionCamera = rlPermissionCamera;
    this.rlPermissionContacts = rlPermissionContacts;
    this.rlPermissionLocation = rlPermissionLocation;
    this.rlPermissionNotification = rlPermissionNotification;
    this.rlPermissionPhoneState = rlPermissionPhoneState;
    this.rlPermissionReceiveSms = rlPermissionReceiveSms;
    this.rlPermissionStatusBarAndNotification = rlPermissionStatusBarAndNotification;
    this.rlPermissionStorage = rlPermissionStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root layout_ attributes are not turned into LayoutParams and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate, so the returned view is the layout root rather
   * than the parent; a given parent only supplies LayoutParams. Attaching is then done with
   * addView, which means attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static ActivityPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes end here, so a layout that lacks a required id fails the same way
    // whichever entry point is used.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout, for instance one already set as content.
   * Each step writes its resource id into id before searching, so when a search returns null, the
   * break leaves the block with id still naming the absent view.
   */
  @NonNull
  public static ActivityPermissionSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins. If both back and
      // permission_camera_status were absent, only back would be reported, because the break
      // happens before the camera lookup runs.
      id = R.id.back;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view carries the id. The found view is cast to the declared type on assignment, so a view
      // of another class under this id fails here with ClassCastException instead of the
      // missing-id error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.permission_call_log_status;
      TextView permissionCallLogStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionCallLogStatus == null) {
        break missingId;
      }

      id = R.id.permission_camera_status;
      TextView permissionCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionCameraStatus == null) {
        break missingId;
      }

      id = R.id.permission_contacts_status;
      TextView permissionContactsStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionContactsStatus == null) {
        break missingId;
      }

      id = R.id.permission_location_status;
      TextView permissionLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocationStatus == null) {
        break missingId;
      }

      id = R.id.permission_notification_status;
      TextView permissionNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationStatus == null) {
        break missingId;
      }

      id = R.id.permission_phone_state_status;
      TextView permissionPhoneStateStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhoneStateStatus == null) {
        break missingId;
      }

      id = R.id.permission_receive_sms_status;
      TextView permissionReceiveSmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionReceiveSmsStatus == null) {
        break missingId;
      }

      id = R.id.permission_status_bar_and_notification_status;
      TextView permissionStatusBarAndNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionStatusBarAndNotificationStatus == null) {
        break missingId;
      }

      id = R.id.permission_storage_status;
      TextView permissionStorageStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionStorageStatus == null) {
        break missingId;
      }

      id = R.id.rl_permission_accessibility;
      RelativeLayout rlPermissionAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionAccessibility == null) {
        break missingId;
      }

      id = R.id.rl_permission_background_activity;
      RelativeLayout rlPermissionBackgroundActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionBackgroundActivity == null) {
        break missingId;
      }

      id = R.id.rl_permission_call_log;
      RelativeLayout rlPermissionCallLog = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionCallLog == null) {
        break missingId;
      }

      id = R.id.rl_permission_call_phone;
      RelativeLayout rlPermissionCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionCallPhone == null) {
        break missingId;
      }

      id = R.id.rl_permission_camera;
      RelativeLayout rlPermissionCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionCamera == null) {
        break missingId;
      }

      id = R.id.rl_permission_contacts;
      RelativeLayout rlPermissionContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionContacts == null) {
        break missingId;
      }

      id = R.id.rl_permission_location;
      RelativeLayout rlPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionLocation == null) {
        break missingId;
      }

      id = R.id.rl_permission_notification;
      RelativeLayout rlPermissionNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionNotification == null) {
        break missingId;
      }

      id = R.id.rl_permission_phone_state;
      RelativeLayout rlPermissionPhoneState = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionPhoneState == null) {
        break missingId;
      }

      id = R.id.rl_permission_receive_sms;
      RelativeLayout rlPermissionReceiveSms = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionReceiveSms == null) {
        break missingId;
      }

      id = R.id.rl_permission_status_bar_and_notification;
      RelativeLayout rlPermissionStatusBarAndNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionStatusBarAndNotification == null) {
        break missingId;
      }

      id = R.id.rl_permission_storage;
      RelativeLayout rlPermissionStorage = ViewBindings.findChildViewById(rootView, id);
      if (rlPermissionStorage == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast requires the root itself to
      // be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityPermissionSettingsBinding((LinearLayout) rootView, back, permissionCallLogStatus, permissionCameraStatus, permissionContactsStatus, permissionLocationStatus, permissionNotificationStatus, permissionPhoneStateStatus, permissionReceiveSmsStatus, permissionStatusBarAndNotificationStatus, permissionStorageStatus, rlPermissionAccessibility, rlPermissionBackgroundActivity, rlPermissionCallLog, rlPermissionCallPhone, rlPermissionCamera, rlPermissionContacts, rlPermissionLocation, rlPermissionNotification, rlPermissionPhoneState, rlPermissionReceiveSms, rlPermissionStatusBarAndNotification, rlPermissionStorage);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
