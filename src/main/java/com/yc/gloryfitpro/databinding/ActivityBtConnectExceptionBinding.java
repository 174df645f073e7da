/*
 * Wraps the activity_bt_connect_exception layout as a LinearLayout root, a back ImageView and four
 * TextViews numbered 1 to 4. bind is the only path that creates an instance: inflate builds the
 * tree and calls it. bind either returns an instance with all five views found or throws, naming
 * the first absent id.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityBtConnectExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvBtConnectExceptionValue1;

  @NonNull
  public final TextView tvBtConnectExceptionValue2;

  @NonNull
  public final TextView tvBtConnectExceptionValue3;

  @NonNull
  public final TextView tvBtConnectExceptionValue4;

  private ActivityBtConnectExceptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvBtConnectExceptionValue1, @NonNull TextView tvBtConnectExceptionValue2, @NonNull TextView tvBtConnectExceptionValue3, @NonNull TextView tvBtConnectExceptionValue4) {
    this.rootView = rootView;
    this.back = back;
    this.tvBtConnectExceptionValue1 = tvBtConnectExceptionValue1;
    this.tvBtConnectExceptionValue2 = tvBtConnectExceptionValue2;
    this.tvBtConnectExceptionValue3 = tvBtConnectExceptionValue3;
    this.tvBtConnectExceptionValue4 = tvBtConnectExceptionValue4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtConnectExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtConnectExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; the inflater never attaches. addView below runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bt_connect_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtConnectExceptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from back to tv_bt_connect_exception_value4. A layout missing both value1 and
    // value4 stops at value1, so adding one missing id can reveal the next missing one on the
    // following run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_bt_connect_exception_value1;
      TextView tvBtConnectExceptionValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtConnectExceptionValue1 == null) {
        break missingId;
      }

      id = R.id.tv_bt_connect_exception_value2;
      TextView tvBtConnectExceptionValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtConnectExceptionValue2 == null) {
        break missingId;
      }

      id = R.id.tv_bt_connect_exception_value3;
      TextView tvBtConnectExceptionValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtConnectExceptionValue3 == null) {
        break missingId;
      }

      id = R.id.tv_bt_connect_exception_value4;
      TextView tvBtConnectExceptionValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtConnectExceptionValue4 == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, with the root cast to LinearLayout
      // first.
      return new ActivityBtConnectExceptionBinding((LinearLayout) rootView, back, tvBtConnectExceptionValue1, tvBtConnectExceptionValue2, tvBtConnectExceptionValue3, tvBtConnectExceptionValue4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not required to catch a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
