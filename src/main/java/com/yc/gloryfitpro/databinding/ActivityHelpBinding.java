/*
 * Binds the activity_help layout: inflate creates the tree, and bind collects the back image, a
 * ProgressBar and a WebViewScroll by id into final fields beside the root LinearLayout. A binding
 * is returned only when all three views exist; otherwise bind throws before any object is built.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.webview.WebViewScroll;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar webviewProgressBar;

  @NonNull
  public final WebViewScroll weeklyWebview;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ProgressBar webviewProgressBar, @NonNull WebViewScroll weeklyWebview) {
    this.rootView = rootView;
    this.back = back;
    this.webviewProgressBar = webviewProgressBar;
    this.weeklyWebview = weeklyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params. The explicit
    // addView attaches it and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run back, webview_progress_bar, weekly_webview in that order, and only the first
    // missing one is reported. A layout lacking both webview ids therefore reports only
    // webview_progress_bar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.webview_progress_bar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      id = R.id.weekly_webview;
      // The view under weekly_webview must be a WebViewScroll or a subclass, since the result is
      // cast to the variable's type; anything else throws ClassCastException.
      WebViewScroll weeklyWebview = ViewBindings.findChildViewById(rootView, id);
      if (weeklyWebview == null) {
        break missingId;
      }

      return new ActivityHelpBinding((LinearLayout) rootView, back, webviewProgressBar, weeklyWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
