/*
 * Binds the layout_sport_chart_altitude layout: a LinearLayout root holding a LineChart and two
 * TextViews, one for the highest value and one for the lowest. The inflate overloads build the
 * view tree and pass the root to bind. bind finds the three children by id in a fixed order, then
 * builds the instance. A missing child stops the process with an exception instead of leaving a
 * null field.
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

public final class LayoutSportChartAltitudeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAltitude;

  @NonNull
  public final LineChart mAltitudeLineChar;

  @NonNull
  public final TextView tvMaxAltitude;

  @NonNull
  public final TextView tvMinAltitude;

  private LayoutSportChartAltitudeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAltitude, @NonNull LineChart mAltitudeLineChar, @NonNull TextView tvMaxAltitude, @NonNull TextView tvMinAltitude) {
    this.rootView = rootView;
    this.layoutAltitude = layoutAltitude;
    this.mAltitudeLineChar = mAltitudeLineChar;
    this.tvMaxAltitude = tvMaxAltitude;
    this.tvMinAltitude = tvMinAltitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportChartAltitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportChartAltitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params can be created from it. Adding the view
    // is done separately below, and only when attachToParent is true; that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_sport_chart_altitude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportChartAltitudeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, so only
    // the first missing view is reported. For example, if tvMaxAltitude is absent, the chart has
    // already been found, tvMinAltitude is never searched, and the message names tvMaxAltitude.
    missingId: {
      id = R.id.mAltitudeLineChar;
      LineChart mAltitudeLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mAltitudeLineChar == null) {
        break missingId;
      }

      id = R.id.tvMaxAltitude;
      TextView tvMaxAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAltitude == null) {
        break missingId;
      }

      id = R.id.tvMinAltitude;
      TextView tvMinAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAltitude == null) {
        break missingId;
      }

      // layoutAltitude and getRoot return the same view. The cast runs only after all three
      // lookups have passed.
      LinearLayout layoutAltitude = (LinearLayout) rootView;

      return new LayoutSportChartAltitudeBinding((LinearLayout) rootView, layoutAltitude, mAltitudeLineChar, tvMaxAltitude, tvMinAltitude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
