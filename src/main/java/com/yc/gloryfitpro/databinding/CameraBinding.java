/*
 * Binds a layout whose only bound element is its `RemaxCameraRootView` root, so `bind` performs no
 * ID lookups at all. The only failures are a null view or a root of another type.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtavex.camera.ui.RemaxCameraRootView;
import com.yc.gloryfitpro.R;

public final class CameraBinding implements ViewBinding {
  @NonNull
  private final RemaxCameraRootView rootView;

  @NonNull
  public final RemaxCameraRootView cameraAppRoot;

  /**
   * Receives the same view twice, once as the private root and once as the public field.
   */
  private CameraBinding(@NonNull RemaxCameraRootView rootView,
      @NonNull RemaxCameraRootView cameraAppRoot) {
    this.rootView = rootView;
    this.cameraAppRoot = cameraAppRoot;
  }

  @Override
  @NonNull
  public RemaxCameraRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added to `parent` only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the per-ID checks other bindings use, since nothing is
    // looked up; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // `cameraAppRoot` and `rootView` are the same object; the cast throws `ClassCastException` for
    // any other root type.
    RemaxCameraRootView cameraAppRoot = (RemaxCameraRootView) rootView;

    return new CameraBinding((RemaxCameraRootView) rootView, cameraAppRoot);
  }
}
