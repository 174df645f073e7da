/*
 * Binds the fragment_guide0 layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up six required children by id, stops at the first absent one
 * and throws, or hands all six to the private constructor. The fields are set once and point into
 * the same tree that getRoot returns.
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

public final class FragmentGuide0Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which is typed LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final ImageView guideFemale;

  @NonNull
  public final ImageView guideMale;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGuideFemale;

  @NonNull
  public final TextView tvGuideMale;

  private FragmentGuide0Binding(@NonNull LinearLayout rootView, @NonNull Button butNext, @NonNull ImageView guideFemale, @NonNull ImageView guideMale, @NonNull ImageView ivBack, @NonNull TextView tvGuideFemale, @NonNull TextView tvGuideMale) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.guideFemale = guideFemale;
    this.guideMale = guideMale;
    this.ivBack = ivBack;
    this.tvGuideFemale = tvGuideFemale;
    this.tvGuideMale = tvGuideMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide0Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params, and attaching is
    // left to addView below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the first missing view in
    // this order. For example, if but_next and guide_female are found but guide_male is not, the
    // message ends with the resource name of guide_male.
    missingId: {
      id = R.id.but_next;
      Button butNext = ViewBindings.findChildViewById(rootView, id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.guide_female;
      ImageView guideFemale = ViewBindings.findChildViewById(rootView, id);
      if (guideFemale == null) {
        break missingId;
      }

      id = R.id.guide_male;
      ImageView guideMale = ViewBindings.findChildViewById(rootView, id);
      if (guideMale == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_guide_female;
      TextView tvGuideFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideFemale == null) {
        break missingId;
      }

      id = R.id.tv_guide_male;
      TextView tvGuideMale = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMale == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new FragmentGuide0Binding((LinearLayout) rootView, butNext, guideFemale, guideMale, ivBack, tvGuideFemale, tvGuideMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
