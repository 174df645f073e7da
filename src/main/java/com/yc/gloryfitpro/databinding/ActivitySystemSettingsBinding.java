/*
 * Holds typed references to the views of the activity_system_settings layout: one image view and
 * six relative layouts under a LinearLayout root. Inflating goes through LayoutInflater with
 * attachToRoot off, optionally adds the root to a parent, then calls bind. bind walks the seven
 * ids in a fixed order inside a labeled block and builds the binding only when every lookup
 * returns a view; otherwise it throws with the name of the first id it could not find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Each public field is final and annotated non-null, a promise kept because the constructor is
 * reached only after bind's checks.
 */
public final class ActivitySystemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  private ActivitySystemSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlDeleteAccount, @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlUserAgreement) {
    this.rootView = rootView;
    this.back = back;
    this.rlAbout = rlAbout;
    this.rlClearCache = rlClearCache;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlLogout = rlLogout;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlUserAgreement = rlUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_settings, parent, false);
    // Reaching addView with attachToParent true requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is back, rl_about, rl_clear_cache, rl_delete_account, rl_logout,
    // rl_privacy_policy, rl_user_agreement. With rl_logout missing, four lookups succeed, the
    // fifth returns null and id keeps R.id.rl_logout for the message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_clear_cache;
      RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      return new ActivitySystemSettingsBinding((LinearLayout) rootView, back, rlAbout, rlClearCache, rlDeleteAccount, rlLogout, rlPrivacyPolicy, rlUserAgreement);
    }
    // Resolving the id to its resource name gives a readable message, which the
    // NullPointerException carries to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
