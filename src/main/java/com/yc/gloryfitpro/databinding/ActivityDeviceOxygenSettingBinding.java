/*
 * Binds the activity_device_oxygen_setting layout, giving typed access to ten child views under a
 * LinearLayout root: three images, three RelativeLayouts and four text views. Both inflate
 * overloads feed the inflated root to bind, which searches the ten ids in a fixed order, stops at
 * the first one it does not find and throws a NullPointerException naming it. Only when all ten
 * are found does the private constructor run, so every public field is non-null on any instance
 * that exists.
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

public final class ActivityDeviceOxygenSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cycleValue;

  @NonNull
  public final ImageView lowestOxygenSwitch;

  @NonNull
  public final ImageView oxygenAutoTestSwitch;

  @NonNull
  public final RelativeLayout rlSetLowestOxygen;

  @NonNull
  public final RelativeLayout rlTestCircle;

  @NonNull
  public final RelativeLayout rlTimePeriod;

  @NonNull
  public final TextView timePeriod;

  @NonNull
  public final TextView timePeriodValue;

  @NonNull
  public final TextView tvLowestOxygenValue;

  /**
   * Takes the views in the same order bind finds them; being private, it is reached only after
   * every lookup has passed.
   */
  private ActivityDeviceOxygenSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView cycleValue, @NonNull ImageView lowestOxygenSwitch, @NonNull ImageView oxygenAutoTestSwitch, @NonNull RelativeLayout rlSetLowestOxygen, @NonNull RelativeLayout rlTestCircle, @NonNull RelativeLayout rlTimePeriod, @NonNull TextView timePeriod, @NonNull TextView timePeriodValue, @NonNull TextView tvLowestOxygenValue) {
    this.rootView = rootView;
    this.back = back;
    this.cycleValue = cycleValue;
    this.lowestOxygenSwitch = lowestOxygenSwitch;
    this.oxygenAutoTestSwitch = oxygenAutoTestSwitch;
    this.rlSetLowestOxygen = rlSetLowestOxygen;
    this.rlTestCircle = rlTestCircle;
    this.rlTimePeriod = rlTimePeriod;
    this.timePeriod = timePeriod;
    this.timePeriodValue = timePeriodValue;
    this.tvLowestOxygenValue = tvLowestOxygenValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOxygenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and false, so the
    // result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOxygenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means the returned root is always the
    // inflated layout itself, never the parent, whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_device_oxygen_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a missing id in the layout surfaces as an
    // exception from inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOxygenSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups in order, with id updated before each; for example, when the first five are
    // found and rl_test_circle is not, the break leaves id at rl_test_circle and the remaining
    // four are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cycle_value;
      TextView cycleValue = ViewBindings.findChildViewById(rootView, id);
      if (cycleValue == null) {
        break missingId;
      }

      id = R.id.lowest_oxygen_switch;
      ImageView lowestOxygenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lowestOxygenSwitch == null) {
        break missingId;
      }

      id = R.id.oxygen_auto_test_switch;
      ImageView oxygenAutoTestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oxygenAutoTestSwitch == null) {
        break missingId;
      }

      id = R.id.rl_set_lowest_oxygen;
      RelativeLayout rlSetLowestOxygen = ViewBindings.findChildViewById(rootView, id);
      if (rlSetLowestOxygen == null) {
        break missingId;
      }

      id = R.id.rl_test_circle;
      RelativeLayout rlTestCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestCircle == null) {
        break missingId;
      }

      id = R.id.rl_time_period;
      RelativeLayout rlTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (rlTimePeriod == null) {
        break missingId;
      }

      id = R.id.time_period;
      TextView timePeriod = ViewBindings.findChildViewById(rootView, id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.time_period_value;
      TextView timePeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodValue == null) {
        break missingId;
      }

      id = R.id.tv_lowest_oxygen_value;
      TextView tvLowestOxygenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestOxygenValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityDeviceOxygenSettingBinding((LinearLayout) rootView, back, cycleValue, lowestOxygenSwitch, oxygenAutoTestSwitch, rlSetLowestOxygen, rlTestCircle, rlTimePeriod, timePeriod, timePeriodValue, tvLowestOxygenValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller gets either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
