/*
 * Gives typed access to the activity_bt_call layout: its LinearLayout root, a back ImageView and
 * three RelativeLayout rows. inflate builds the tree and passes it to bind. bind fails fast with
 * the name of the first absent id, so the four public view fields are never null on a returned
 * instance.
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

public final class ActivityBtCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout rlBtCallClose;

  @NonNull
  public final RelativeLayout rlBtCallOpen;

  @NonNull
  public final RelativeLayout rlBtSyncContacts;

  private ActivityBtCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlBtCallClose, @NonNull RelativeLayout rlBtCallOpen, @NonNull RelativeLayout rlBtSyncContacts) {
    this.rootView = rootView;
    this.back = back;
    this.rlBtCallClose = rlBtCallClose;
    this.rlBtCallOpen = rlBtCallOpen;
    this.rlBtSyncContacts = rlBtSyncContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes LayoutParams here; adding the root to it is a
    // separate step below.
    View root = inflater.inflate(R.layout.activity_bt_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three RelativeLayout ids are checked after back, in declaration order. If both
    // rl_bt_call_open and rl_bt_sync_contacts are missing, only rl_bt_call_open is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_bt_call_close;
      RelativeLayout rlBtCallClose = ViewBindings.findChildViewById(rootView, id);
      if (rlBtCallClose == null) {
        break missingId;
      }

      id = R.id.rl_bt_call_open;
      RelativeLayout rlBtCallOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlBtCallOpen == null) {
        break missingId;
      }

      id = R.id.rl_bt_sync_contacts;
      RelativeLayout rlBtSyncContacts = ViewBindings.findChildViewById(rootView, id);
      if (rlBtSyncContacts == null) {
        break missingId;
      }

      // All four lookups succeeded, so the constructor receives only non-null views, with the root
      // cast to LinearLayout.
      return new ActivityBtCallBinding((LinearLayout) rootView, back, rlBtCallClose, rlBtCallOpen, rlBtSyncContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
