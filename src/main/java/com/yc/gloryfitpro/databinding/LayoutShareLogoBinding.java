/*
 * Exposes the root LinearLayout of layout_share_logo twice: through getRoot and through
 * layoutLogoInfo, which hold the same object. Both inflate overloads end in bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

public final class LayoutShareLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLogoInfo;

  private LayoutShareLogoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLogoInfo) {
    this.rootView = rootView;
    this.layoutLogoInfo = layoutLogoInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; attaching is left to the next step. That step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareLogoBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so bind cannot fail on a missing id. Its only failure is a
    // ClassCastException when the root is not a LinearLayout.
    LinearLayout layoutLogoInfo = (LinearLayout) rootView;

    return new LayoutShareLogoBinding((LinearLayout) rootView, layoutLogoInfo);
  }
}
