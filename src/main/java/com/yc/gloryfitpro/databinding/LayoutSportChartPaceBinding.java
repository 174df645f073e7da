/*
 * Binds layout_sport_chart_pace: a LinearLayout root with a LineChart and three TextViews, for an
 * average value, a maximum value and a unit. inflate builds the tree and passes the root to bind.
 * bind checks every child by id before constructing the instance, so a layout lacking any of them
 * fails at bind time, not later at first use.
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

public final class LayoutSportChartPaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPace;

  @NonNull
  public final LineChart mPaceLineChar;

  @NonNull
  public final TextView tvAvgPaceValue;

  @NonNull
  public final TextView tvMaxPaceValue;

  @NonNull
  public final TextView tvPaceUnit;

  private LayoutSportChartPaceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPace, @NonNull LineChart mPaceLineChar, @NonNull TextView tvAvgPaceValue, @NonNull TextView tvMaxPaceValue, @NonNull TextView tvPaceUnit) {
    this.rootView = rootView;
    this.layoutPace = layoutPace;
    this.mPaceLineChar = mPaceLineChar;
    this.tvAvgPaceValue = tvAvgPaceValue;
    this.tvMaxPaceValue = tvMaxPaceValue;
    this.tvPaceUnit = tvPaceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportChartPaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the inflater. The caller supplies them
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportChartPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call. Attaching is the next step, which runs only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sport_chart_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportChartPaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvPaceUnit is checked last. A layout missing both tvAvgPaceValue and tvPaceUnit therefore
    // reports only tvAvgPaceValue, because the break at the first failure skips the remaining
    // lookups.
    missingId: {
      id = R.id.mPaceLineChar;
      LineChart mPaceLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mPaceLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgPaceValue;
      TextView tvAvgPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPaceValue == null) {
        break missingId;
      }

      id = R.id.tvMaxPaceValue;
      TextView tvMaxPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPaceValue == null) {
        break missingId;
      }

      id = R.id.tvPaceUnit;
      TextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceUnit == null) {
        break missingId;
      }

      // The root is cast only here, after the four children are found. layoutPace and getRoot
      // return the same LinearLayout.
      LinearLayout layoutPace = (LinearLayout) rootView;

      return new LayoutSportChartPaceBinding((LinearLayout) rootView, layoutPace, mPaceLineChar, tvAvgPaceValue, tvMaxPaceValue, tvPaceUnit);
    }
    // id still names the failed lookup, so the message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
