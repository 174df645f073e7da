/*
 * Wraps the activity_sport_target_set layout, holding a tab layout, a view pager, a scroll select
 * view, a toolbar and a start text view beside the LinearLayout root. Callers obtain an instance
 * through inflate, which builds the tree and delegates to bind, or through bind on a tree they
 * already have. bind checks the five ids one after another and constructs the binding only after
 * every lookup succeeds.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAppToolBar;
import com.yc.gloryfitpro.ui.customview.sport.RemaxEnTabLayout;
import com.yc.gloryfitpro.ui.customview.sport.RemaxScrollSelectView;

/**
 * Instances are immutable: every field is final and set once by the private constructor.
 */
public final class ActivitySportTargetSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemaxEnTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final RemaxScrollSelectView scrollView;

  @NonNull
  public final RemaxAppToolBar toolbar;

  @NonNull
  public final TextView txtStartSport;

  private ActivitySportTargetSetBinding(@NonNull LinearLayout rootView, @NonNull RemaxEnTabLayout mTabLayout, @NonNull ViewPager mViewPager, @NonNull RemaxScrollSelectView scrollView, @NonNull RemaxAppToolBar toolbar, @NonNull TextView txtStartSport) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtStartSport = txtStartSport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportTargetSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportTargetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take the parent's layout
    // params without being added to it yet.
    View root = inflater.inflate(R.layout.activity_sport_target_set, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent reaches addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportTargetSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order follows the fields: m_tab_layout, m_view_pager, scrollView, toolbar,
    // txtStartSport. If scrollView and toolbar are both absent, id is left at R.id.scrollView when
    // the break fires, and only that name is reported.
    missingId: {
      id = R.id.m_tab_layout;
      RemaxEnTabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.scrollView;
      RemaxScrollSelectView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RemaxAppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtStartSport;
      TextView txtStartSport = ViewBindings.findChildViewById(rootView, id);
      if (txtStartSport == null) {
        break missingId;
      }

      return new ActivitySportTargetSetBinding((LinearLayout) rootView, mTabLayout, mViewPager, scrollView, toolbar, txtStartSport);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
