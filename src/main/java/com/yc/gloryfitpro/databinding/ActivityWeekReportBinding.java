/*
 * Gives typed access to the eight child views of the activity_week_report layout, whose root is a
 * LinearLayout. The children are two ImageViews, a TextView, a RelativeLayout, a Button, a
 * SwipeRefreshLayout, a ProgressBar and a WebViewScroll. inflate builds the tree and defers to
 * bind. bind resolves the children one after another and throws as soon as one is missing. Only
 * after that does the private constructor store them, so every public field of a returned binding
 * is non-null. Callers reach the whole tree through getRoot.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.webview.WebViewScroll;

public final class ActivityWeekReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView loadingFailureCause;

  @NonNull
  public final RelativeLayout rlFailedToLoad;

  @NonNull
  public final ImageView showDateDialog;

  @NonNull
  public final Button studioButton;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ProgressBar webviewProgressBar;

  /**
   * Typed as the project's WebViewScroll, so the view found at weekly_webview must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final WebViewScroll weeklyWebview;

  private ActivityWeekReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView loadingFailureCause, @NonNull RelativeLayout rlFailedToLoad, @NonNull ImageView showDateDialog, @NonNull Button studioButton, @NonNull SwipeRefreshLayout swipeContainer, @NonNull ProgressBar webviewProgressBar, @NonNull WebViewScroll weeklyWebview) {
    this.rootView = rootView;
    this.back = back;
    this.loadingFailureCause = loadingFailureCause;
    this.rlFailedToLoad = rlFailedToLoad;
    this.showDateDialog = showDateDialog;
    this.studioButton = studioButton;
    this.swipeContainer = swipeContainer;
    this.webviewProgressBar = webviewProgressBar;
    this.weeklyWebview = weeklyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no parent to be resolved against.
    // The root is also left unattached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind casts to
    // LinearLayout. With attachToRoot true it would return parent instead. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_week_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first gap. If loading_failure_cause is absent, id still holds its
    // value when the break runs. swipe_container and the later ids are never checked, and the
    // exception names loading_failure_cause alone.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.loading_failure_cause;
      TextView loadingFailureCause = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailureCause == null) {
        break missingId;
      }

      id = R.id.rl_failed_to_load;
      RelativeLayout rlFailedToLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlFailedToLoad == null) {
        break missingId;
      }

      id = R.id.showDateDialog;
      ImageView showDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (showDateDialog == null) {
        break missingId;
      }

      id = R.id.studio_button;
      Button studioButton = ViewBindings.findChildViewById(rootView, id);
      if (studioButton == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.webview_progress_bar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      id = R.id.weekly_webview;
      WebViewScroll weeklyWebview = ViewBindings.findChildViewById(rootView, id);
      if (weeklyWebview == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeed. A layout with another
      // root type therefore fails here with ClassCastException, and only when every child exists.
      return new ActivityWeekReportBinding((LinearLayout) rootView, back, loadingFailureCause, rlFailedToLoad, showDateDialog, studioButton, swipeContainer, webviewProgressBar, weeklyWebview);
    }
    // getResourceName turns the int id into package:type/entry text for the message. If the id has
    // no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
