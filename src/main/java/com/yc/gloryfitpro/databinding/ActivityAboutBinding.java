/*
 * Binds the about screen's layout to typed fields. inflate turns activity_about into a view tree,
 * then bind finds each required child by id, and the private constructor stores the root and the
 * seven children once. Callers reach views through the public final fields and the whole tree
 * through getRoot.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUpdateApp;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivHasNewVersionApk;

  @NonNull
  public final ImageView ivIconLogo;

  @NonNull
  public final RelativeLayout rlEvaluation;

  @NonNull
  public final RelativeLayout rlShareLog;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded, and no field
   * can be null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutUpdateApp, @NonNull TextView appVersion, @NonNull ImageView back, @NonNull ImageView ivHasNewVersionApk, @NonNull ImageView ivIconLogo, @NonNull RelativeLayout rlEvaluation, @NonNull RelativeLayout rlShareLog) {
    this.rootView = rootView;
    this.aboutUpdateApp = aboutUpdateApp;
    this.appVersion = appVersion;
    this.back = back;
    this.ivHasNewVersionApk = ivHasNewVersionApk;
    this.ivIconLogo = ivIconLogo;
    this.rlEvaluation = rlEvaluation;
    this.rlShareLog = rlShareLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards, so bind receives the
    // layout's own root rather than the parent. The parent still supplies layout params when
    // given.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. If
    // app_version were absent, the block would exit with id = R.id.app_version, and the later
    // views would never be looked up.
    missingId: {
      id = R.id.about_update_app;
      RelativeLayout aboutUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdateApp == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_has_new_version_apk;
      ImageView ivHasNewVersionApk = ViewBindings.findChildViewById(rootView, id);
      if (ivHasNewVersionApk == null) {
        break missingId;
      }

      id = R.id.iv_icon_logo;
      ImageView ivIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLogo == null) {
        break missingId;
      }

      id = R.id.rl_Evaluation;
      RelativeLayout rlEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluation == null) {
        break missingId;
      }

      id = R.id.rl_share_log;
      RelativeLayout rlShareLog = ViewBindings.findChildViewById(rootView, id);
      if (rlShareLog == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutUpdateApp, appVersion, back, ivHasNewVersionApk, ivIconLogo, rlEvaluation, rlShareLog);
    }
    // Turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
