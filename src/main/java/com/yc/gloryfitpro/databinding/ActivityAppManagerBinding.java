/*
 * Binds layout activity_app_manager: an ImageView, a LinearLayout and a ListView, under a
 * LinearLayout root. inflate builds the tree and calls bind. bind finds the three views by id in
 * that order and either returns a binding with all fields set or throws a NullPointerException
 * naming the first missing id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAppManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A LinearLayout inside the root, found by its own id ll_loading. It is a distinct view from
   * rootView.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ListView lvUsertask;

  /**
   * Private: instances come only from bind after every lookup succeeded.
   */
  private ActivityAppManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout llLoading, @NonNull ListView lvUsertask) {
    this.rootView = rootView;
    this.back = back;
    this.llLoading = llLoading;
    this.lvUsertask = lvUsertask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes the call return the layout root, which bind
    // needs. Attaching, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming that view. Example: a
    // tree missing lv_usertask passes the first two checks, and the exception names lv_usertask.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.lv_usertask;
      ListView lvUsertask = ViewBindings.findChildViewById(rootView, id);
      if (lvUsertask == null) {
        break missingId;
      }

      // Only reached once all three lookups succeed; the cast requires the root element to be a
      // LinearLayout.
      return new ActivityAppManagerBinding((LinearLayout) rootView, back, llLoading, lvUsertask);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
