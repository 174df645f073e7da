/*
 * Binds the fragment_sport_history_chart layout, whose six children are all included subtrees.
 * bind finds each by id as a plain View and immediately wraps it in that include's own binding
 * class, so the fields hold bindings rather than views. A missing id jumps to one
 * NullPointerException naming it. inflate builds the tree and optionally attaches it before
 * calling bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSportHistoryChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each include field is a full binding. Callers reach the chart views inside through it, and
   * reach the include's root through its getRoot.
   */
  @NonNull
  public final LayoutSportChartAltitudeBinding includeAltitude;

  @NonNull
  public final LayoutSportChartFrequencyBinding includeFrequency;

  @NonNull
  public final LayoutSportChartHrBinding includeHr;

  @NonNull
  public final LayoutSportChartPaceBinding includePace;

  @NonNull
  public final LayoutSportChartSpeedBinding includeSpeed;

  @NonNull
  public final LayoutSportChartSwimFrequencyBinding includeSwimFrequency;

  /**
   * Only bind calls this, once all six nested bindings exist.
   */
  private FragmentSportHistoryChartBinding(@NonNull LinearLayout rootView, @NonNull LayoutSportChartAltitudeBinding includeAltitude, @NonNull LayoutSportChartFrequencyBinding includeFrequency, @NonNull LayoutSportChartHrBinding includeHr, @NonNull LayoutSportChartPaceBinding includePace, @NonNull LayoutSportChartSpeedBinding includeSpeed, @NonNull LayoutSportChartSwimFrequencyBinding includeSwimFrequency) {
    this.rootView = rootView;
    this.includeAltitude = includeAltitude;
    this.includeFrequency = includeFrequency;
    this.includeHr = includeHr;
    this.includePace = includePace;
    this.includeSpeed = includeSpeed;
    this.includeSwimFrequency = includeSwimFrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportHistoryChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportHistoryChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_sport_history_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportHistoryChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each include is found and then bound before the next id is tried. If include_hr is missing,
    // the altitude and frequency bindings already built are discarded and the message names
    // include_hr.
    missingId: {
      id = R.id.include_altitude;
      View includeAltitude = ViewBindings.findChildViewById(rootView, id);
      if (includeAltitude == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at once, so later includes are never looked
      // up.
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

      // The cast requires the outer root to be a LinearLayout, whatever the includes contain.
      return new FragmentSportHistoryChartBinding((LinearLayout) rootView, binding_includeAltitude, binding_includeFrequency, binding_includeHr, binding_includePace, binding_includeSpeed, binding_includeSwimFrequency);
    }
    // Only reached through break; id is the include that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
