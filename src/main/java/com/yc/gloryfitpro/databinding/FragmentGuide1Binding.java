/*
 * Binds the fragment_guide1 layout. inflate builds the tree, and bind resolves seven required
 * children, including two custom scale views and three text views, before constructing the
 * binding. The first id with no matching view ends the lookup with a NullPointerException that
 * carries that resource's name. Fields are final and filled once, so a binding only ever reflects
 * the tree it was bound to, and a fresh inflation needs a fresh binding.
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
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewVertical;
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewVerticalFt;

public final class FragmentGuide1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RemaxScaleViewVertical scaleVer;

  @NonNull
  public final RemaxScaleViewVerticalFt scaleVerFt;

  @NonNull
  public final TextView switchHeightUnit;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightUnit;

  /**
   * Private, so an instance can only come from bind, after every required view has been found.
   */
  private FragmentGuide1Binding(@NonNull LinearLayout rootView, @NonNull Button butNext, @NonNull ImageView ivBack, @NonNull RemaxScaleViewVertical scaleVer, @NonNull RemaxScaleViewVerticalFt scaleVerFt, @NonNull TextView switchHeightUnit, @NonNull TextView tvHeight, @NonNull TextView tvHeightUnit) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.ivBack = ivBack;
    this.scaleVer = scaleVer;
    this.scaleVerFt = scaleVerFt;
    this.switchHeightUnit = switchHeightUnit;
    this.tvHeight = tvHeight;
    this.tvHeightUnit = tvHeightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false. The parent is used only for layout params,
    // and any attaching happens through the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, skipping the
    // constructor call. The lookups run in field order, so a missing but_next is reported even if
    // later views are also absent.
    missingId: {
      id = R.id.but_next;
      Button butNext = ViewBindings.findChildViewById(rootView, id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scale_ver;
      // The lookup's result type is taken from this assignment. If the view with id scale_ver
      // exists but is not a RemaxScaleViewVertical, a ClassCastException is thrown here instead of
      // the null check catching it.
      RemaxScaleViewVertical scaleVer = ViewBindings.findChildViewById(rootView, id);
      if (scaleVer == null) {
        break missingId;
      }

      id = R.id.scale_ver_ft;
      RemaxScaleViewVerticalFt scaleVerFt = ViewBindings.findChildViewById(rootView, id);
      if (scaleVerFt == null) {
        break missingId;
      }

      id = R.id.switch_height_unit;
      TextView switchHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (switchHeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_unit;
      TextView tvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightUnit == null) {
        break missingId;
      }

      return new FragmentGuide1Binding((LinearLayout) rootView, butNext, ivBack, scaleVer, scaleVerFt, switchHeightUnit, tvHeight, tvHeightUnit);
    }
    // Runs only after a break; id then holds the one id that was last assigned, which is the view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
