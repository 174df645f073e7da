/*
 * Binds the viewfinder_labels_video layout, whose FrameLayout root is the only view it exposes.
 * Both inflate overloads inflate without attaching, add the root to parent only when asked, and
 * pass it to bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

public final class ViewfinderLabelsVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewfinderLabelsVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewfinderLabelsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewfinderLabelsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout root, not parent.
    View root = inflater.inflate(R.layout.viewfinder_labels_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewfinderLabelsVideoBinding bind(@NonNull View rootView) {
    // No child is looked up, so bind cannot fail on a missing id; it only needs rootView to be a
    // FrameLayout, or the cast throws.
    return new ViewfinderLabelsVideoBinding((FrameLayout) rootView);
  }
}
