/*
 * Gives typed access to the views of the activity_details_rate_range layout. The inflate overloads
 * create the view tree and pass it to bind. bind finds six required children by id, in order, and
 * stops at the first one that is absent, reporting it by resource name in a NullPointerException.
 * On success it returns an instance whose final fields point at those views for the life of the
 * tree.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.RemaxSportsRingView;

public final class ActivityDetailsRateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RemaxSportsRingView mSportsRingView;

  @NonNull
  public final Button rateStatus;

  @NonNull
  public final TextView titleRate;

  @NonNull
  public final TextView tvCurrentRate;

  @NonNull
  public final TextView tvRateValue;

  private ActivityDetailsRateRangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RemaxSportsRingView mSportsRingView, @NonNull Button rateStatus, @NonNull TextView titleRate, @NonNull TextView tvCurrentRate, @NonNull TextView tvRateValue) {
    this.rootView = rootView;
    this.back = back;
    this.mSportsRingView = mSportsRingView;
    this.rateStatus = rateStatus;
    this.titleRate = titleRate;
    this.tvCurrentRate = tvCurrentRate;
    this.tvRateValue = tvRateValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsRateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsRateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root rather than parent,
    // while still using parent, if given, for layout params.
    View root = inflater.inflate(R.layout.activity_details_rate_range, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsRateRangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check sets id before its lookup, so breaking out leaves id on the first missing view,
    // and the code below needs no other state to build the message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mSportsRingView;
      RemaxSportsRingView mSportsRingView = ViewBindings.findChildViewById(rootView, id);
      if (mSportsRingView == null) {
        break missingId;
      }

      id = R.id.rate_status;
      Button rateStatus = ViewBindings.findChildViewById(rootView, id);
      if (rateStatus == null) {
        break missingId;
      }

      id = R.id.title_rate;
      TextView titleRate = ViewBindings.findChildViewById(rootView, id);
      if (titleRate == null) {
        break missingId;
      }

      id = R.id.tv_current_rate;
      TextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_value;
      TextView tvRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRateValue == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views.
      return new ActivityDetailsRateRangeBinding((LinearLayout) rootView, back, mSportsRingView, rateStatus, titleRate, tvCurrentRate, tvRateValue);
    }
    // Example: if back is present but mSportsRingView is missing, the lookups stop there, and the
    // message names mSportsRingView, not the later ids, even if those are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
