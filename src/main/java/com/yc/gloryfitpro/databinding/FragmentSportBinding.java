/*
 * Binds the fragment_sport layout's root ConstraintLayout and five of its child views, including a
 * ViewPager and a RemaxHomeEnTabLayout, to final fields. The inflate overloads build the tree and
 * pass it to bind. bind resolves each view by id in order and builds the instance only when none
 * is missing; otherwise it throws, naming the first missing id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxHomeEnTabLayout;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final ViewPager mViewPage;

  @NonNull
  public final RelativeLayout rlSportTopP;

  @NonNull
  public final RemaxHomeEnTabLayout tabCode;

  @NonNull
  public final ImageView txtAdd;

  /**
   * Private, so instances only come from bind with every view already resolved.
   */
  private FragmentSportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMineTopBg,
      @NonNull ViewPager mViewPage, @NonNull RelativeLayout rlSportTopP,
      @NonNull RemaxHomeEnTabLayout tabCode, @NonNull ImageView txtAdd) {
    this.rootView = rootView;
    this.ivMineTopBg = ivMineTopBg;
    this.mViewPage = mViewPage;
    this.rlSportTopP = rlSportTopP;
    this.tabCode = tabCode;
    this.txtAdd = txtAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching happens on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps straight to the throw below, and id still holds the lookup that failed.
    missingId: {
      id = R.id.iv_mine_top_bg;
      ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBg == null) {
        break missingId;
      }

      id = R.id.mViewPage;
      ViewPager mViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mViewPage == null) {
        break missingId;
      }

      id = R.id.rl_sport_top_p;
      RelativeLayout rlSportTopP = ViewBindings.findChildViewById(rootView, id);
      if (rlSportTopP == null) {
        break missingId;
      }

      id = R.id.tab_code;
      // The result is cast to the custom tab layout type, so a view of another type under tab_code
      // throws ClassCastException here.
      RemaxHomeEnTabLayout tabCode = ViewBindings.findChildViewById(rootView, id);
      if (tabCode == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      ImageView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, the type getRoot promises.
      return new FragmentSportBinding((ConstraintLayout) rootView, ivMineTopBg, mViewPage,
          rlSportTopP, tabCode, txtAdd);
    }
    // Only the first missing id is reported; for example, if both mViewPage and txtAdd are absent,
    // the message names mViewPage because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
