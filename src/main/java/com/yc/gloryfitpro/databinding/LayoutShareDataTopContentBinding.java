/*
 * Binds the top section of a shared data layout: a ConstraintLayout root with a circular avatar
 * image and text views for name, sport type, start time, and a main value with its unit. The
 * inflate overloads build the tree and pass it to bind, which resolves all six children by ID. It
 * constructs the binding only when none of them is missing.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.RemaxCircleImageView;

public final class LayoutShareDataTopContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemaxCircleImageView personageHeadPortrait;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSportType;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView txtMainUnit;

  @NonNull
  public final TextView txtMainValue;

  /**
   * Private; instances come only from bind, so every field is non-null.
   */
  private LayoutShareDataTopContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemaxCircleImageView personageHeadPortrait, @NonNull TextView tvName,
      @NonNull TextView tvSportType, @NonNull TextView tvStartTime, @NonNull TextView txtMainUnit,
      @NonNull TextView txtMainValue) {
    this.rootView = rootView;
    this.personageHeadPortrait = personageHeadPortrait;
    this.tvName = tvName;
    this.tvSportType = tvSportType;
    this.tvStartTime = tvStartTime;
    this.txtMainUnit = txtMainUnit;
    this.txtMainValue = txtMainValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareDataTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareDataTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, and false keeps the return value as this
    // layout's root rather than parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_data_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareDataTopContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order from the avatar to txtMainValue, and id is overwritten before
    // each one. On the first null, id identifies that view; for example, it is R.id.tvStartTime if
    // start time is absent while avatar, name and sport type are present.
    missingId: {
      id = R.id.personage_head_portrait;
      RemaxCircleImageView personageHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (personageHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.txtMainUnit;
      TextView txtMainUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMainUnit == null) {
        break missingId;
      }

      id = R.id.txtMainValue;
      TextView txtMainValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMainValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new LayoutShareDataTopContentBinding((ConstraintLayout) rootView,
          personageHeadPortrait, tvName, tvSportType, tvStartTime, txtMainUnit, txtMainValue);
    }
    // The ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
