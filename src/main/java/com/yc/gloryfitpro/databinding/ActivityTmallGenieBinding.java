/*
 * Gives typed access to the activity_tmall_genie layout: an image view, a login button and a state
 * text view inside a LinearLayout root. inflate produces the tree and passes it to bind, which
 * finds the three ids in turn and builds the binding only if none is missing.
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

public final class ActivityTmallGenieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnTmallLogin;

  @NonNull
  public final TextView tvTmallState;

  private ActivityTmallGenieBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnTmallLogin, @NonNull TextView tvTmallState) {
    this.rootView = rootView;
    this.back = back;
    this.btnTmallLogin = btnTmallLogin;
    this.tvTmallState = tvTmallState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmallGenieBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmallGenieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_tmall_genie, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmallGenieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only tv_tmall_state missing, back and btn_tmall_login are found, the third lookup
    // returns null, and the break carries id = R.id.tv_tmall_state to the throw below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_tmall_login;
      Button btnTmallLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTmallLogin == null) {
        break missingId;
      }

      id = R.id.tv_tmall_state;
      TextView tvTmallState = ViewBindings.findChildViewById(rootView, id);
      if (tvTmallState == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ActivityTmallGenieBinding((LinearLayout) rootView, back, btnTmallLogin, tvTmallState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
