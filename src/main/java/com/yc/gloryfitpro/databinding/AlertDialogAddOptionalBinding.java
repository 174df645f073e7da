/*
 * Binds a layout with a `LinearLayout` root to two `Button`s and an `EditText`. `inflate` loads it
 * detached, optionally adds it to a parent, and calls `bind`. `bind` looks up the cancel button,
 * the confirm button and the text field in that order, and throws a `NullPointerException` naming
 * the first absent ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class AlertDialogAddOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAlertDialogAddCancel;

  @NonNull
  public final Button btAlertDialogAddSure;

  @NonNull
  public final EditText etAlertDialogAddName;

  /**
   * Private so every instance comes from `bind`, where each view has already been found.
   */
  private AlertDialogAddOptionalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btAlertDialogAddCancel, @NonNull Button btAlertDialogAddSure,
      @NonNull EditText etAlertDialogAddName) {
    this.rootView = rootView;
    this.btAlertDialogAddCancel = btAlertDialogAddCancel;
    this.btAlertDialogAddSure = btAlertDialogAddSure;
    this.etAlertDialogAddName = etAlertDialogAddName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogAddOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `parent` may be null only when `attachToParent` is false; otherwise `addView` is called on
   * null.
   */
  @NonNull
  public static AlertDialogAddOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_add_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogAddOptionalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` is updated before each lookup, so breaking out reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.bt_alert_dialog_add_cancel;
      Button btAlertDialogAddCancel = ViewBindings.findChildViewById(rootView, id);
      if (btAlertDialogAddCancel == null) {
        break missingId;
      }

      id = R.id.bt_alert_dialog_add_sure;
      Button btAlertDialogAddSure = ViewBindings.findChildViewById(rootView, id);
      if (btAlertDialogAddSure == null) {
        break missingId;
      }

      id = R.id.et_alert_dialog_add_name;
      EditText etAlertDialogAddName = ViewBindings.findChildViewById(rootView, id);
      if (etAlertDialogAddName == null) {
        break missingId;
      }

      // Reached only after all three views were found; the cast throws `ClassCastException` if the
      // layout's top element is not a `LinearLayout`.
      return new AlertDialogAddOptionalBinding((LinearLayout) rootView, btAlertDialogAddCancel,
          btAlertDialogAddSure, etAlertDialogAddName);
    }
    // Gives a name of the form package:id/entry; a missing text field, for example, yields one
    // ending in id/et_alert_dialog_add_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
