/*
 * Gives typed access to the activity_main layout's FrameLayout root and its eighteen required
 * children: image, layout and text views for four bottom entries, the flFragment and quitBar
 * frames, the vCloseBack view and three ycQuitBar text views. The inflate overloads build the tree
 * and hand it to bind, which resolves each id in order and only then calls the private
 * constructor. A single missing id stops binding with an exception naming that id, so no instance
 * ever holds a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Holds no state beyond the references captured in bind; it does not follow later changes to the
 * tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bottomImgHomepage;

  /**
   * This field's id is spelled bottom_img_personancenter while its layout and text partners use
   * personalcenter, so a search for either spelling misses the other.
   */
  @NonNull
  public final ImageView bottomImgPersonancenter;

  @NonNull
  public final ImageView bottomImgSmartplay;

  @NonNull
  public final ImageView bottomImgWorkout;

  @NonNull
  public final LinearLayout bottomLayoutHomepage;

  @NonNull
  public final LinearLayout bottomLayoutPersonalcenter;

  @NonNull
  public final LinearLayout bottomLayoutSmartplay;

  @NonNull
  public final LinearLayout bottomLayoutWorkout;

  @NonNull
  public final TextView bottomTextHomepage;

  @NonNull
  public final TextView bottomTextPersonalcenter;

  @NonNull
  public final TextView bottomTextSmartplay;

  @NonNull
  public final TextView bottomTextWorkout;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final FrameLayout quitBar;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers need a cast
   * to reach subclass methods.
   */
  @NonNull
  public final View vCloseBack;

  @NonNull
  public final TextView ycQuitBarCancel;

  @NonNull
  public final TextView ycQuitBarQuit;

  @NonNull
  public final TextView ycQuitBarTrunback;

  /**
   * Private so only bind creates instances; with seven TextView and four ImageView parameters, the
   * order here and in bind's final call must agree or views land in the wrong fields without a
   * compile error.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView bottomImgHomepage, @NonNull ImageView bottomImgPersonancenter, @NonNull ImageView bottomImgSmartplay, @NonNull ImageView bottomImgWorkout, @NonNull LinearLayout bottomLayoutHomepage, @NonNull LinearLayout bottomLayoutPersonalcenter, @NonNull LinearLayout bottomLayoutSmartplay, @NonNull LinearLayout bottomLayoutWorkout, @NonNull TextView bottomTextHomepage, @NonNull TextView bottomTextPersonalcenter, @NonNull TextView bottomTextSmartplay, @NonNull TextView bottomTextWorkout, @NonNull FrameLayout flFragment, @NonNull FrameLayout quitBar, @NonNull View vCloseBack, @NonNull TextView ycQuitBarCancel, @NonNull TextView ycQuitBarQuit, @NonNull TextView ycQuitBarTrunback) {
    this.rootView = rootView;
    this.bottomImgHomepage = bottomImgHomepage;
    this.bottomImgPersonancenter = bottomImgPersonancenter;
    this.bottomImgSmartplay = bottomImgSmartplay;
    this.bottomImgWorkout = bottomImgWorkout;
    this.bottomLayoutHomepage = bottomLayoutHomepage;
    this.bottomLayoutPersonalcenter = bottomLayoutPersonalcenter;
    this.bottomLayoutSmartplay = bottomLayoutSmartplay;
    this.bottomLayoutWorkout = bottomLayoutWorkout;
    this.bottomTextHomepage = bottomTextHomepage;
    this.bottomTextPersonalcenter = bottomTextPersonalcenter;
    this.bottomTextSmartplay = bottomTextSmartplay;
    this.bottomTextWorkout = bottomTextWorkout;
    this.flFragment = flFragment;
    this.quitBar = quitBar;
    this.vCloseBack = vCloseBack;
    this.ycQuitBarCancel = ycQuitBarCancel;
    this.ycQuitBarQuit = ycQuitBarQuit;
    this.ycQuitBarTrunback = ycQuitBarTrunback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same FrameLayout that bind cast and stored; the binding itself is not a View.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout root; the parent is
    // used only for layout params here.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true, otherwise addView on null throws before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind comes after the root has already been attached when attachToParent
    // is true.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere provided it has a FrameLayout root and all eighteen ids;
   * each lookup also casts to the field's declared type, so a view of the wrong class under a
   * right id throws ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the error path, skipping the constructor; id
    // always holds the most recent id tried.
    missingId: {
      id = R.id.bottom_img_homepage;
      ImageView bottomImgHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_img_personancenter;
      ImageView bottomImgPersonancenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgPersonancenter == null) {
        break missingId;
      }

      id = R.id.bottom_img_smartplay;
      ImageView bottomImgSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_img_workout;
      ImageView bottomImgWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgWorkout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_homepage;
      LinearLayout bottomLayoutHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_layout_personalcenter;
      LinearLayout bottomLayoutPersonalcenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutPersonalcenter == null) {
        break missingId;
      }

      id = R.id.bottom_layout_smartplay;
      LinearLayout bottomLayoutSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_layout_workout;
      LinearLayout bottomLayoutWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutWorkout == null) {
        break missingId;
      }

      id = R.id.bottom_text_homepage;
      TextView bottomTextHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextHomepage == null) {
        break missingId;
      }

      id = R.id.bottom_text_personalcenter;
      TextView bottomTextPersonalcenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextPersonalcenter == null) {
        break missingId;
      }

      id = R.id.bottom_text_smartplay;
      TextView bottomTextSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextSmartplay == null) {
        break missingId;
      }

      id = R.id.bottom_text_workout;
      TextView bottomTextWorkout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextWorkout == null) {
        break missingId;
      }

      // flFragment and vCloseBack use camel-case ids while the rest use underscores; each R.id
      // constant must match the layout's id text exactly.
      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.quit_bar;
      FrameLayout quitBar = ViewBindings.findChildViewById(rootView, id);
      if (quitBar == null) {
        break missingId;
      }

      id = R.id.vCloseBack;
      View vCloseBack = ViewBindings.findChildViewById(rootView, id);
      if (vCloseBack == null) {
        break missingId;
      }

      id = R.id.yc_quit_bar_cancel;
      TextView ycQuitBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (ycQuitBarCancel == null) {
        break missingId;
      }

      id = R.id.yc_quit_bar_quit;
      TextView ycQuitBarQuit = ViewBindings.findChildViewById(rootView, id);
      if (ycQuitBarQuit == null) {
        break missingId;
      }

      id = R.id.yc_quit_bar_trunback;
      TextView ycQuitBarTrunback = ViewBindings.findChildViewById(rootView, id);
      if (ycQuitBarTrunback == null) {
        break missingId;
      }

      // The root cast has no instanceof guard and throws ClassCastException if the layout's top
      // element is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, bottomImgHomepage, bottomImgPersonancenter, bottomImgSmartplay, bottomImgWorkout, bottomLayoutHomepage, bottomLayoutPersonalcenter, bottomLayoutSmartplay, bottomLayoutWorkout, bottomTextHomepage, bottomTextPersonalcenter, bottomTextSmartplay, bottomTextWorkout, flFragment, quitBar, vCloseBack, ycQuitBarCancel, ycQuitBarQuit, ycQuitBarTrunback);
    }
    // Example: with quit_bar missing, the twelve bottom ids and flFragment resolve, id is left as
    // R.id.quit_bar, and the message ends in :id/quit_bar; vCloseBack and the ycQuitBar ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
