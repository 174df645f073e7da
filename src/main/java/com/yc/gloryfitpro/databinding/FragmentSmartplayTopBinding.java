/*
 * Binds the views of the fragment_smartplay_top layout to typed final fields so callers can use
 * each view without looking it up themselves. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up all eleven child views by id in a fixed order and calls
 * the private constructor only once every lookup has succeeded. A caller that already holds an
 * inflated tree can call bind directly. All fields are set once, so an instance stays tied to the
 * single tree it was bound from.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSmartplayTopBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reachable only through getRoot; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bleVersion;

  @NonNull
  public final TextView bleVersionDes;

  @NonNull
  public final ImageView iconDisconnectionBand;

  @NonNull
  public final ImageView ivBatteryLevel;

  @NonNull
  public final ImageView ivDeviceActualWatchPicture;

  @NonNull
  public final RelativeLayout rlConnectStatus;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceValue;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMacValue;

  /**
   * Private so that bind is the only way to get an instance, which ensures every argument was
   * actually found and is non-null.
   */
  private FragmentSmartplayTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView bleVersion,
      @NonNull TextView bleVersionDes, @NonNull ImageView iconDisconnectionBand,
      @NonNull ImageView ivBatteryLevel, @NonNull ImageView ivDeviceActualWatchPicture,
      @NonNull RelativeLayout rlConnectStatus, @NonNull TextView tvBatteryValue,
      @NonNull TextView tvConnectStatus, @NonNull TextView tvDeviceValue, @NonNull TextView tvMac,
      @NonNull TextView tvMacValue) {
    this.rootView = rootView;
    this.bleVersion = bleVersion;
    this.bleVersionDes = bleVersionDes;
    this.iconDisconnectionBand = iconDisconnectionBand;
    this.ivBatteryLevel = ivBatteryLevel;
    this.ivDeviceActualWatchPicture = ivDeviceActualWatchPicture;
    this.rlConnectStatus = rlConnectStatus;
    this.tvBatteryValue = tvBatteryValue;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceValue = tvDeviceValue;
    this.tvMac = tvMac;
    this.tvMacValue = tvMacValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartplayTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and the returned tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartplayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters;
    // attaching is done by hand just below, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smartplay_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSmartplayTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so any break out of this block leaves id naming
    // the view that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ble_version;
      TextView bleVersion = ViewBindings.findChildViewById(rootView, id);
      if (bleVersion == null) {
        break missingId;
      }

      id = R.id.ble_version_des;
      TextView bleVersionDes = ViewBindings.findChildViewById(rootView, id);
      if (bleVersionDes == null) {
        break missingId;
      }

      id = R.id.icon_disconnection_band;
      ImageView iconDisconnectionBand = ViewBindings.findChildViewById(rootView, id);
      if (iconDisconnectionBand == null) {
        break missingId;
      }

      id = R.id.iv_battery_level;
      ImageView ivBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryLevel == null) {
        break missingId;
      }

      id = R.id.ivDeviceActualWatchPicture;
      ImageView ivDeviceActualWatchPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceActualWatchPicture == null) {
        break missingId;
      }

      id = R.id.rl_connect_status;
      // The lookup's result is cast to the declared type, so a view of some other type with this
      // id fails here with ClassCastException instead of yielding null.
      RelativeLayout rlConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView tvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_value;
      TextView tvDeviceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceValue == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_mac_value;
      TextView tvMacValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMacValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; the cast requires the inflated root
      // to be a RelativeLayout.
      return new FragmentSmartplayTopBinding((RelativeLayout) rootView, bleVersion, bleVersionDes,
          iconDisconnectionBand, ivBatteryLevel, ivDeviceActualWatchPicture, rlConnectStatus,
          tvBatteryValue, tvConnectStatus, tvDeviceValue, tvMac, tvMacValue);
    }
    // Example: if tv_mac is absent, the block breaks with id set to that id, and the message ends
    // with its full resource name in package:type/entry form, ending in id/tv_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
