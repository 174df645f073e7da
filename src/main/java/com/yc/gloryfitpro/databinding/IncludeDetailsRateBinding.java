/*
 * Gives typed access to include_details_rate: five TextViews, a framework ListView, a LineChart
 * and a RelativeLayout under a root LinearLayout. inflate inflates R.layout.include_details_rate
 * and passes the root to bind. bind looks up eight ids in order and constructs the binding only
 * when all are present.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.github.mikephil.charting.charts.LineChart;

public final class IncludeDetailsRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentRate;

  @NonNull
  public final TextView currentRateStatus;

  @NonNull
  public final TextView maxRate;

  @NonNull
  public final TextView minRate;

  /**
   * A framework ListView here, unlike the MyListView used by the mood, pressure and oxygen
   * bindings, so the view with id mListView in this layout need only be assignable to ListView.
   */
  @NonNull
  public final ListView mListView;

  /**
   * Chart view of the imported charting package's LineChart type; the field and its id are both
   * spelled mRateLineChar.
   */
  @NonNull
  public final LineChart mRateLineChar;

  @NonNull
  public final RelativeLayout rlRateRange;

  @NonNull
  public final TextView verRate;

  private IncludeDetailsRateBinding(@NonNull LinearLayout rootView, @NonNull TextView currentRate, @NonNull TextView currentRateStatus, @NonNull TextView maxRate, @NonNull TextView minRate, @NonNull ListView mListView, @NonNull LineChart mRateLineChar, @NonNull RelativeLayout rlRateRange, @NonNull TextView verRate) {
    this.rootView = rootView;
    this.currentRate = currentRate;
    this.currentRateStatus = currentRateStatus;
    this.maxRate = maxRate;
    this.minRate = minRate;
    this.mListView = mListView;
    this.mRateLineChar = mRateLineChar;
    this.rlRateRange = rlRateRange;
    this.verRate = verRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching happens through addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_details_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching and breaks on null, so the exception names the
    // first missing id. Example: with no min_rate view, current_rate, current_rate_status and
    // max_rate are found, the fourth step breaks, and mListView, mRateLineChar, rl_rate_range and
    // ver_rate are never searched.
    missingId: {
      id = R.id.current_rate;
      TextView currentRate = ViewBindings.findChildViewById(rootView, id);
      if (currentRate == null) {
        break missingId;
      }

      id = R.id.current_rate_status;
      TextView currentRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentRateStatus == null) {
        break missingId;
      }

      id = R.id.max_rate;
      TextView maxRate = ViewBindings.findChildViewById(rootView, id);
      if (maxRate == null) {
        break missingId;
      }

      id = R.id.min_rate;
      TextView minRate = ViewBindings.findChildViewById(rootView, id);
      if (minRate == null) {
        break missingId;
      }

      id = R.id.mListView;
      // If the view with this id is not a ListView, the assignment cast throws ClassCastException
      // rather than breaking to the missing-id path.
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.mRateLineChar;
      LineChart mRateLineChar = ViewBindings.findChildViewById(rootView, id);
      if (mRateLineChar == null) {
        break missingId;
      }

      id = R.id.rl_rate_range;
      RelativeLayout rlRateRange = ViewBindings.findChildViewById(rootView, id);
      if (rlRateRange == null) {
        break missingId;
      }

      id = R.id.ver_rate;
      TextView verRate = ViewBindings.findChildViewById(rootView, id);
      if (verRate == null) {
        break missingId;
      }

      // Requires the root given to bind to be a LinearLayout.
      return new IncludeDetailsRateBinding((LinearLayout) rootView, currentRate, currentRateStatus, maxRate, minRate, mListView, mRateLineChar, rlRateRange, verRate);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
