/*
 * Connects the activity_screen_auto_light layout to two image views, a back image and the
 * raise-hand switch image. Either inflate method inflates the layout and passes it to bind. bind
 * checks both ids in order and throws at the first one missing; otherwise it returns a binding
 * whose getRoot is the LinearLayout root.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityScreenAutoLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as an ImageView, not a CompoundButton, so it holds no checked state of its own; any
   * on or off state must be kept elsewhere.
   */
  @NonNull
  public final ImageView raiseHandBrightScreenSwitch;

  private ActivityScreenAutoLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView raiseHandBrightScreenSwitch) {
    this.rootView = rootView;
    this.back = back;
    this.raiseHandBrightScreenSwitch = raiseHandBrightScreenSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenAutoLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityScreenAutoLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen_auto_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its search, so after a break id names the missing view, with back
   * reported first if both are absent.
   */
  @NonNull
  public static ActivityScreenAutoLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.raise_hand_bright_screen_switch;
      ImageView raiseHandBrightScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandBrightScreenSwitch == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityScreenAutoLightBinding((LinearLayout) rootView, back, raiseHandBrightScreenSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
