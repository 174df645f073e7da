/*
 * Binds the sport share data layout, whose LinearLayout root contains a share button, three
 * LinearLayout containers, a RecyclerView, two ViewStubs and eight included sections. inflate
 * creates R.layout.fragment_sport_share_data detached, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each child by id in a fixed order. Each included section is
 * found as a plain View and wrapped in its own binding class (altitude, frequency, hr, logo, pace,
 * speed, swim frequency and top data), so callers reach its children through those nested
 * bindings. The first absent id aborts binding with a NullPointerException naming it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSportShareDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btShare;

  /**
   * The eight include* fields hold nested bindings, not Views; bind builds each one from the view
   * found under its include_* id.
   */
  @NonNull
  public final LayoutSportChartAltitudeBinding includeAltitude;

  @NonNull
  public final LayoutSportChartFrequencyBinding includeFrequency;

  @NonNull
  public final LayoutSportChartHrBinding includeHr;

  @NonNull
  public final LayoutShareLogoBinding includeLogo;

  @NonNull
  public final LayoutSportChartPaceBinding includePace;

  @NonNull
  public final LayoutSportChartSpeedBinding includeSpeed;

  @NonNull
  public final LayoutSportChartSwimFrequencyBinding includeSwimFrequency;

  @NonNull
  public final LayoutShareDataTopContentBinding includeTopData;

  @NonNull
  public final LinearLayout layoutChart;

  /**
   * layoutDataDetail and layoutDetailData come from two distinct ids, layout_data_detail and
   * layout_detail_data, and are bound to separate fields; swapping the ids would hand callers the
   * other container.
   */
  @NonNull
  public final LinearLayout layoutDataDetail;

  @NonNull
  public final LinearLayout layoutDetailData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * vsAmap and vsGoogleMap are ViewStubs, and ViewStub.inflate removes the stub from the
   * hierarchy. These fields therefore keep pointing at the stub, not at the view it inflates.
   */
  @NonNull
  public final ViewStub vsAmap;

  @NonNull
  public final ViewStub vsGoogleMap;

  private FragmentSportShareDataBinding(@NonNull LinearLayout rootView, @NonNull Button btShare, @NonNull LayoutSportChartAltitudeBinding includeAltitude, @NonNull LayoutSportChartFrequencyBinding includeFrequency, @NonNull LayoutSportChartHrBinding includeHr, @NonNull LayoutShareLogoBinding includeLogo, @NonNull LayoutSportChartPaceBinding includePace, @NonNull LayoutSportChartSpeedBinding includeSpeed, @NonNull LayoutSportChartSwimFrequencyBinding includeSwimFrequency, @NonNull LayoutShareDataTopContentBinding includeTopData, @NonNull LinearLayout layoutChart, @NonNull LinearLayout layoutDataDetail, @NonNull LinearLayout layoutDetailData, @NonNull RecyclerView recyclerView, @NonNull ViewStub vsAmap, @NonNull ViewStub vsGoogleMap) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.includeAltitude = includeAltitude;
    this.includeFrequency = includeFrequency;
    this.includeHr = includeHr;
    this.includeLogo = includeLogo;
    this.includePace = includePace;
    this.includeSpeed = includeSpeed;
    this.includeSwimFrequency = includeSwimFrequency;
    this.includeTopData = includeTopData;
    this.layoutChart = layoutChart;
    this.layoutDataDetail = layoutDataDetail;
    this.layoutDetailData = layoutDetailData;
    this.recyclerView = recyclerView;
    this.vsAmap = vsAmap;
    this.vsGoogleMap = vsGoogleMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportShareDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; with true it would be
    // the parent, and the LinearLayout cast in bind would apply to the wrong view. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport_share_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportShareDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in field order, with id updated before each, so on a break id names the
    // first missing view. For example, if include_pace is absent, the bindings for altitude,
    // frequency, hr and logo have already been built and are simply discarded.
    missingId: {
      id = R.id.bt_share;
      Button btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.include_altitude;
      View includeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (includeAltitude == null) {
        break missingId;
      }
      // Each nested bind runs right after its null check, so it only ever receives a view that was
      // found. An exception thrown inside a nested bind propagates directly and skips the message
      // built below.
      LayoutSportChartAltitudeBinding binding_includeAltitude = LayoutSportChartAltitudeBinding.bind(includeAltitude);

      id = R.id.include_frequency;
      View includeFrequency = ViewBindings.findChildViewById(rootView, id);
      if (includeFrequency == null) {
        break missingId;
      }
      LayoutSportChartFrequencyBinding binding_includeFrequency = LayoutSportChartFrequencyBinding.bind(includeFrequency);

      id = R.id.include_hr;
      View includeHr = ViewBindings.findChildViewById(rootView, id);
      if (includeHr == null) {
        break missingId;
      }
      LayoutSportChartHrBinding binding_includeHr = LayoutSportChartHrBinding.bind(includeHr);

      id = R.id.include_logo;
      View includeLogo = ViewBindings.findChildViewById(rootView, id);
      if (includeLogo == null) {
        break missingId;
      }
      LayoutShareLogoBinding binding_includeLogo = LayoutShareLogoBinding.bind(includeLogo);

      id = R.id.include_pace;
      View includePace = ViewBindings.findChildViewById(rootView, id);
      if (includePace == null) {
        break missingId;
      }
      LayoutSportChartPaceBinding binding_includePace = LayoutSportChartPaceBinding.bind(includePace);

      id = R.id.include_speed;
      View includeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (includeSpeed == null) {
        break missingId;
      }
      LayoutSportChartSpeedBinding binding_includeSpeed = LayoutSportChartSpeedBinding.bind(includeSpeed);

      id = R.id.include_swim_frequency;
      View includeSwimFrequency = ViewBindings.findChildViewById(rootView, id);
      if (includeSwimFrequency == null) {
        break missingId;
      }
      LayoutSportChartSwimFrequencyBinding binding_includeSwimFrequency = LayoutSportChartSwimFrequencyBinding.bind(includeSwimFrequency);

      id = R.id.include_top_data;
      View includeTopData = ViewBindings.findChildViewById(rootView, id);
      if (includeTopData == null) {
        break missingId;
      }
      LayoutShareDataTopContentBinding binding_includeTopData = LayoutShareDataTopContentBinding.bind(includeTopData);

      id = R.id.layout_chart;
      LinearLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_data_detail;
      LinearLayout layoutDataDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataDetail == null) {
        break missingId;
      }

      id = R.id.layout_detail_data;
      LinearLayout layoutDetailData = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Stubs are matched by their own ids. Once either stub has been inflated it no longer sits
      // in the tree, so binding the same root again would break out at that stub's lookup.
      id = R.id.vs_amap;
      ViewStub vsAmap = ViewBindings.findChildViewById(rootView, id);
      if (vsAmap == null) {
        break missingId;
      }

      id = R.id.vs_google_map;
      ViewStub vsGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (vsGoogleMap == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; a different root type
      // throws ClassCastException even after all lookups succeed.
      return new FragmentSportShareDataBinding((LinearLayout) rootView, btShare, binding_includeAltitude, binding_includeFrequency, binding_includeHr, binding_includeLogo, binding_includePace, binding_includeSpeed, binding_includeSwimFrequency, binding_includeTopData, layoutChart, layoutDataDetail, layoutDetailData, recyclerView, vsAmap, vsGoogleMap);
    }
    // Uses the id left by the failed step; getResourceName gives the full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
