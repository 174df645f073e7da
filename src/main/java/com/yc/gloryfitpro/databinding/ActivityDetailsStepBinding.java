/*
 * Exposes the views of activity_details_step through final typed fields. A tree from inflate, or
 * one the caller supplies, is passed to bind, which resolves six children by id in a fixed order.
 * On the first absent child, bind throws a NullPointerException naming it. Otherwise the fields
 * are filled once, and getRoot returns the tree's top LinearLayout.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.ui.customview.RemaxCustomViewPager;

public final class ActivityDetailsStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView showDateDialog;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final RemaxCustomViewPager vpStatistical;

  private ActivityDetailsStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView share, @NonNull ImageView showDateDialog, @NonNull TabLayout tab, @NonNull LinearLayout viewRoot, @NonNull RemaxCustomViewPager vpStatistical) {
    this.rootView = rootView;
    this.back = back;
    this.share = share;
    this.showDateDialog = showDateDialog;
    this.tab = tab;
    this.viewRoot = viewRoot;
    this.vpStatistical = vpStatistical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root, not parent, is returned; parent still provides
    // layout params if given.
    View root = inflater.inflate(R.layout.activity_details_step, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the search, so a failed lookup leaves id pointing at that
    // view when the block is left.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.showDateDialog;
      ImageView showDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (showDateDialog == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_root;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.vp_statistical;
      RemaxCustomViewPager vpStatistical = ViewBindings.findChildViewById(rootView, id);
      if (vpStatistical == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the top
      // view is not a LinearLayout.
      return new ActivityDetailsStepBinding((LinearLayout) rootView, back, share, showDateDialog, tab, viewRoot, vpStatistical);
    }
    // Example: if view_root is absent but the first four views exist, the message ends with
    // view_root's resource name, and vp_statistical is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
