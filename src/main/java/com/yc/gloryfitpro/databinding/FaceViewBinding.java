/*
 * Wraps the face_view layout, whose root must be a RemaxFaceView, so callers get that root typed
 * without a cast. Both inflate overloads end in bind, which only rejects null and casts the view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtavex.camera.ui.RemaxFaceView;
import com.yc.gloryfitpro.R;

public final class FaceViewBinding implements ViewBinding {
  @NonNull
  private final RemaxFaceView rootView;

  private FaceViewBinding(@NonNull RemaxFaceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RemaxFaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params, and the add is done by
    // hand below. A true attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.face_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FaceViewBinding((RemaxFaceView) rootView);
  }
}
