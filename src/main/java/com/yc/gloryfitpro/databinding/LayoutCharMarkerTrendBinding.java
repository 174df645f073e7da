/*
 * Binds a chart marker trend layout: a LinearLayout root with two text views. Inflating hands the
 * tree to bind, which finds both text views by ID and fails with a NullPointerException naming the
 * first one absent.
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

public final class LayoutCharMarkerTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharMarkerTrend1;

  @NonNull
  public final TextView tvCharMarkerTrend2;

  private LayoutCharMarkerTrendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharMarkerTrend1, @NonNull TextView tvCharMarkerTrend2) {
    this.rootView = rootView;
    this.tvCharMarkerTrend1 = tvCharMarkerTrend1;
    this.tvCharMarkerTrend2 = tvCharMarkerTrend2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharMarkerTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharMarkerTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the root that bind expects. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_char_marker_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharMarkerTrendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_char_marker_trend1 is checked before tv_char_marker_trend2, so if both are missing the
    // error names the first.
    missingId: {
      id = R.id.tv_char_marker_trend1;
      TextView tvCharMarkerTrend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharMarkerTrend1 == null) {
        break missingId;
      }

      id = R.id.tv_char_marker_trend2;
      TextView tvCharMarkerTrend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCharMarkerTrend2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new LayoutCharMarkerTrendBinding((LinearLayout) rootView, tvCharMarkerTrend1,
          tvCharMarkerTrend2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
