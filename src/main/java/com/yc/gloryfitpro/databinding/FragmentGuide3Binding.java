/*
 * Binds the fragment_guide3 layout: a button, a back image, two custom horizontal scale views and
 * two text views. Both inflate overloads end in bind, which fetches the six children in order and
 * either builds the binding or throws a NullPointerException naming the first one absent. Fields
 * never change after construction, so they always point into the tree that getRoot returns.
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

public final class FragmentGuide3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RemaxScaleViewHorizontal scaleHorAge;

  @NonNull
  public final RemaxScaleViewHorizontalDecimal scaleHorAgeMonth;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeMonth;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null.
   */
  private FragmentGuide3Binding(@NonNull LinearLayout rootView, @NonNull Button butNext, @NonNull ImageView ivBack, @NonNull RemaxScaleViewHorizontal scaleHorAge, @NonNull RemaxScaleViewHorizontalDecimal scaleHorAgeMonth, @NonNull TextView tvAge, @NonNull TextView tvAgeMonth) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.ivBack = ivBack;
    this.scaleHorAge = scaleHorAge;
    this.scaleHorAgeMonth = scaleHorAgeMonth;
    this.tvAge = tvAge;
    this.tvAgeMonth = tvAgeMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately so bind always receives the
    // layout's own root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves the block with id set to that view's id. If
    // scale_hor_age_month were missing, the message would name it even though scale_hor_age was
    // found before it.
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

      id = R.id.scale_hor_age;
      RemaxScaleViewHorizontal scaleHorAge = ViewBindings.findChildViewById(rootView, id);
      if (scaleHorAge == null) {
        break missingId;
      }

      id = R.id.scale_hor_age_month;
      // Assigning to RemaxScaleViewHorizontalDecimal fixes the expected class. A view of another
      // class under this id throws ClassCastException here.
      RemaxScaleViewHorizontalDecimal scaleHorAgeMonth = ViewBindings.findChildViewById(rootView, id);
      if (scaleHorAgeMonth == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_age_month;
      TextView tvAgeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeMonth == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentGuide3Binding((LinearLayout) rootView, butNext, ivBack, scaleHorAge, scaleHorAgeMonth, tvAge, tvAgeMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
