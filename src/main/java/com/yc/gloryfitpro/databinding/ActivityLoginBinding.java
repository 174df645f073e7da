/*
 * Wraps a view tree built from the activity_login layout in an object holding typed references to
 * its LinearLayout root and eighteen required child views, so callers reach them without casts or
 * repeated lookups. Both inflate overloads end in bind, which looks up every child by id in a
 * fixed order and only then calls the private constructor, so bind is the one way an instance is
 * made. If any id is absent, bind throws rather than return a partly filled binding, so every
 * public field of an instance you hold is non-null.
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

/**
 * Every field is final and set once, so a binding keeps pointing at the views found when bind ran,
 * even if the tree is changed later.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayout, so a layout whose
   * top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butLogin;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etEmailAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FrameLayout flProgressP;

  @NonNull
  public final ImageView ivBack;

  /**
   * The five ivLogin image views are each required on their own; dropping any one from the layout
   * makes bind throw even if no code touches it.
   */
  @NonNull
  public final ImageView ivLoginFacebook;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final ImageView ivLoginQq;

  @NonNull
  public final ImageView ivLoginTwitter;

  @NonNull
  public final ImageView ivLoginWechat;

  @NonNull
  public final LinearLayout llCaptcha;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvGetCaptchaCountdown;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSwitchLoginType;

  /**
   * Private, so instances come only from bind after every argument has been checked for null. The
   * argument order must match the call at the end of bind, and with six ImageView and five
   * TextView parameters a swap there would still compile but put views in the wrong fields.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button butLogin, @NonNull EditText etCaptcha, @NonNull EditText etEmailAccount, @NonNull EditText etPassword, @NonNull FrameLayout flProgressP, @NonNull ImageView ivBack, @NonNull ImageView ivLoginFacebook, @NonNull ImageView ivLoginGoogle, @NonNull ImageView ivLoginQq, @NonNull ImageView ivLoginTwitter, @NonNull ImageView ivLoginWechat, @NonNull LinearLayout llCaptcha, @NonNull LinearLayout llPassword, @NonNull TextView tvForgetPassword, @NonNull TextView tvGetCaptcha, @NonNull TextView tvGetCaptchaCountdown, @NonNull TextView tvRegister, @NonNull TextView tvSwitchLoginType) {
    this.rootView = rootView;
    this.butLogin = butLogin;
    this.etCaptcha = etCaptcha;
    this.etEmailAccount = etEmailAccount;
    this.etPassword = etPassword;
    this.flProgressP = flProgressP;
    this.ivBack = ivBack;
    this.ivLoginFacebook = ivLoginFacebook;
    this.ivLoginGoogle = ivLoginGoogle;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginTwitter = ivLoginTwitter;
    this.ivLoginWechat = ivLoginWechat;
    this.llCaptcha = llCaptcha;
    this.llPassword = llPassword;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGetCaptchaCountdown = tvGetCaptchaCountdown;
    this.tvRegister = tvRegister;
    this.tvSwitchLoginType = tvSwitchLoginType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received; this is what gets placed in an activity or parent, since the
    // binding itself is not a View.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a parent and the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so it returns the layout's own root rather
    // than the parent; the parent still lets the inflater build fitting layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null and
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to one shared error
    // path; id is set before each lookup so that after a jump it still holds the id that was not
    // found.
    missingId: {
      // Example: if a layout lacked et_captcha, but_login is found, the et_captcha lookup returns
      // null, id stays R.id.et_captcha and the exception names it; et_email_account and later ids
      // are never checked.
      id = R.id.but_login;
      Button butLogin = ViewBindings.findChildViewById(rootView, id);
      if (butLogin == null) {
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

      id = R.id.fl_progress_p;
      FrameLayout flProgressP = ViewBindings.findChildViewById(rootView, id);
      if (flProgressP == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_login_facebook;
      ImageView ivLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFacebook == null) {
        break missingId;
      }

      id = R.id.iv_login_google;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ImageView ivLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_twitter;
      ImageView ivLoginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTwitter == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.ll_captcha;
      LinearLayout llCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (llCaptcha == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_switch_login_type;
      TextView tvSwitchLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchLoginType == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast has no instanceof guard
      // before it.
      return new ActivityLoginBinding((LinearLayout) rootView, butLogin, etCaptcha, etEmailAccount, etPassword, flProgressP, ivBack, ivLoginFacebook, ivLoginGoogle, ivLoginQq, ivLoginTwitter, ivLoginWechat, llCaptcha, llPassword, tvForgetPassword, tvGetCaptcha, tvGetCaptchaCountdown, tvRegister, tvSwitchLoginType);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // something like :id/et_captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
