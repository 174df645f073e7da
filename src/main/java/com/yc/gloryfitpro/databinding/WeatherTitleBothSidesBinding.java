/*
 * Binds the weather_title_both_sides layout: a RelativeLayout root with two ImageViews, back and
 * settings. Inflation always goes through bind, which finds each child by id and fails with a
 * NullPointerException naming the first missing id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class WeatherTitleBothSidesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView settings;

  private WeatherTitleBothSidesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.back = back;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherTitleBothSidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherTitleBothSidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root; adding it to parent is
    // done separately below.
    View root = inflater.inflate(R.layout.weather_title_both_sides, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherTitleBothSidesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run back then settings; a break leaves id on the one that failed, and that id is
    // what the message below reports.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other view throws ClassCastException.
      return new WeatherTitleBothSidesBinding((RelativeLayout) rootView, back, settings);
    }
    // getResourceName gives the full "package:id/name" form; an id the resources do not know would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
