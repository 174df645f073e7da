/*
 * Gives typed, final references to the views of one inflated home_item_temperature layout, so
 * callers reach them without repeated lookups. Either inflate overload inflates the layout, adds
 * it to a parent if asked, and hands the root to bind. bind can also be called on a view inflated
 * elsewhere. bind resolves twelve children by ID in a fixed order and reuses the root
 * ConstraintLayout as a thirteenth field. It calls the private constructor only after all twelve
 * were found, and throws at once if any is absent, so a caller never receives a partly filled
 * holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.RemaxDayMainTemperaturePanelBar;

public final class HomeItemTemperatureBinding implements ViewBinding {
  /**
   * Same object as the public llTemperatureItem field; getRoot returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoDataRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView iconTemperature;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final LinearLayout llTemperatureDate;

  @NonNull
  public final LinearLayout llTemperatureIndex;

  /**
   * Filled with the root view itself rather than by an ID lookup, so it is never a separate child
   * and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout llTemperatureItem;

  @NonNull
  public final RemaxDayMainTemperaturePanelBar mTemperaturePanelChar;

  @NonNull
  public final TextView temperatureTime;

  @NonNull
  public final TextView temperatureUnit;

  @NonNull
  public final TextView tvShowTemperatureMax;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureItem;

  /**
   * Private, so instances come only through bind, which passes views it has already checked for
   * null; the assignments only store references.
   */
  private HomeItemTemperatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoDataRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView iconTemperature, @NonNull ImageView ivNoDataImage,
      @NonNull LinearLayout llTemperatureDate, @NonNull LinearLayout llTemperatureIndex,
      @NonNull ConstraintLayout llTemperatureItem,
      @NonNull RemaxDayMainTemperaturePanelBar mTemperaturePanelChar,
      @NonNull TextView temperatureTime, @NonNull TextView temperatureUnit,
      @NonNull TextView tvShowTemperatureMax, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureItem) {
    this.rootView = rootView;
    this.clNoDataRoot = clNoDataRoot;
    this.clRoot = clRoot;
    this.iconTemperature = iconTemperature;
    this.ivNoDataImage = ivNoDataImage;
    this.llTemperatureDate = llTemperatureDate;
    this.llTemperatureIndex = llTemperatureIndex;
    this.llTemperatureItem = llTemperatureItem;
    this.mTemperaturePanelChar = mTemperaturePanelChar;
    this.temperatureTime = temperatureTime;
    this.temperatureUnit = temperatureUnit;
    this.tvShowTemperatureMax = tvShowTemperatureMax;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureItem = tvTemperatureItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so no container supplies layout parameters for the root and nothing
   * is attached.
   */
  @NonNull
  public static HomeItemTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root rather than the
    // parent, while a non-null parent still lends its layout parameters to that root.
    View root = inflater.inflate(R.layout.home_item_temperature, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required child is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static HomeItemTemperatureBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_no_data_root;
      ConstraintLayout clNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (clNoDataRoot == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.icon_temperature;
      ImageView iconTemperature = ViewBindings.findChildViewById(rootView, id);
      if (iconTemperature == null) {
        break missingId;
      }

      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.ll_temperature_date;
      LinearLayout llTemperatureDate = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureDate == null) {
        break missingId;
      }

      id = R.id.ll_temperature_index;
      LinearLayout llTemperatureIndex = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureIndex == null) {
        break missingId;
      }

      // No lookup here because the root serves as this field; id is overwritten by the next lookup
      // before any further break, so this view is never the one reported.
      ConstraintLayout llTemperatureItem = (ConstraintLayout) rootView;

      id = R.id.mTemperaturePanelChar;
      RemaxDayMainTemperaturePanelBar mTemperaturePanelChar = ViewBindings.findChildViewById(rootView, id);
      if (mTemperaturePanelChar == null) {
        break missingId;
      }

      id = R.id.temperature_time;
      TextView temperatureTime = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTime == null) {
        break missingId;
      }

      id = R.id.temperature_unit;
      TextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_show_temperature_max;
      TextView tvShowTemperatureMax = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTemperatureMax == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_item;
      TextView tvTemperatureItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureItem == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The cast for llTemperatureItem
      // already required rootView to be a ConstraintLayout, so this second cast cannot fail.
      return new HomeItemTemperatureBinding((ConstraintLayout) rootView, clNoDataRoot, clRoot,
          iconTemperature, ivNoDataImage, llTemperatureDate, llTemperatureIndex, llTemperatureItem,
          mTemperaturePanelChar, temperatureTime, temperatureUnit, tvShowTemperatureMax,
          tvTemperature, tvTemperatureItem);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry, for
    // example one ending in id/tv_temperature, so the message points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
