/*
 * Binds the activity_device_bp_setting layout, giving typed access to a back image, a cycle value
 * text, an auto-test switch image and a test-circle row under a LinearLayout root. Inflation
 * builds the view tree and passes its root to bind, which finds all four views by id in order and
 * constructs the binding only when every one exists. The first id that cannot be found is reported
 * in a NullPointerException.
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

public final class ActivityDeviceBpSettingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the four public fields are the children found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cycleValue;

  @NonNull
  public final ImageView oxygenAutoTestSwitch;

  @NonNull
  public final RelativeLayout rlTestCircle;

  private ActivityDeviceBpSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView cycleValue, @NonNull ImageView oxygenAutoTestSwitch, @NonNull RelativeLayout rlTestCircle) {
    this.rootView = rootView;
    this.back = back;
    this.cycleValue = cycleValue;
    this.oxygenAutoTestSwitch = oxygenAutoTestSwitch;
    this.rlTestCircle = rlTestCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the view is added by hand just
    // below, so it is not added twice.
    View root = inflater.inflate(R.layout.activity_device_bp_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBpSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the missing view; for
    // example, with back found and cycle_value missing, the exception names cycle_value.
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

      id = R.id.oxygen_auto_test_switch;
      ImageView oxygenAutoTestSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oxygenAutoTestSwitch == null) {
        break missingId;
      }

      id = R.id.rl_test_circle;
      RelativeLayout rlTestCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlTestCircle == null) {
        break missingId;
      }

      // All four lookups succeeded; casting rootView throws ClassCastException when the root is
      // not a LinearLayout.
      return new ActivityDeviceBpSettingBinding((LinearLayout) rootView, back, cycleValue, oxygenAutoTestSwitch, rlTestCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never get a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
