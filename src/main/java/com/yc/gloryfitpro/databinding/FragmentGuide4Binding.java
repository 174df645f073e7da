/*
 * Binds the fragment_guide4 layout's button, back image and WheelView. Each inflate overload
 * funnels into bind, which finds the three children in order and constructs the binding, or throws
 * a NullPointerException naming the first id that has no view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

public final class FragmentGuide4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WheelView passw1;

  private FragmentGuide4Binding(@NonNull LinearLayout rootView, @NonNull Button butNext, @NonNull ImageView ivBack, @NonNull WheelView passw1) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.ivBack = ivBack;
    this.passw1 = passw1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching requires a non-null parent and happens
    // through addView.
    View root = inflater.inflate(R.layout.fragment_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups in order. If passw_1 is absent, id ends as R.id.passw_1 and the message names
    // it.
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

      id = R.id.passw_1;
      // A view under passw_1 that is not a WheelView fails with ClassCastException at this
      // assignment.
      WheelView passw1 = ViewBindings.findChildViewById(rootView, id);
      if (passw1 == null) {
        break missingId;
      }

      return new FragmentGuide4Binding((LinearLayout) rootView, butNext, ivBack, passw1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
