/*
 * Gives typed access to include_details_oxygen, whose root LinearLayout holds two included
 * sub-layouts, a list, a RelativeLayout and a TextView. For each include, bind finds the include's
 * root view by id and passes it to that sub-layout's own bind. One call therefore yields this
 * binding with both nested bindings already filled. inflate only inflates the layout and calls
 * bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.MyListView;

public final class IncludeDetailsOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id ll_top_chart rather than that view itself; its root is
   * reached through llTopChart.getRoot().
   */
  @NonNull
  public final IncludeDetailsOxygenChartBinding llTopChart;

  @NonNull
  public final IncludeDetailsTestingRealBinding llTopReal;

  @NonNull
  public final MyListView MyListView;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView todayDynamic;

  private IncludeDetailsOxygenBinding(@NonNull LinearLayout rootView, @NonNull IncludeDetailsOxygenChartBinding llTopChart, @NonNull IncludeDetailsTestingRealBinding llTopReal, @NonNull MyListView MyListView, @NonNull RelativeLayout rlMore, @NonNull TextView todayDynamic) {
    this.rootView = rootView;
    this.llTopChart = llTopChart;
    this.llTopReal = llTopReal;
    this.MyListView = MyListView;
    this.rlMore = rlMore;
    this.todayDynamic = todayDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; the inflater
   * itself is never asked to attach.
   */
  @NonNull
  public static IncludeDetailsOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_details_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsOxygenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_top_chart;
      View llTopChart = ViewBindings.findChildViewById(rootView, id);
      if (llTopChart == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so a missing view inside the
      // chart include throws from IncludeDetailsOxygenChartBinding.bind with that inner id, and
      // that bind also requires the ll_top_chart view to be a LinearLayout.
      IncludeDetailsOxygenChartBinding binding_llTopChart = IncludeDetailsOxygenChartBinding.bind(llTopChart);

      id = R.id.ll_top_real;
      View llTopReal = ViewBindings.findChildViewById(rootView, id);
      if (llTopReal == null) {
        break missingId;
      }
      IncludeDetailsTestingRealBinding binding_llTopReal = IncludeDetailsTestingRealBinding.bind(llTopReal);

      // The resource id is my_list_view while the field is named MyListView.
      id = R.id.my_list_view;
      MyListView MyListView = ViewBindings.findChildViewById(rootView, id);
      if (MyListView == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.today_dynamic;
      TextView todayDynamic = ViewBindings.findChildViewById(rootView, id);
      if (todayDynamic == null) {
        break missingId;
      }

      return new IncludeDetailsOxygenBinding((LinearLayout) rootView, binding_llTopChart, binding_llTopReal, MyListView, rlMore, todayDynamic);
    }
    // id still holds the lookup that failed; for example a missing rl_more makes the message end
    // in id/rl_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
