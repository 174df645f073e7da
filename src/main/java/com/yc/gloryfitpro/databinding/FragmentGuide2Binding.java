/*
 * Binds the fragment_guide2 layout, whose ten required children are two custom horizontal scale
 * views, a button, a back image and six text views. inflate produces the tree and delegates to
 * bind. bind searches for each child in a fixed order and either builds the binding with all ten
 * or throws a NullPointerException naming the first one absent. After construction the instance
 * only hands out the views it captured; it never looks them up again.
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
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewHorizontal;
import com.yc.gloryfitpro.ui.customview.login.RemaxScaleViewHorizontalDecimal;

public final class FragmentGuide2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RemaxScaleViewHorizontal scaleHorWeight;

  @NonNull
  public final RemaxScaleViewHorizontalDecimal scaleHorWeightDecimal;

  @NonNull
  public final TextView switchWeightUnit;

  @NonNull
  public final TextView switchWeightUnitDecimal;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightDecimal;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightUnitDecimal;

  /**
   * Every argument is stored as given; bind has already ensured none is null.
   */
  private FragmentGuide2Binding(@NonNull LinearLayout rootView, @NonNull Button butNext, @NonNull ImageView ivBack, @NonNull RemaxScaleViewHorizontal scaleHorWeight, @NonNull RemaxScaleViewHorizontalDecimal scaleHorWeightDecimal, @NonNull TextView switchWeightUnit, @NonNull TextView switchWeightUnitDecimal, @NonNull TextView tvWeight, @NonNull TextView tvWeightDecimal, @NonNull TextView tvWeightUnit, @NonNull TextView tvWeightUnitDecimal) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.ivBack = ivBack;
    this.scaleHorWeight = scaleHorWeight;
    this.scaleHorWeightDecimal = scaleHorWeightDecimal;
    this.switchWeightUnit = switchWeightUnit;
    this.switchWeightUnitDecimal = switchWeightUnitDecimal;
    this.tvWeight = tvWeight;
    this.tvWeightDecimal = tvWeightDecimal;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightUnitDecimal = tvWeightUnitDecimal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent without
    // adding it. addView then attaches it only on request, and requesting attach with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups share one id variable. Whichever check fails first determines the reported name.
    // For example, if the layout lacks switch_weight_unit_decimal, id stops at that value and the
    // four views before it are found but discarded.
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

      id = R.id.scale_hor_weight;
      // The target type comes from the assignment. A view with this id that is not a
      // RemaxScaleViewHorizontal raises ClassCastException at this line, not the missing-view
      // error.
      RemaxScaleViewHorizontal scaleHorWeight = ViewBindings.findChildViewById(rootView, id);
      if (scaleHorWeight == null) {
        break missingId;
      }

      id = R.id.scale_hor_weight_decimal;
      // The same typed-assignment rule applies to the decimal scale view: the id must resolve to a
      // RemaxScaleViewHorizontalDecimal.
      RemaxScaleViewHorizontalDecimal scaleHorWeightDecimal = ViewBindings.findChildViewById(rootView, id);
      if (scaleHorWeightDecimal == null) {
        break missingId;
      }

      id = R.id.switch_weight_unit;
      TextView switchWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (switchWeightUnit == null) {
        break missingId;
      }

      id = R.id.switch_weight_unit_decimal;
      TextView switchWeightUnitDecimal = ViewBindings.findChildViewById(rootView, id);
      if (switchWeightUnitDecimal == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_decimal;
      TextView tvWeightDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDecimal == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit_decimal;
      TextView tvWeightUnitDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnitDecimal == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; otherwise a
      // ClassCastException follows even after all children were found.
      return new FragmentGuide2Binding((LinearLayout) rootView, butNext, ivBack, scaleHorWeight, scaleHorWeightDecimal, switchWeightUnit, switchWeightUnitDecimal, tvWeight, tvWeightDecimal, tvWeightUnit, tvWeightUnitDecimal);
    }
    // Turns the numeric id into its package:type/entry resource name so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
