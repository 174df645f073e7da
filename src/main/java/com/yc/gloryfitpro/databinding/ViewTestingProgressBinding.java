/*
 * Binds the view_testing_progress layout: a RelativeLayout root holding a progress animation view,
 * a circular seek bar and a test-time text view. inflate creates the layout detached, adds it to
 * the parent only when asked, and passes it to bind. bind resolves the three ids in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxTestingProgressView;
import com.yc.gloryfitpro.ui.customview.home.RemaxCircleSeekBar;

/**
 * this is layout view_testing_progress.xml
 *
 */
public final class ViewTestingProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RemaxTestingProgressView anim;

  @NonNull
  public final RemaxCircleSeekBar circleBar;

  @NonNull
  public final TextView tvTestTime;

  private ViewTestingProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RemaxTestingProgressView anim, @NonNull RemaxCircleSeekBar circleBar,
      @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.anim = anim;
    this.circleBar = circleBar;
    this.tvTestTime = tvTestTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTestingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back; the parent only
    // supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_testing_progress, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTestingProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error code after this block, and id still holds the view
    // that was not found.
    missingId: {
      id = R.id.anim;
      RemaxTestingProgressView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.circleBar;
      RemaxCircleSeekBar circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new ViewTestingProgressBinding((RelativeLayout) rootView, anim, circleBar, tvTestTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
