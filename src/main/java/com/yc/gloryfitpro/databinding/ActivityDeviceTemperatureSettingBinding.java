/*
 * Wraps the activity_device_temperature_setting layout in a typed holder: inflate builds the view
 * tree and passes its root to bind, which finds the single required TextView and either returns a
 * binding or throws a NullPointerException naming the missing id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityDeviceTemperatureSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTemperatureSettingTitle;

  private ActivityDeviceTemperatureSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTemperatureSettingTitle) {
    this.rootView = rootView;
    this.tvTemperatureSettingTitle = tvTemperatureSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // on the root. It also means bind gets the layout's own root rather than the parent. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_temperature_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTemperatureSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_temperature_setting_title;
      TextView tvTemperatureSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSettingTitle == null) {
        break missingId;
      }

      // This cast holds only while the layout's root element is a LinearLayout; any other root
      // class throws ClassCastException here.
      return new ActivityDeviceTemperatureSettingBinding((LinearLayout) rootView, tvTemperatureSettingTitle);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
