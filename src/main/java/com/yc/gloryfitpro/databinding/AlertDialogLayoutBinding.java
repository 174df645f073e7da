/*
 * Binds a dialog layout with a `RelativeLayout` root to two `Button`s and two `TextView`s. The
 * inflate overloads load the layout detached and route the root to `bind`. `bind` checks
 * `alert_cancel`, `alert_confirm`, `alert_sure` and `alert_tv` in that order, stops at the first
 * ID not found, and throws a `NullPointerException` carrying its resource name.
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

public final class AlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alertCancel;

  /**
   * Typed as `TextView` while its neighbours are `Button`s, so any `TextView` subclass in the
   * layout binds here, since `Button` extends `TextView`.
   */
  @NonNull
  public final TextView alertConfirm;

  @NonNull
  public final Button alertSure;

  @NonNull
  public final TextView alertTv;

  /**
   * Private; all arguments are non-null views supplied by `bind`.
   */
  private AlertDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button alertCancel,
      @NonNull TextView alertConfirm, @NonNull Button alertSure, @NonNull TextView alertTv) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertConfirm = alertConfirm;
    this.alertSure = alertSure;
    this.alertTv = alertTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With `attachToParent` true, `parent` must be non-null or `addView` fails on null.
   */
  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because `id` is assigned before each lookup, the break leaves it on the first missing view
    // in the order listed.
    missingId: {
      id = R.id.alert_cancel;
      Button alertCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alert_confirm;
      TextView alertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertConfirm == null) {
        break missingId;
      }

      id = R.id.alert_sure;
      Button alertSure = ViewBindings.findChildViewById(rootView, id);
      if (alertSure == null) {
        break missingId;
      }

      id = R.id.alert_tv;
      TextView alertTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTv == null) {
        break missingId;
      }

      // The root cast throws `ClassCastException` when the layout's top element is not a
      // `RelativeLayout`.
      return new AlertDialogLayoutBinding((RelativeLayout) rootView, alertCancel, alertConfirm,
          alertSure, alertTv);
    }
    // Resolves the numeric ID to a package:id/entry name so the exception names the layout element
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
