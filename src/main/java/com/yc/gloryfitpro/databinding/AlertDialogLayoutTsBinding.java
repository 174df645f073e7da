/*
 * Binds a second dialog layout with a `RelativeLayout` root to one `Button` and two `TextView`s.
 * `bind` checks `alert_confirm_ts`, `alert_sure_ts` and `alert_tv` in order and throws a
 * `NullPointerException` naming the first absent ID. Otherwise it hands the views to the private
 * constructor.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class AlertDialogLayoutTsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertConfirmTs;

  @NonNull
  public final Button alertSureTs;

  /**
   * Shares the `alert_tv` ID with `AlertDialogLayoutBinding`; no clash arises because each binding
   * searches only beneath its own root.
   */
  @NonNull
  public final TextView alertTv;

  private AlertDialogLayoutTsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertConfirmTs, @NonNull Button alertSureTs, @NonNull TextView alertTv) {
    this.rootView = rootView;
    this.alertConfirmTs = alertConfirmTs;
    this.alertSureTs = alertSureTs;
    this.alertTv = alertTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutTsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null; the view is added only after
   * inflation finishes.
   */
  @NonNull
  public static AlertDialogLayoutTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_layout_ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutTsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check lands after this block with `id` still naming the view that
    // failed.
    missingId: {
      id = R.id.alert_confirm_ts;
      TextView alertConfirmTs = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirmTs == null) {
        break missingId;
      }

      id = R.id.alert_sure_ts;
      Button alertSureTs = ViewBindings.findChildViewById(rootView, id);
      if (alertSureTs == null) {
        break missingId;
      }

      id = R.id.alert_tv;
      TextView alertTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast throws if the top
      // element is not a `RelativeLayout`.
      return new AlertDialogLayoutTsBinding((RelativeLayout) rootView, alertConfirmTs, alertSureTs,
          alertTv);
    }
    // Converts the ID to a package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
