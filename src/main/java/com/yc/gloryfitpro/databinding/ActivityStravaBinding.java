/*
 * Exposes the views of the activity_strava layout as final fields next to the LinearLayout root:
 * an image view, two buttons and a state text view. inflate creates the tree and hands it to bind,
 * which resolves the four ids in declaration order and constructs the binding only once each one
 * is found.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * The constructor is private, so bind is the only way an instance is created, and its id checks
 * always run first.
 */
public final class ActivityStravaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnStravaConnect;

  @NonNull
  public final Button btnStravaDisconnect;

  @NonNull
  public final TextView tvStravaState;

  private ActivityStravaBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnStravaConnect, @NonNull Button btnStravaDisconnect, @NonNull TextView tvStravaState) {
    this.rootView = rootView;
    this.back = back;
    this.btnStravaConnect = btnStravaConnect;
    this.btnStravaDisconnect = btnStravaDisconnect;
    this.tvStravaState = tvStravaState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStravaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStravaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.activity_strava, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStravaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The connect button is searched before the disconnect button. With the disconnect button
    // missing, back and the connect button are found, then the block exits with id set to
    // R.id.btn_strava_disconnect.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_strava_connect;
      Button btnStravaConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnStravaConnect == null) {
        break missingId;
      }

      id = R.id.btn_strava_disconnect;
      Button btnStravaDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnStravaDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_strava_state;
      TextView tvStravaState = ViewBindings.findChildViewById(rootView, id);
      if (tvStravaState == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; anything else fails with
      // ClassCastException after all lookups pass.
      return new ActivityStravaBinding((LinearLayout) rootView, back, btnStravaConnect, btnStravaDisconnect, tvStravaState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
