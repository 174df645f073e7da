/*
 * Gives typed access to the filmstrip_bottom_controls layout: a RemaxFilmstripBottomControls root
 * holding three ImageButtons. Both inflate overloads inflate without attaching, optionally add the
 * view to the parent, then pass it to bind. bind looks up each button by id in a fixed order and
 * builds the binding only when all three are found. The root is reachable both through getRoot and
 * through the filmstripBottomControls field, which bind fills with the same cast object.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxFilmstripBottomControls;
import com.yc.gloryfitpro.R;

public final class FilmstripBottomControlsBinding implements ViewBinding {
  @NonNull
  private final RemaxFilmstripBottomControls rootView;

  @NonNull
  public final ImageButton filmstripBottomControlEdit;

  @NonNull
  public final ImageButton filmstripBottomControlPanorama;

  @NonNull
  public final ImageButton filmstripBottomControlTinyPlanet;

  @NonNull
  public final RemaxFilmstripBottomControls filmstripBottomControls;

  private FilmstripBottomControlsBinding(@NonNull RemaxFilmstripBottomControls rootView,
      @NonNull ImageButton filmstripBottomControlEdit,
      @NonNull ImageButton filmstripBottomControlPanorama,
      @NonNull ImageButton filmstripBottomControlTinyPlanet,
      @NonNull RemaxFilmstripBottomControls filmstripBottomControls) {
    this.rootView = rootView;
    this.filmstripBottomControlEdit = filmstripBottomControlEdit;
    this.filmstripBottomControlPanorama = filmstripBottomControlPanorama;
    this.filmstripBottomControlTinyPlanet = filmstripBottomControlTinyPlanet;
    this.filmstripBottomControls = filmstripBottomControls;
  }

  @Override
  @NonNull
  public RemaxFilmstripBottomControls getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmstripBottomControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmstripBottomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets it supply layout params, while the add
    // happens on the next lines. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.filmstrip_bottom_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmstripBottomControlsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run edit, then panorama, then tiny planet. The first absent one ends the search,
      // so the error names only that id even when later ones are also missing.
      id = R.id.filmstrip_bottom_control_edit;
      ImageButton filmstripBottomControlEdit = ViewBindings.findChildViewById(rootView, id);
      if (filmstripBottomControlEdit == null) {
        break missingId;
      }

      id = R.id.filmstrip_bottom_control_panorama;
      ImageButton filmstripBottomControlPanorama = ViewBindings.findChildViewById(rootView, id);
      if (filmstripBottomControlPanorama == null) {
        break missingId;
      }

      id = R.id.filmstrip_bottom_control_tiny_planet;
      ImageButton filmstripBottomControlTinyPlanet = ViewBindings.findChildViewById(rootView, id);
      if (filmstripBottomControlTinyPlanet == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another view type throws
      // ClassCastException here instead of the missing-view error.
      RemaxFilmstripBottomControls filmstripBottomControls = (RemaxFilmstripBottomControls) rootView;

      return new FilmstripBottomControlsBinding((RemaxFilmstripBottomControls) rootView,
          filmstripBottomControlEdit, filmstripBottomControlPanorama,
          filmstripBottomControlTinyPlanet, filmstripBottomControls);
    }
    // id still holds the id that failed, and getResourceName turns it into a full name such as
    // com.yc.gloryfitpro:id/filmstrip_bottom_control_panorama when the panorama button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
