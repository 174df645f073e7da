/*
 * Gives typed access to the five child views of the ble_update_dialog layout under a LinearLayout
 * root. The children are an ImageView, a ProgressBar and three TextViews. The inflate overloads
 * build the tree, and bind resolves every child before the private constructor stores it. A
 * binding that is returned therefore has no null field, and a missing view makes bind throw
 * NullPointerException with the view's resource name.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class BleUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBleUpdateCancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBleUpdateConfirm;

  @NonNull
  public final TextView tvBleUpdateState;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Three of the parameters are TextViews. Exchanging tvBleUpdateConfirm, tvBleUpdateState or
   * tvUpdateContent in a call still compiles, but leaves each field pointing at another view. Only
   * bind calls this constructor.
   */
  private BleUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBleUpdateCancel, @NonNull ProgressBar progressBar, @NonNull TextView tvBleUpdateConfirm, @NonNull TextView tvBleUpdateState, @NonNull TextView tvUpdateContent) {
    this.rootView = rootView;
    this.ivBleUpdateCancel = ivBleUpdateCancel;
    this.progressBar = progressBar;
    this.tvBleUpdateConfirm = tvBleUpdateConfirm;
    this.tvBleUpdateState = tvBleUpdateState;
    this.tvUpdateContent = tvUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root because attachToRoot is false, and bind must cast that
    // root to LinearLayout. A non-null parent is required when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.ble_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleUpdateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and stop at the first miss. If only tv_ble_update_state is
    // absent, the first three lookups succeed and tv_update_content is never searched for. The
    // error then names tv_ble_update_state.
    missingId: {
      id = R.id.iv_ble_update_cancel;
      ImageView ivBleUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivBleUpdateCancel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_ble_update_confirm;
      TextView tvBleUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBleUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ble_update_state;
      TextView tvBleUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvBleUpdateState == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new BleUpdateDialogBinding((LinearLayout) rootView, ivBleUpdateCancel, progressBar, tvBleUpdateConfirm, tvBleUpdateState, tvUpdateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
