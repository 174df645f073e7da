/*
 * Binds the activity_device_rate_setting layout, giving typed fields for thirteen child views
 * under a LinearLayout root: five images, three text views and five RelativeLayouts. Each inflate
 * overload produces a detached or attached root and hands it to bind, which looks up all thirteen
 * ids in a fixed order and throws a NullPointerException naming the first one that is missing. The
 * constructor is private and only bind calls it, so any instance has every field set.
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

public final class ActivityDeviceRateSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; the thirteen public fields are views found
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cycleValue;

  @NonNull
  public final ImageView heartYuSwitch;

  @NonNull
  public final ImageView highestRateSwitch;

  @NonNull
  public final TextView highestRateValue;

  @NonNull
  public final ImageView lowestRateSwitch;

  @NonNull
  public final TextView lowestRateValue;

  @NonNull
  public final ImageView rate24HourSwitch;

  @NonNull
  public final RelativeLayout rlHighestRate;

  /**
   * rlLowestRate and rlSetLowestRate are separate views with separate ids, as are rlHighestRate
   * and rlSetHighestRate; changing one pair does not affect the other.
   */
  @NonNull
  public final RelativeLayout rlLowestRate;

  @NonNull
  public final RelativeLayout rlSetHighestRate;

  @NonNull
  public final RelativeLayout rlSetLowestRate;

  @NonNull
  public final RelativeLayout rlTestCircle;

  @NonNull
  public final ImageView settingBack;

  /**
   * Parameter order follows bind's lookup order; being private, it only ever receives a fully
   * resolved set of views.
   */
  private ActivityDeviceRateSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView cycleValue, @NonNull ImageView heartYuSwitch, @NonNull ImageView highestRateSwitch, @NonNull TextView highestRateValue, @NonNull ImageView lowestRateSwitch, @NonNull TextView lowestRateValue, @NonNull ImageView rate24HourSwitch, @NonNull RelativeLayout rlHighestRate, @NonNull RelativeLayout rlLowestRate, @NonNull RelativeLayout rlSetHighestRate, @NonNull RelativeLayout rlSetLowestRate, @NonNull RelativeLayout rlTestCircle, @NonNull ImageView settingBack) {
    this.rootView = rootView;
    this.cycleValue = cycleValue;
    this.heartYuSwitch = heartYuSwitch;
    this.highestRateSwitch = highestRateSwitch;
    this.highestRateValue = highestRateValue;
    this.lowestRateSwitch = lowestRateSwitch;
    this.lowestRateValue = lowestRateValue;
    this.rate24HourSwitch = rate24HourSwitch;
    this.rlHighestRate = rlHighestRate;
    this.rlLowestRate = rlLowestRate;
    this.rlSetHighestRate = rlSetHighestRate;
    this.rlSetLowestRate = rlSetLowestRate;
    this.rlTestCircle = rlTestCircle;
    this.settingBack = settingBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated layout rather than the parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_device_rate_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRateSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches start at cycle_value and end at setting_back, with id set before each one; for
    // example, if heartYuSwitch is missing, only cycle_value has been found, the later eleven ids
    // are not searched and the message names heartYuSwitch.
    missingId: {
      id = R.id.cycle_value;
      TextView cycleValue = ViewBindings.findChildViewById(rootView, id);
      if (cycleValue == null) {
        break missingId;
      }

      id = R.id.heartYuSwitch;
      ImageView heartYuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartYuSwitch == null) {
        break missingId;
      }

      id = R.id.highest_rate_switch;
      ImageView highestRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (highestRateSwitch == null) {
        break missingId;
      }

      id = R.id.highest_rate_value;
      TextView highestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (highestRateValue == null) {
        break missingId;
      }

      id = R.id.lowest_rate_switch;
      ImageView lowestRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lowestRateSwitch == null) {
        break missingId;
      }

      id = R.id.lowest_rate_value;
      TextView lowestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (lowestRateValue == null) {
        break missingId;
      }

      id = R.id.rate_24_hour_switch;
      ImageView rate24HourSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rate24HourSwitch == null) {
        break missingId;
      }

      id = R.id.rl_highest_rate;
      RelativeLayout rlHighestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlHighestRate == null) {
        break missingId;
      }

      id = R.id.rl_lowest_rate;
      RelativeLayout rlLowestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlLowestRate == null) {
        break missingId;
      }

      id = R.id.rl_set_highest_rate;
      RelativeLayout rlSetHighestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlSetHighestRate == null) {
        break missingId;
      }

      id = R.id.rl_set_lowest_rate;
      RelativeLayout rlSetLowestRate = ViewBindings.findChildViewById(rootView, id);
      if (rlSetLowestRate == null) {
        break missingId;
      }

      id = R.id.rl_test_circle;
      RelativeLayout rlTestCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestCircle == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      // All thirteen views were found; the cast fails with ClassCastException if rootView is not a
      // LinearLayout.
      return new ActivityDeviceRateSettingBinding((LinearLayout) rootView, cycleValue, heartYuSwitch, highestRateSwitch, highestRateValue, lowestRateSwitch, lowestRateValue, rate24HourSwitch, rlHighestRate, rlLowestRate, rlSetHighestRate, rlSetLowestRate, rlTestCircle, settingBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, with the resource name of the failed id
    // appended to the prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
