/*
 * Binds layout_sport_chart_frequency, whose LinearLayout root holds a LineChart and two TextViews,
 * one for an average and one for a maximum. inflate builds the view tree and hands the root to
 * bind. bind resolves the three children by id before the private constructor runs, so no public
 * field is left null.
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

public final class LayoutSportChartFrequencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFrequency;

  @NonNull
  public final LineChart mFrequencyLineChar;

  @NonNull
  public final TextView tvAvgFrequencyValue;

  @NonNull
  public final TextView tvMaxFrequencyValue;

  private LayoutSportChartFrequencyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutFrequency, @NonNull LineChart mFrequencyLineChar, @NonNull TextView tvAvgFrequencyValue, @NonNull TextView tvMaxFrequencyValue) {
    this.rootView = rootView;
    this.layoutFrequency = layoutFrequency;
    this.mFrequencyLineChar = mFrequencyLineChar;
    this.tvAvgFrequencyValue = tvAvgFrequencyValue;
    this.tvMaxFrequencyValue = tvMaxFrequencyValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportChartFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportChartFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, since attachToRoot is false. The separate addView below
    // runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sport_chart_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportChartFrequencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order: chart, average, maximum. The first null breaks out with id naming that
    // view. Example: with the chart and tvAvgFrequencyValue present but tvMaxFrequencyValue
    // absent, id is R.id.tvMaxFrequencyValue when the exception is built.
    missingId: {
      id = R.id.mFrequencyLineChar;
      LineChart mFrequencyLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mFrequencyLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgFrequencyValue;
      TextView tvAvgFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFrequencyValue == null) {
        break missingId;
      }

      id = R.id.tvMaxFrequencyValue;
      TextView tvMaxFrequencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxFrequencyValue == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed. A root that is not a LinearLayout
      // throws ClassCastException here. layoutFrequency and getRoot hold the same view.
      LinearLayout layoutFrequency = (LinearLayout) rootView;

      return new LayoutSportChartFrequencyBinding((LinearLayout) rootView, layoutFrequency, mFrequencyLineChar, tvAvgFrequencyValue, tvMaxFrequencyValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
