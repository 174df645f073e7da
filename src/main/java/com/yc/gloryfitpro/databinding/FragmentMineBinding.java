/*
 * Builds a typed handle onto the fragment_mine layout. inflate turns the layout into views and
 * passes its top view to bind. bind looks up each required child by ID, wraps the bottom_ui view
 * in a FragmentMineBottomBinding and the toolbar1 view in a FragmentMineTopBinding, then stores
 * everything in final fields. The first ID that cannot be found ends binding with a
 * NullPointerException naming that ID, so a caller never receives a partly filled binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yc.gloryfitpro.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Built by FragmentMineBottomBinding.bind from the bottom_ui view, so every ID that class
   * requires must also be present inside that view.
   */
  @NonNull
  public final FragmentMineBottomBinding bottomUi;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * A nested binding created by FragmentMineTopBinding.bind from the view with ID toolbar1, not a
   * plain view reference.
   */
  @NonNull
  public final FragmentMineTopBinding toolbar1;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FragmentMineBottomBinding bottomUi, @NonNull ImageView ivMineTopBg,
      @NonNull NestedScrollView mNestedScrollView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull FragmentMineTopBinding toolbar1,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomUi = bottomUi;
    this.ivMineTopBg = ivMineTopBg;
    this.mNestedScrollView = mNestedScrollView;
    this.toolbar = toolbar;
    this.toolbar1 = toolbar1;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own top view rather than parent, which bind
    // needs for its cast. parent still supplies matching layout params, and the add below attaches
    // the view when asked.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent is dereferenced when attachToParent is true, so passing a null parent with true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on its first null result and leaves id set to
    // the ID that failed. Only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_ui;
      View bottomUi = ViewBindings.findChildViewById(rootView, id);
      if (bottomUi == null) {
        break missingId;
      }
      FragmentMineBottomBinding binding_bottomUi = FragmentMineBottomBinding.bind(bottomUi);

      id = R.id.iv_mine_top_bg;
      ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBg == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      FragmentMineTopBinding binding_toolbar1 = FragmentMineTopBinding.bind(toolbar1);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all the ID
      // checks have passed.
      return new FragmentMineBinding((RelativeLayout) rootView, appBar, binding_bottomUi,
          ivMineTopBg, mNestedScrollView, toolbar, binding_toolbar1, toolbarLayout);
    }
    // Example: if app_bar and bottom_ui are found but iv_mine_top_bg is absent, id still holds
    // R.id.iv_mine_top_bg. The message then ends in its full resource name, of the form
    // package:id/iv_mine_top_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
