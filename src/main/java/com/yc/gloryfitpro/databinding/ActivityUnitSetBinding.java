/*
 * Exposes the views of the activity_unit_set layout as typed fields: a back ImageView, then twelve
 * ImageView and twelve RelativeLayout fields whose names match in pairs, such as iv12Hour with
 * rl12Hour and ivCelsius with rlCelsius. inflate builds the tree and calls bind, which looks up
 * all twenty-five ids and throws on the first absent one. Otherwise it hands the views, with the
 * LinearLayout root, to the private constructor. There are no nested bindings here; every field is
 * a view taken straight from the tree.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityUnitSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id named back; ViewBindings.findChildViewById searches inside rootView, so
   * this must be a descendant of the root, not the root itself.
   */
  @NonNull
  public final ImageView back;

  /**
   * Each ImageView is found by its own id, independently of the RelativeLayout with the matching
   * suffix, so every pair needs both ids present in the layout.
   */
  @NonNull
  public final ImageView iv12Hour;

  @NonNull
  public final ImageView iv24Hour;

  @NonNull
  public final ImageView ivCelsius;

  @NonNull
  public final ImageView ivFahrenheit;

  @NonNull
  public final ImageView ivInch;

  @NonNull
  public final ImageView ivKilograms;

  @NonNull
  public final ImageView ivMetric;

  @NonNull
  public final ImageView ivMonday;

  @NonNull
  public final ImageView ivPounds;

  @NonNull
  public final ImageView ivSaturday;

  @NonNull
  public final ImageView ivSunday;

  @NonNull
  public final ImageView ivTimeFormatSystem;

  /**
   * The RelativeLayout fields follow the same suffix order as the ImageView fields above, which is
   * also the order bind checks them in.
   */
  @NonNull
  public final RelativeLayout rl12Hour;

  @NonNull
  public final RelativeLayout rl24Hour;

  @NonNull
  public final RelativeLayout rlCelsius;

  @NonNull
  public final RelativeLayout rlFahrenheit;

  @NonNull
  public final RelativeLayout rlInch;

  @NonNull
  public final RelativeLayout rlKilograms;

  @NonNull
  public final RelativeLayout rlMetric;

  @NonNull
  public final RelativeLayout rlMonday;

  @NonNull
  public final RelativeLayout rlPounds;

  @NonNull
  public final RelativeLayout rlSaturday;

  @NonNull
  public final RelativeLayout rlSunday;

  @NonNull
  public final RelativeLayout rlTimeFormatSystem;

  /**
   * Private and called only from bind once every view was found. Twelve ImageView parameters after
   * back are followed by twelve RelativeLayout parameters in the same suffix order; since they
   * share types, a swapped argument would compile and bind the wrong view to a field.
   */
  private ActivityUnitSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView iv12Hour, @NonNull ImageView iv24Hour, @NonNull ImageView ivCelsius, @NonNull ImageView ivFahrenheit, @NonNull ImageView ivInch, @NonNull ImageView ivKilograms, @NonNull ImageView ivMetric, @NonNull ImageView ivMonday, @NonNull ImageView ivPounds, @NonNull ImageView ivSaturday, @NonNull ImageView ivSunday, @NonNull ImageView ivTimeFormatSystem, @NonNull RelativeLayout rl12Hour, @NonNull RelativeLayout rl24Hour, @NonNull RelativeLayout rlCelsius, @NonNull RelativeLayout rlFahrenheit, @NonNull RelativeLayout rlInch, @NonNull RelativeLayout rlKilograms, @NonNull RelativeLayout rlMetric, @NonNull RelativeLayout rlMonday, @NonNull RelativeLayout rlPounds, @NonNull RelativeLayout rlSaturday, @NonNull RelativeLayout rlSunday, @NonNull RelativeLayout rlTimeFormatSystem) {
    this.rootView = rootView;
    this.back = back;
    this.iv12Hour = iv12Hour;
    this.iv24Hour = iv24Hour;
    this.ivCelsius = ivCelsius;
    this.ivFahrenheit = ivFahrenheit;
    this.ivInch = ivInch;
    this.ivKilograms = ivKilograms;
    this.ivMetric = ivMetric;
    this.ivMonday = ivMonday;
    this.ivPounds = ivPounds;
    this.ivSaturday = ivSaturday;
    this.ivSunday = ivSunday;
    this.ivTimeFormatSystem = ivTimeFormatSystem;
    this.rl12Hour = rl12Hour;
    this.rl24Hour = rl24Hour;
    this.rlCelsius = rlCelsius;
    this.rlFahrenheit = rlFahrenheit;
    this.rlInch = rlInch;
    this.rlKilograms = rlKilograms;
    this.rlMetric = rlMetric;
    this.rlMonday = rlMonday;
    this.rlPounds = rlPounds;
    this.rlSaturday = rlSaturday;
    this.rlSunday = rlSunday;
    this.rlTimeFormatSystem = rlTimeFormatSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds getRoot() to a hierarchy and the
    // root keeps no container layout parameters until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that addView below is the only attaching step and bind
    // gets the layout's root; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_unit_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run back first, then all twelve iv_ ids, then all twelve rl_ ids, each setting id
    // before searching. If only rl_sunday were absent, the twenty-three lookups before it would
    // succeed and control would leave the block with id equal to R.id.rl_sunday, which is then
    // reported.
    missingId: {
      id = R.id.back;
      // The type is inferred from the variable, so a view under this id that is not an ImageView
      // fails with ClassCastException instead of returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_12_hour;
      ImageView iv12Hour = ViewBindings.findChildViewById(rootView, id);
      if (iv12Hour == null) {
        break missingId;
      }

      id = R.id.iv_24_hour;
      ImageView iv24Hour = ViewBindings.findChildViewById(rootView, id);
      if (iv24Hour == null) {
        break missingId;
      }

      id = R.id.iv_celsius;
      ImageView ivCelsius = ViewBindings.findChildViewById(rootView, id);
      if (ivCelsius == null) {
        break missingId;
      }

      id = R.id.iv_fahrenheit;
      ImageView ivFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (ivFahrenheit == null) {
        break missingId;
      }

      id = R.id.iv_inch;
      ImageView ivInch = ViewBindings.findChildViewById(rootView, id);
      if (ivInch == null) {
        break missingId;
      }

      id = R.id.iv_kilograms;
      ImageView ivKilograms = ViewBindings.findChildViewById(rootView, id);
      if (ivKilograms == null) {
        break missingId;
      }

      id = R.id.iv_metric;
      ImageView ivMetric = ViewBindings.findChildViewById(rootView, id);
      if (ivMetric == null) {
        break missingId;
      }

      id = R.id.iv_monday;
      ImageView ivMonday = ViewBindings.findChildViewById(rootView, id);
      if (ivMonday == null) {
        break missingId;
      }

      id = R.id.iv_pounds;
      ImageView ivPounds = ViewBindings.findChildViewById(rootView, id);
      if (ivPounds == null) {
        break missingId;
      }

      id = R.id.iv_saturday;
      ImageView ivSaturday = ViewBindings.findChildViewById(rootView, id);
      if (ivSaturday == null) {
        break missingId;
      }

      id = R.id.iv_sunday;
      ImageView ivSunday = ViewBindings.findChildViewById(rootView, id);
      if (ivSunday == null) {
        break missingId;
      }

      id = R.id.iv_time_format_system;
      ImageView ivTimeFormatSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeFormatSystem == null) {
        break missingId;
      }

      // From here the same suffixes are checked again for the RelativeLayout views, so a missing
      // iv_ id is always reported before any missing rl_ id.
      id = R.id.rl_12_hour;
      RelativeLayout rl12Hour = ViewBindings.findChildViewById(rootView, id);
      if (rl12Hour == null) {
        break missingId;
      }

      id = R.id.rl_24_hour;
      RelativeLayout rl24Hour = ViewBindings.findChildViewById(rootView, id);
      if (rl24Hour == null) {
        break missingId;
      }

      id = R.id.rl_celsius;
      RelativeLayout rlCelsius = ViewBindings.findChildViewById(rootView, id);
      if (rlCelsius == null) {
        break missingId;
      }

      id = R.id.rl_fahrenheit;
      RelativeLayout rlFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (rlFahrenheit == null) {
        break missingId;
      }

      id = R.id.rl_inch;
      RelativeLayout rlInch = ViewBindings.findChildViewById(rootView, id);
      if (rlInch == null) {
        break missingId;
      }

      id = R.id.rl_kilograms;
      RelativeLayout rlKilograms = ViewBindings.findChildViewById(rootView, id);
      if (rlKilograms == null) {
        break missingId;
      }

      id = R.id.rl_metric;
      RelativeLayout rlMetric = ViewBindings.findChildViewById(rootView, id);
      if (rlMetric == null) {
        break missingId;
      }

      id = R.id.rl_monday;
      RelativeLayout rlMonday = ViewBindings.findChildViewById(rootView, id);
      if (rlMonday == null) {
        break missingId;
      }

      id = R.id.rl_pounds;
      RelativeLayout rlPounds = ViewBindings.findChildViewById(rootView, id);
      if (rlPounds == null) {
        break missingId;
      }

      id = R.id.rl_saturday;
      RelativeLayout rlSaturday = ViewBindings.findChildViewById(rootView, id);
      if (rlSaturday == null) {
        break missingId;
      }

      id = R.id.rl_sunday;
      RelativeLayout rlSunday = ViewBindings.findChildViewById(rootView, id);
      if (rlSunday == null) {
        break missingId;
      }

      id = R.id.rl_time_format_system;
      RelativeLayout rlTimeFormatSystem = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeFormatSystem == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new ActivityUnitSetBinding((LinearLayout) rootView, back, iv12Hour, iv24Hour, ivCelsius, ivFahrenheit, ivInch, ivKilograms, ivMetric, ivMonday, ivPounds, ivSaturday, ivSunday, ivTimeFormatSystem, rl12Hour, rl24Hour, rlCelsius, rlFahrenheit, rlInch, rlKilograms, rlMetric, rlMonday, rlPounds, rlSaturday, rlSunday, rlTimeFormatSystem);
    }
    // getResourceName turns the failing id into its full name, package:id/entry, which becomes the
    // end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
