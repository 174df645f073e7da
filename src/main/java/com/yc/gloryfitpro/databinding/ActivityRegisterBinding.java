/*
 * Connects the activity_register layout to thirteen typed views: a button, four edit texts, a
 * frame layout, two images and five text views. Either inflate method inflates the layout and ends
 * in bind, as does a direct bind call on an existing tree. bind checks each id in declaration
 * order and throws at the first one absent. Otherwise it constructs a binding that cannot be
 * changed and whose getRoot is the LinearLayout root and whose fields give direct access to each
 * view.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butRegister;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final FrameLayout flProgressP;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckPrivacyPolicy;

  @NonNull
  public final TextView tvCheckPrivacyPolicy;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvGetCaptchaCountdown;

  @NonNull
  public final TextView tvPrivacyPolicyTxt;

  @NonNull
  public final TextView tvUserAgreementTxt;

  /**
   * etPassword and etPassword2 are both EditText and sit next to each other, so swapping them in
   * the call from bind would compile and cross the two fields without any error.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button butRegister, @NonNull EditText etCaptcha, @NonNull EditText etEmailAccount, @NonNull EditText etPassword, @NonNull EditText etPassword2, @NonNull FrameLayout flProgressP, @NonNull ImageView ivBack, @NonNull ImageView ivCheckPrivacyPolicy, @NonNull TextView tvCheckPrivacyPolicy, @NonNull TextView tvGetCaptcha, @NonNull TextView tvGetCaptchaCountdown, @NonNull TextView tvPrivacyPolicyTxt, @NonNull TextView tvUserAgreementTxt) {
    this.rootView = rootView;
    this.butRegister = butRegister;
    this.etCaptcha = etCaptcha;
    this.etEmailAccount = etEmailAccount;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.flProgressP = flProgressP;
    this.ivBack = ivBack;
    this.ivCheckPrivacyPolicy = ivCheckPrivacyPolicy;
    this.tvCheckPrivacyPolicy = tvCheckPrivacyPolicy;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGetCaptchaCountdown = tvGetCaptchaCountdown;
    this.tvPrivacyPolicyTxt = tvPrivacyPolicyTxt;
    this.tvUserAgreementTxt = tvUserAgreementTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then uses addView when asked, so attachToParent set to true
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its id, so after a break id names the view that was not found.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First check. For example, if but_register exists but et_captcha and et_password are both
      // absent, id holds et_captcha when the break runs and only that name reaches the message.
      id = R.id.but_register;
      Button butRegister = ViewBindings.findChildViewById(rootView, id);
      if (butRegister == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_email_account;
      EditText etEmailAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.fl_progress_p;
      // Declared as FrameLayout, so the view under fl_progress_p must be a FrameLayout or
      // subclass, or this assignment throws ClassCastException.
      FrameLayout flProgressP = ViewBindings.findChildViewById(rootView, id);
      if (flProgressP == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_privacy_policy;
      ImageView ivCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_check_privacy_policy;
      TextView tvCheckPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      TextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha_countdown;
      TextView tvGetCaptchaCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptchaCountdown == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_txt;
      TextView tvPrivacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_txt;
      TextView tvUserAgreementTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreementTxt == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a LinearLayout for the
      // cast to pass.
      return new ActivityRegisterBinding((LinearLayout) rootView, butRegister, etCaptcha, etEmailAccount, etPassword, etPassword2, flProgressP, ivBack, ivCheckPrivacyPolicy, tvCheckPrivacyPolicy, tvGetCaptcha, tvGetCaptchaCountdown, tvPrivacyPolicyTxt, tvUserAgreementTxt);
    }
    // The failed id is turned into its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
