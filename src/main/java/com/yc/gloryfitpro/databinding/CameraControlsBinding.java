/*
 * Binds the camera controls layout, whose root is a `RemaxCameraControls`, to its child views.
 * `bind` requires the blocker, switcher, menu, thumbnail and shutter views in that order, and
 * throws a `NullPointerException` naming the first one not found. The back button alone is
 * optional and may end up null. The root doubles as the `cameraControls` field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ShutterButton;
import com.galtavex.camera.ui.RemaxCameraControls;
import com.galtavex.camera.ui.RemaxModuleSwitcher;
import com.galtavex.camera.ui.RemaxPieMenuButton;
import com.yc.gloryfitpro.R;

public final class CameraControlsBinding implements ViewBinding {
  @NonNull
  private final RemaxCameraControls rootView;

  /**
   * Typed as plain `View`, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View blocker;

  /**
   * The only nullable field; callers must check it for null before use.
   */
  @Nullable
  public final ImageView cameraBack;

  /**
   * Same object as the private root returned by `getRoot`.
   */
  @NonNull
  public final RemaxCameraControls cameraControls;

  @NonNull
  public final RemaxModuleSwitcher cameraSwitcher;

  @NonNull
  public final RemaxPieMenuButton menu;

  @NonNull
  public final ImageView previewThumb;

  @NonNull
  public final ShutterButton shutterButton;

  private CameraControlsBinding(@NonNull RemaxCameraControls rootView, @NonNull View blocker,
      @Nullable ImageView cameraBack, @NonNull RemaxCameraControls cameraControls,
      @NonNull RemaxModuleSwitcher cameraSwitcher, @NonNull RemaxPieMenuButton menu,
      @NonNull ImageView previewThumb, @NonNull ShutterButton shutterButton) {
    this.rootView = rootView;
    this.blocker = blocker;
    this.cameraBack = cameraBack;
    this.cameraControls = cameraControls;
    this.cameraSwitcher = cameraSwitcher;
    this.menu = menu;
    this.previewThumb = previewThumb;
    this.shutterButton = shutterButton;
  }

  @Override
  @NonNull
  public RemaxCameraControls getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` must be non-null when `attachToParent` is true, since the view is added with
   * `addView`.
   */
  @NonNull
  public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraControlsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only required lookups assign `id` before searching, so a break always reports a required
    // view.
    missingId: {
      id = R.id.blocker;
      View blocker = ViewBindings.findChildViewById(rootView, id);
      if (blocker == null) {
        break missingId;
      }

      // Optional view: present only in some layout variants.
      ImageView cameraBack = ViewBindings.findChildViewById(rootView, R.id.camera_back);

      // The root is used directly instead of searched for; the cast throws `ClassCastException` if
      // the top element is not a `RemaxCameraControls`.
      RemaxCameraControls cameraControls = (RemaxCameraControls) rootView;

      // `id` is reassigned here, so the optional lookup above never affects which ID a later
      // failure reports.
      id = R.id.camera_switcher;
      RemaxModuleSwitcher cameraSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitcher == null) {
        break missingId;
      }

      id = R.id.menu;
      RemaxPieMenuButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.preview_thumb;
      ImageView previewThumb = ViewBindings.findChildViewById(rootView, id);
      if (previewThumb == null) {
        break missingId;
      }

      id = R.id.shutter_button;
      ShutterButton shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      // Reached only after every required view was found; `cameraBack` is passed through even when
      // null.
      return new CameraControlsBinding((RemaxCameraControls) rootView, blocker, cameraBack,
          cameraControls, cameraSwitcher, menu, previewThumb, shutterButton);
    }
    // Converts the missing ID to a package:id/entry name so the exception identifies the absent
    // required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
