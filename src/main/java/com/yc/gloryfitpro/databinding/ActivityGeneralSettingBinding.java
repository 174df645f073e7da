/*
 * Binds the fourteen views of the activity_general_setting layout, made up of an ImageView, text
 * views and clickable rows, to final typed fields. A caller either inflates the layout through one
 * of the two inflate methods or passes an existing root to bind. bind checks the ids one after
 * another and creates the object only if all fourteen are present under the root. Otherwise it
 * throws a NullPointerException naming the first absent id, and a root that is not a LinearLayout
 * fails the cast.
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
 * The constructor is private and called only from bind, so a built instance has no null view
 * fields.
 */
public final class ActivityGeneralSettingBinding implements ViewBinding {
  /**
   * Holds the root view bind received, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView braceletLanguage;

  @NonNull
  public final TextView doNotDisturbStatus;

  @NonNull
  public final TextView offScreenTimeValue;

  @NonNull
  public final TextView raiseHandBrightStatus;

  @NonNull
  public final RelativeLayout rlDoNotDisturb;

  @NonNull
  public final RelativeLayout rlFindBand;

  @NonNull
  public final RelativeLayout rlFindPhone;

  @NonNull
  public final RelativeLayout rlOffScreenTime;

  @NonNull
  public final RelativeLayout rlRaiseHandBrightScreen;

  @NonNull
  public final RelativeLayout rlSwitchBraceletLanguage;

  @NonNull
  public final RelativeLayout rlTakePicture;

  @NonNull
  public final RelativeLayout rlUnitSettings;

  @NonNull
  public final TextView tvUnitStatus;

  /**
   * Assigns each checked view once; the fields are final, so they never change after binding.
   */
  private ActivityGeneralSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView braceletLanguage, @NonNull TextView doNotDisturbStatus, @NonNull TextView offScreenTimeValue, @NonNull TextView raiseHandBrightStatus, @NonNull RelativeLayout rlDoNotDisturb, @NonNull RelativeLayout rlFindBand, @NonNull RelativeLayout rlFindPhone, @NonNull RelativeLayout rlOffScreenTime, @NonNull RelativeLayout rlRaiseHandBrightScreen, @NonNull RelativeLayout rlSwitchBraceletLanguage, @NonNull RelativeLayout rlTakePicture, @NonNull RelativeLayout rlUnitSettings, @NonNull TextView tvUnitStatus) {
    this.rootView = rootView;
    this.back = back;
    this.braceletLanguage = braceletLanguage;
    this.doNotDisturbStatus = doNotDisturbStatus;
    this.offScreenTimeValue = offScreenTimeValue;
    this.raiseHandBrightStatus = raiseHandBrightStatus;
    this.rlDoNotDisturb = rlDoNotDisturb;
    this.rlFindBand = rlFindBand;
    this.rlFindPhone = rlFindPhone;
    this.rlOffScreenTime = rlOffScreenTime;
    this.rlRaiseHandBrightScreen = rlRaiseHandBrightScreen;
    this.rlSwitchBraceletLanguage = rlSwitchBraceletLanguage;
    this.rlTakePicture = rlTakePicture;
    this.rlUnitSettings = rlUnitSettings;
    this.tvUnitStatus = tvUnitStatus;
  }

  /**
   * Returns the LinearLayout root rather than a plain View, which the ViewBinding interface allows
   * as a covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither sized by a
   * container nor added to one.
   */
  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout parameters but
    // returns the layout's root itself, which bind needs. Returning the parent would make bind
    // look up ids from the wrong view.
    View root = inflater.inflate(R.layout.activity_general_setting, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first sets id and then looks the view up, so at a break id holds exactly the id
    // that came back null. The order runs from back to tv_unit_status, and only the first gap is
    // reported.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no view with this id exists under rootView, and the
      // break below handles that case.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bracelet_language;
      TextView braceletLanguage = ViewBindings.findChildViewById(rootView, id);
      if (braceletLanguage == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_status;
      TextView doNotDisturbStatus = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbStatus == null) {
        break missingId;
      }

      id = R.id.off_screen_time_value;
      TextView offScreenTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (offScreenTimeValue == null) {
        break missingId;
      }

      id = R.id.raise_hand_bright_status;
      TextView raiseHandBrightStatus = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandBrightStatus == null) {
        break missingId;
      }

      id = R.id.rl_do_not_disturb;
      RelativeLayout rlDoNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rlDoNotDisturb == null) {
        break missingId;
      }

      id = R.id.rl_find_band;
      RelativeLayout rlFindBand = ViewBindings.findChildViewById(rootView, id);
      if (rlFindBand == null) {
        break missingId;
      }

      id = R.id.rl_find_phone;
      RelativeLayout rlFindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlFindPhone == null) {
        break missingId;
      }

      id = R.id.rl_off_screen_time;
      RelativeLayout rlOffScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (rlOffScreenTime == null) {
        break missingId;
      }

      id = R.id.rl_raise_hand_bright_screen;
      RelativeLayout rlRaiseHandBrightScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlRaiseHandBrightScreen == null) {
        break missingId;
      }

      id = R.id.rl_switch_bracelet_language;
      RelativeLayout rlSwitchBraceletLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchBraceletLanguage == null) {
        break missingId;
      }

      id = R.id.rl_take_picture;
      RelativeLayout rlTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePicture == null) {
        break missingId;
      }

      id = R.id.rl_unit_settings;
      RelativeLayout rlUnitSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlUnitSettings == null) {
        break missingId;
      }

      id = R.id.tv_unit_status;
      TextView tvUnitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is some other view type.
      return new ActivityGeneralSettingBinding((LinearLayout) rootView, back, braceletLanguage, doNotDisturbStatus, offScreenTimeValue, raiseHandBrightStatus, rlDoNotDisturb, rlFindBand, rlFindPhone, rlOffScreenTime, rlRaiseHandBrightScreen, rlSwitchBraceletLanguage, rlTakePicture, rlUnitSettings, tvUnitStatus);
    }
    // Example: if everything up to rl_find_band is found but rl_find_phone is missing, id equals
    // R.id.rl_find_phone and the message ends with its resource name, in the form
    // package:id/rl_find_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
