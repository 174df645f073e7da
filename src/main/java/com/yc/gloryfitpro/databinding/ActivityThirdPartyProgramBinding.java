/*
 * Provides typed access to the activity_third_party_program layout: an image view and four
 * relative layouts beneath a LinearLayout root. inflate builds the view tree and defers to bind,
 * which checks the five ids one by one and creates the binding only after all are present.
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
 * Immutable once built; the private constructor only copies the views bind has already checked.
 */
public final class ActivityThirdPartyProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlHealthConnect;

  @NonNull
  public final RelativeLayout rlStrava;

  @NonNull
  public final RelativeLayout rlTmallGenie;

  @NonNull
  public final RelativeLayout rlWechat;

  private ActivityThirdPartyProgramBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlHealthConnect, @NonNull RelativeLayout rlStrava, @NonNull RelativeLayout rlTmallGenie, @NonNull RelativeLayout rlWechat) {
    this.rootView = rootView;
    this.back = back;
    this.rlHealthConnect = rlHealthConnect;
    this.rlStrava = rlStrava;
    this.rlTmallGenie = rlTmallGenie;
    this.rlWechat = rlWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the layout root itself, which is what bind
    // needs to cast and search.
    View root = inflater.inflate(R.layout.activity_third_party_program, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyProgramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rl_health_connect and rl_wechat were both absent, the search stops at rl_health_connect,
    // the second id tried, and rl_wechat is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_health_connect;
      RelativeLayout rlHealthConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthConnect == null) {
        break missingId;
      }

      id = R.id.rl_strava;
      RelativeLayout rlStrava = ViewBindings.findChildViewById(rootView, id);
      if (rlStrava == null) {
        break missingId;
      }

      id = R.id.rl_tmall_genie;
      RelativeLayout rlTmallGenie = ViewBindings.findChildViewById(rootView, id);
      if (rlTmallGenie == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different top-level type would throw
      // ClassCastException here.
      return new ActivityThirdPartyProgramBinding((LinearLayout) rootView, back, rlHealthConnect, rlStrava, rlTmallGenie, rlWechat);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
