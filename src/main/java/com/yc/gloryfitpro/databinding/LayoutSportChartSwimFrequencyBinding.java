/*
 * Binds layout_sport_chart_swim_frequency, a LinearLayout root with a LineChart and two TextViews
 * for an average and a maximum. The inflate overloads produce the view tree, and bind turns it
 * into an instance. bind does so only if all three children are found by id; otherwise the first
 * missing one is reported in a NullPointerException.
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
import com.github.mikephil.charting.charts.LineChart;

public final class LayoutSportChartSwimFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSwimFrequency;

  @NonNull
  public final LineChart mSwimFrequencyLineChar;

  @NonNull
  public final TextView tvAvgSwimFrequencyValue;

  @NonNull
  public final TextView tvMaxSwimFrequencyValue;

  private LayoutSportChartSwimFrequencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSwimFrequency, @NonNull LineChart mSwimFrequencyLineChar, @NonNull TextView tvAvgSwimFrequencyValue, @NonNull TextView tvMaxSwimFrequencyValue) {
    this.rootView = rootView;
    this.layoutSwimFrequency = layoutSwimFrequency;
    this.mSwimFrequencyLineChar = mSwimFrequencyLineChar;
    this.tvAvgSwimFrequencyValue = tvAvgSwimFrequencyValue;
    this.tvMaxSwimFrequencyValue = tvMaxSwimFrequencyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportChartSwimFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not created during inflation. The caller
    // provides them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportChartSwimFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sport_chart_swim_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportChartSwimFrequencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out with id set to the id just searched. Example: with
    // mSwimFrequencyLineChar present and tvAvgSwimFrequencyValue missing, the exception names
    // tvAvgSwimFrequencyValue, and tvMaxSwimFrequencyValue is never looked up.
    missingId: {
      id = R.id.mSwimFrequencyLineChar;
      LineChart mSwimFrequencyLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mSwimFrequencyLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgSwimFrequencyValue;
      TextView tvAvgSwimFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSwimFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSwimFrequencyValue;
      TextView tvMaxSwimFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSwimFrequencyValue == null) {
        break missingId;
      }

      // The cast of the root happens after the three lookups. A root that is not a LinearLayout
      // throws ClassCastException here. layoutSwimFrequency and getRoot share this one object.
      LinearLayout layoutSwimFrequency = (LinearLayout) rootView;

      return new LayoutSportChartSwimFrequencyBinding((LinearLayout) rootView, layoutSwimFrequency, mSwimFrequencyLineChar, tvAvgSwimFrequencyValue, tvMaxSwimFrequencyValue);
    }
    // The message uses the package:type/entry resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
