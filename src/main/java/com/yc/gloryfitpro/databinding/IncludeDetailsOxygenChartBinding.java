/*
 * Gives typed access to include_details_oxygen_chart: five TextViews, a LinearLayout and a
 * RemaxDayOxygenPanelBarView under a root LinearLayout. It is used on its own through inflate.
 * IncludeDetailsOxygenBinding also builds it as a nested binding from its ll_top_chart view, so
 * bind must accept a view that another layout inflated. bind checks seven ids in order and
 * constructs the binding only if all are found.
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
import com.yc.gloryfitpro.ui.customview.home.RemaxDayOxygenPanelBarView;

public final class IncludeDetailsOxygenChartBinding implements ViewBinding {
  /**
   * Root that bind received, which in the nested use is the ll_top_chart view of the enclosing
   * layout rather than a separately inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageOxygen;

  @NonNull
  public final LinearLayout llTouchView;

  @NonNull
  public final TextView maximumOxygen;

  @NonNull
  public final TextView minimumOxygen;

  @NonNull
  public final RemaxDayOxygenPanelBarView mOxygenPanelBarView;

  @NonNull
  public final TextView tvTouchTime;

  @NonNull
  public final TextView tvTouchValue;

  /**
   * Only bind calls this, after all seven lookups succeeded.
   */
  private IncludeDetailsOxygenChartBinding(@NonNull LinearLayout rootView, @NonNull TextView averageOxygen, @NonNull LinearLayout llTouchView, @NonNull TextView maximumOxygen, @NonNull TextView minimumOxygen, @NonNull RemaxDayOxygenPanelBarView mOxygenPanelBarView, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue) {
    this.rootView = rootView;
    this.averageOxygen = averageOxygen;
    this.llTouchView = llTouchView;
    this.maximumOxygen = maximumOxygen;
    this.minimumOxygen = minimumOxygen;
    this.mOxygenPanelBarView = mOxygenPanelBarView;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsOxygenChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root gets no layout params from its XML layout_ attributes
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsOxygenChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_details_oxygen_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsOxygenChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break exits with id at the first missing view; for
    // example if maximum_oxygen is absent, average_oxygen and ll_touch_view are found, the third
    // step breaks and nothing after it is searched.
    missingId: {
      id = R.id.average_oxygen;
      // The lookup searches below rootView only and returns null, not an exception, for an absent
      // id.
      TextView averageOxygen = ViewBindings.findChildViewById(rootView, id);
      if (averageOxygen == null) {
        break missingId;
      }

      id = R.id.ll_touch_view;
      LinearLayout llTouchView = ViewBindings.findChildViewById(rootView, id);
      if (llTouchView == null) {
        break missingId;
      }

      id = R.id.maximum_oxygen;
      TextView maximumOxygen = ViewBindings.findChildViewById(rootView, id);
      if (maximumOxygen == null) {
        break missingId;
      }

      id = R.id.minimum_oxygen;
      TextView minimumOxygen = ViewBindings.findChildViewById(rootView, id);
      if (minimumOxygen == null) {
        break missingId;
      }

      id = R.id.mOxygenPanelBarView;
      RemaxDayOxygenPanelBarView mOxygenPanelBarView = ViewBindings.findChildViewById(rootView, id);
      if (mOxygenPanelBarView == null) {
        break missingId;
      }

      id = R.id.tv_touch_time;
      TextView tvTouchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchTime == null) {
        break missingId;
      }

      id = R.id.tv_touch_value;
      TextView tvTouchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchValue == null) {
        break missingId;
      }

      // Root must be a LinearLayout, which in the nested case means the ll_top_chart view in
      // include_details_oxygen must be one; otherwise this throws ClassCastException.
      return new IncludeDetailsOxygenChartBinding((LinearLayout) rootView, averageOxygen, llTouchView, maximumOxygen, minimumOxygen, mOxygenPanelBarView, tvTouchTime, tvTouchValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name, not the numeric id, goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
