/*
 * Binds layout_sport_chart_speed, a LinearLayout root holding a LineChart plus TextViews for
 * average, maximum and unit. Both inflate overloads funnel into bind. bind looks up the four
 * children in a fixed order and builds the instance only when none is missing; otherwise it throws
 * with the name of the first absent view.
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

public final class LayoutSportChartSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LineChart mSpeedLineChar;

  @NonNull
  public final TextView tvAvgSpeedValue;

  @NonNull
  public final TextView tvMaxSpeedValue;

  @NonNull
  public final TextView tvSpeedUnit;

  private LayoutSportChartSpeedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSpeed, @NonNull LineChart mSpeedLineChar, @NonNull TextView tvAvgSpeedValue, @NonNull TextView tvMaxSpeedValue, @NonNull TextView tvSpeedUnit) {
    this.rootView = rootView;
    this.layoutSpeed = layoutSpeed;
    this.mSpeedLineChar = mSpeedLineChar;
    this.tvAvgSpeedValue = tvAvgSpeedValue;
    this.tvMaxSpeedValue = tvMaxSpeedValue;
    this.tvSpeedUnit = tvSpeedUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportChartSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot create layout params for the root. Whoever adds
    // the returned view sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportChartSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The explicit addView below runs only for attachToParent true
    // and needs the parent to be non-null then.
    View root = inflater.inflate(R.layout.layout_sport_chart_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportChartSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, while id keeps the last
    // id tried. For example, if only tvSpeedUnit is missing, the first three lookups succeed and
    // the message names tvSpeedUnit.
    missingId: {
      id = R.id.mSpeedLineChar;
      // The LineChart type comes from the assignment. A view with this id of another class throws
      // ClassCastException here, not the NullPointerException below.
      LineChart mSpeedLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mSpeedLineChar == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedValue;
      TextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedValue;
      TextView tvMaxSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      // layoutSpeed is the root itself, cast once all lookups pass. It is the same object that
      // getRoot returns.
      LinearLayout layoutSpeed = (LinearLayout) rootView;

      return new LayoutSportChartSpeedBinding((LinearLayout) rootView, layoutSpeed, mSpeedLineChar, tvAvgSpeedValue, tvMaxSpeedValue, tvSpeedUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
