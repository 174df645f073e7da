/*
 * Gives typed handles to the views of the activity_sport_share layout: a tab layout, a view pager
 * and a toolbar under a LinearLayout root. Either inflate overload builds the tree and passes it
 * to bind. bind looks up each child by id and calls the private constructor only when all three
 * are found, so callers never receive a binding with a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAppToolBar;
import com.yc.gloryfitpro.ui.customview.sport.RemaxEnTabLayout;

public final class ActivitySportShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemaxEnTabLayout enhanceTabLayout;

  @NonNull
  public final ViewPager mViewPage;

  @NonNull
  public final RemaxAppToolBar toolbar;

  private ActivitySportShareBinding(@NonNull LinearLayout rootView, @NonNull RemaxEnTabLayout enhanceTabLayout, @NonNull ViewPager mViewPage, @NonNull RemaxAppToolBar toolbar) {
    this.rootView = rootView;
    this.enhanceTabLayout = enhanceTabLayout;
    this.mViewPage = mViewPage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root comes back detached, with no layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sport_share, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found; with mViewPage absent, the exception text is built from R.id.mViewPage.
    missingId: {
      id = R.id.enhance_tab_layout;
      RemaxEnTabLayout enhanceTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (enhanceTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPage;
      ViewPager mViewPage = ViewBindings.findChildViewById(rootView, id);
      if (mViewPage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RemaxAppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySportShareBinding((LinearLayout) rootView, enhanceTabLayout, mViewPage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
