/*
 * Gives typed access to the sport target layout: a LinearLayout root and three TextViews. inflate
 * builds R.layout.fragment_sport_target without attaching it, optionally adds it to a parent, and
 * calls bind. bind finds each TextView by id and returns a new instance, or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentSportTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtModifyInfo;

  @NonNull
  public final TextView txtUnit;

  @NonNull
  public final TextView txtValue;

  private FragmentSportTargetBinding(@NonNull LinearLayout rootView, @NonNull TextView txtModifyInfo, @NonNull TextView txtUnit, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtModifyInfo = txtModifyInfo;
    this.txtUnit = txtUnit;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sport_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportTargetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run txtModifyInfo, txtUnit, txtValue in that order. If only txtUnit is missing, id
    // equals R.id.txtUnit when the block is left, and that name appears in the message.
    missingId: {
      id = R.id.txtModifyInfo;
      TextView txtModifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtModifyInfo == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new FragmentSportTargetBinding((LinearLayout) rootView, txtModifyInfo, txtUnit, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
