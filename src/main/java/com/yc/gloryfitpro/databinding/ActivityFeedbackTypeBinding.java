/*
 * Wraps the activity_feedback_type layout, exposing a back image and sixteen TextViews through
 * typed fields. The inflate overloads build the tree and pass its root to bind, which looks up all
 * seventeen ids in alphabetical id order before constructing the binding. The first id that
 * returns null ends the search and is reported in a NullPointerException, so no instance is
 * created with a view missing.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Only bind calls the private constructor, so all seventeen view fields of an instance are
 * non-null.
 */
public final class ActivityFeedbackTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvCharging;

  @NonNull
  public final TextView tvDeviceOtherQ;

  @NonNull
  public final TextView tvDial;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvOtherQ;

  @NonNull
  public final TextView tvOxy;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvSportOtherQ;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvWeather;

  /**
   * There are sixteen consecutive TextView parameters, so a reordered argument here or in bind
   * compiles without error but binds a text to the wrong field.
   */
  private ActivityFeedbackTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvBluetooth, @NonNull TextView tvCharging, @NonNull TextView tvDeviceOtherQ, @NonNull TextView tvDial, @NonNull TextView tvNoData, @NonNull TextView tvNotification, @NonNull TextView tvOtherQ, @NonNull TextView tvOxy, @NonNull TextView tvPush, @NonNull TextView tvRate, @NonNull TextView tvSleep, @NonNull TextView tvSportOtherQ, @NonNull TextView tvStep, @NonNull TextView tvSuggestion, @NonNull TextView tvUpdate, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.back = back;
    this.tvBluetooth = tvBluetooth;
    this.tvCharging = tvCharging;
    this.tvDeviceOtherQ = tvDeviceOtherQ;
    this.tvDial = tvDial;
    this.tvNoData = tvNoData;
    this.tvNotification = tvNotification;
    this.tvOtherQ = tvOtherQ;
    this.tvOxy = tvOxy;
    this.tvPush = tvPush;
    this.tvRate = tvRate;
    this.tvSleep = tvSleep;
    this.tvSportOtherQ = tvSportOtherQ;
    this.tvStep = tvStep;
    this.tvSuggestion = tvSuggestion;
    this.tvUpdate = tvUpdate;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, the top of the tree in which every field was found.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with parent.addView only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if tv_no_data is missing, the five lookups from back to tv_dial succeed and id is
    // left at R.id.tv_no_data. The eleven later ids are never tried, so the message names
    // tv_no_data even if others are missing too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tv_charging;
      TextView tvCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvCharging == null) {
        break missingId;
      }

      // Each TextView lookup also casts, so a view of another class under this id throws
      // ClassCastException instead of reaching the break.
      id = R.id.tv_device_other_q;
      TextView tvDeviceOtherQ = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOtherQ == null) {
        break missingId;
      }

      id = R.id.tv_dial;
      TextView tvDial = ViewBindings.findChildViewById(rootView, id);
      if (tvDial == null) {
        break missingId;
      }

      // The view is found by id alone; if the id appears twice under the root, the first match
      // found in the search is bound.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_other_q;
      TextView tvOtherQ = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherQ == null) {
        break missingId;
      }

      id = R.id.tv_oxy;
      TextView tvOxy = ViewBindings.findChildViewById(rootView, id);
      if (tvOxy == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_sport_other_q;
      TextView tvSportOtherQ = ViewBindings.findChildViewById(rootView, id);
      if (tvSportOtherQ == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // This is the last lookup; getting past this check means every id resolved.
      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityFeedbackTypeBinding((LinearLayout) rootView, back, tvBluetooth, tvCharging, tvDeviceOtherQ, tvDial, tvNoData, tvNotification, tvOtherQ, tvOxy, tvPush, tvRate, tvSleep, tvSportOtherQ, tvStep, tvSuggestion, tvUpdate, tvWeather);
    }
    // id still holds the failing lookup, which getResourceName renders as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
