/*
 * Holds the LinearLayout root of the include_details_testing_real layout together with the
 * LinearLayout found under it by the id ll_testing_p. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so an instance exists only once that child has
 * been found.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class IncludeDetailsTestingRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTestingP;

  private IncludeDetailsTestingRealBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTestingP) {
    this.rootView = rootView;
    this.llTestingP = llTestingP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDetailsTestingRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailsTestingRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching happens in the next step instead. When
    // attachToParent is true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_details_testing_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailsTestingRealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_testing_p;
      LinearLayout llTestingP = ViewBindings.findChildViewById(rootView, id);
      if (llTestingP == null) {
        break missingId;
      }

      return new IncludeDetailsTestingRealBinding((LinearLayout) rootView, llTestingP);
    }
    // Reached only through the break above, while id still holds the failed lookup. The message
    // then ends with the resource name of ll_testing_p, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
