/*
 * Gives typed access to include_details_temperature: one included sub-layout bound through
 * IncludeDetailsTestingRealBinding, plus a panel bar view, a LinearLayout and six TextViews under
 * a root LinearLayout. bind first finds the include's root by ll_top_real and binds it, then
 * checks the remaining eight ids in order. The whole tree is therefore bound in one call, or an
 * exception names the first missing id. inflate inflates R.layout.include_details_temperature and
 * calls bind.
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
import com.yc.gloryfitpro.ui.customview.home.RemaxDayMainTemperaturePanelBar;

public final class IncludeDetailsTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the ll_top_real include, the same binding type IncludeDetailsOxygenBinding
   * uses for its own ll_top_real.
   */
  @NonNull
  public final IncludeDetailsTestingRealBinding llTopReal;

  @NonNull
  public final LinearLayout llTouchView;

  @NonNull
  public final TextView maximumTemperature;

  @NonNull
  public final TextView minimumTemperature;

  @NonNull
  public final RemaxDayMainTemperaturePanelBar mTemperaturePanelBarView;

  @NonNull
  public final TextView recentOrVerTemperature;

  @NonNull
  public final TextView temperatureStatusDes;

  @NonNull
  public final TextView tvTouchTime;

  @NonNull
  public final TextView tvTouchValue;

  /**
   * Private; bind passes it the nested binding and eight views, all non-null.
   */
  private IncludeDetailsTemperatureBinding(@NonNull LinearLayout rootView, @NonNull IncludeDetailsTestingRealBinding llTopReal, @NonNull LinearLayout llTouchView, @NonNull TextView maximumTemperature, @NonNull TextView minimumTemperature, @NonNull RemaxDayMainTemperaturePanelBar mTemperaturePanelBarView, @NonNull TextView recentOrVerTemperature, @NonNull TextView temperatureStatusDes, @NonNull TextView tvTouchTime, @NonNull TextView tvTouchValue) {
    this.rootView = rootView;
    this.llTopReal = llTopReal;
    this.llTouchView = llTouchView;
    this.maximumTemperature = maximumTemperature;
    this.minimumTemperature = minimumTemperature;
    this.mTemperaturePanelBarView = mTemperaturePanelBarView;
    this.recentOrVerTemperature = recentOrVerTemperature;
    this.temperatureStatusDes = temperatureStatusDes;
    this.tvTouchTime = tvTouchTime;
    this.tvTouchValue = tvTouchValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no layout params until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_details_temperature, parent, false);
    // addView is called on parent only when attachToParent is true, and then parent must not be
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump to the single throw below with id holding
    // that lookup's id; for example a missing maximum_temperature view breaks at the third step,
    // after ll_top_real was bound and ll_touch_view found.
    missingId: {
      id = R.id.ll_top_real;
      View llTopReal = ViewBindings.findChildViewById(rootView, id);
      if (llTopReal == null) {
        break missingId;
      }
      // This nested bind runs before the remaining ids here are searched, so a problem inside the
      // ll_top_real include surfaces from this call before ll_touch_view is looked up.
      IncludeDetailsTestingRealBinding binding_llTopReal = IncludeDetailsTestingRealBinding.bind(llTopReal);

      id = R.id.ll_touch_view;
      LinearLayout llTouchView = ViewBindings.findChildViewById(rootView, id);
      if (llTouchView == null) {
        break missingId;
      }

      id = R.id.maximum_temperature;
      TextView maximumTemperature = ViewBindings.findChildViewById(rootView, id);
      if (maximumTemperature == null) {
        break missingId;
      }

      id = R.id.minimum_temperature;
      TextView minimumTemperature = ViewBindings.findChildViewById(rootView, id);
      if (minimumTemperature == null) {
        break missingId;
      }

      id = R.id.mTemperaturePanelBarView;
      // Assignment casts the generic result, so a view with this id of another class throws
      // ClassCastException, not the missing-id exception.
      RemaxDayMainTemperaturePanelBar mTemperaturePanelBarView = ViewBindings.findChildViewById(rootView, id);
      if (mTemperaturePanelBarView == null) {
        break missingId;
      }

      id = R.id.recent_or_ver_temperature;
      TextView recentOrVerTemperature = ViewBindings.findChildViewById(rootView, id);
      if (recentOrVerTemperature == null) {
        break missingId;
      }

      id = R.id.temperature_status_des;
      TextView temperatureStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (temperatureStatusDes == null) {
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

      // The root handed to bind must be a LinearLayout or this cast throws.
      return new IncludeDetailsTemperatureBinding((LinearLayout) rootView, binding_llTopReal, llTouchView, maximumTemperature, minimumTemperature, mTemperaturePanelBarView, recentOrVerTemperature, temperatureStatusDes, tvTouchTime, tvTouchValue);
    }
    // getResourceName makes the message show the id's full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
