/*
 * Binds layout_sport_chart_hr: a LinearLayout root holding a PieChart, a LineChart, average and
 * maximum TextViews, and five more TextViews whose names start with tvValue. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves all nine children by id in a fixed
 * order and only then calls the private constructor, so each public field is set once and is
 * non-null.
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
import com.github.mikephil.charting.charts.PieChart;

public final class LayoutSportChartHrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHr;

  @NonNull
  public final PieChart mPieChart;

  @NonNull
  public final LineChart mRateLineChar;

  @NonNull
  public final TextView tvAvgHeartRateValue;

  @NonNull
  public final TextView tvMaxHeartRateValue;

  @NonNull
  public final TextView tvValueAnaerobic;

  @NonNull
  public final TextView tvValueCardiopulmonary;

  @NonNull
  public final TextView tvValueDecompression;

  @NonNull
  public final TextView tvValueExtremity;

  @NonNull
  public final TextView tvValueFat;

  private LayoutSportChartHrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHr, @NonNull PieChart mPieChart, @NonNull LineChart mRateLineChar, @NonNull TextView tvAvgHeartRateValue, @NonNull TextView tvMaxHeartRateValue, @NonNull TextView tvValueAnaerobic, @NonNull TextView tvValueCardiopulmonary, @NonNull TextView tvValueDecompression, @NonNull TextView tvValueExtremity, @NonNull TextView tvValueFat) {
    this.rootView = rootView;
    this.layoutHr = layoutHr;
    this.mPieChart = mPieChart;
    this.mRateLineChar = mRateLineChar;
    this.tvAvgHeartRateValue = tvAvgHeartRateValue;
    this.tvMaxHeartRateValue = tvMaxHeartRateValue;
    this.tvValueAnaerobic = tvValueAnaerobic;
    this.tvValueCardiopulmonary = tvValueCardiopulmonary;
    this.tvValueDecompression = tvValueDecompression;
    this.tvValueExtremity = tvValueExtremity;
    this.tvValueFat = tvValueFat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportChartHrBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot create layout params for the root. Whoever adds the
    // returned root to a container has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportChartHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to create the root's layout params; attaching is done separately
    // below. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sport_chart_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportChartHrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in the order written. The first null jumps past the constructor call
    // with id holding that lookup's id. If tvValueDecompression were absent, the six views before
    // it would have been found, tvValueExtremity and tvValueFat would never be searched, and the
    // exception would name tvValueDecompression.
    missingId: {
      id = R.id.mPieChart;
      // findChildViewById takes its return type from the assignment. So a view with this id that
      // is not a PieChart throws ClassCastException on this line, rather than the
      // NullPointerException below.
      PieChart mPieChart = ViewBindings.findChildViewById(rootView, id);
      if (mPieChart == null) {
        break missingId;
      }

      id = R.id.mRateLineChar;
      LineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgHeartRateValue;
      TextView tvAvgHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tvMaxHeartRateValue;
      TextView tvMaxHeartRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRateValue == null) {
        break missingId;
      }

      id = R.id.tvValueAnaerobic;
      TextView tvValueAnaerobic = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAnaerobic == null) {
        break missingId;
      }

      id = R.id.tvValueCardiopulmonary;
      TextView tvValueCardiopulmonary = ViewBindings.findChildViewById(rootView, id);
      if (tvValueCardiopulmonary == null) {
        break missingId;
      }

      id = R.id.tvValueDecompression;
      TextView tvValueDecompression = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDecompression == null) {
        break missingId;
      }

      id = R.id.tvValueExtremity;
      TextView tvValueExtremity = ViewBindings.findChildViewById(rootView, id);
      if (tvValueExtremity == null) {
        break missingId;
      }

      id = R.id.tvValueFat;
      TextView tvValueFat = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFat == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. It is stored twice, as rootView and
      // as layoutHr.
      LinearLayout layoutHr = (LinearLayout) rootView;

      return new LayoutSportChartHrBinding((LinearLayout) rootView, layoutHr, mPieChart, mRateLineChar, tvAvgHeartRateValue, tvMaxHeartRateValue, tvValueAnaerobic, tvValueCardiopulmonary, tvValueDecompression, tvValueExtremity, tvValueFat);
    }
    // id is the lookup that returned null. getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
