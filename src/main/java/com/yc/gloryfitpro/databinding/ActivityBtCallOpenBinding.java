/*
 * Binds the activity_bt_call_open layout: a LinearLayout root holding nine required children.
 * Besides back, these are a ConstraintLayout container, two ImageViews and six TextViews. Both
 * inflate overloads end in bind, which walks the ids in a fixed order, stores each id before
 * searching for it, and leaves the block on the first null, so the thrown message names exactly
 * that id. On success, every field of the returned instance refers to a view in the same tree that
 * getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityBtCallOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the androidx ConstraintLayout, so the XML element with this id must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout clBtOpenGuideImage;

  @NonNull
  public final ImageView ivBtConnectImageLeft;

  @NonNull
  public final ImageView ivBtConnectImageRight;

  @NonNull
  public final TextView tvBtError;

  @NonNull
  public final TextView tvBtOpenGuideValue1;

  @NonNull
  public final TextView tvBtOpenGuideValue2;

  @NonNull
  public final TextView tvBtOpenGuideValue3;

  @NonNull
  public final TextView tvGoSetting;

  private ActivityBtCallOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ConstraintLayout clBtOpenGuideImage, @NonNull ImageView ivBtConnectImageLeft, @NonNull ImageView ivBtConnectImageRight, @NonNull TextView tvBtError, @NonNull TextView tvBtOpenGuideValue1, @NonNull TextView tvBtOpenGuideValue2, @NonNull TextView tvBtOpenGuideValue3, @NonNull TextView tvGoSetting) {
    this.rootView = rootView;
    this.back = back;
    this.clBtOpenGuideImage = clBtOpenGuideImage;
    this.ivBtConnectImageLeft = ivBtConnectImageLeft;
    this.ivBtConnectImageRight = ivBtConnectImageRight;
    this.tvBtError = tvBtError;
    this.tvBtOpenGuideValue1 = tvBtOpenGuideValue1;
    this.tvBtOpenGuideValue2 = tvBtOpenGuideValue2;
    this.tvBtOpenGuideValue3 = tvBtOpenGuideValue3;
    this.tvGoSetting = tvGoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtCallOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtCallOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The flag is applied below through addView,
    // which requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_bt_call_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtCallOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in the field order shown above. If only tv_bt_error is missing, the first
    // four succeed and the fifth returns null. id then holds R.id.tv_bt_error, and the three guide
    // TextViews and tv_go_setting are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_bt_open_guide_image;
      ConstraintLayout clBtOpenGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (clBtOpenGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_bt_connect_image_left;
      ImageView ivBtConnectImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBtConnectImageLeft == null) {
        break missingId;
      }

      id = R.id.iv_bt_connect_image_right;
      ImageView ivBtConnectImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBtConnectImageRight == null) {
        break missingId;
      }

      id = R.id.tv_bt_error;
      TextView tvBtError = ViewBindings.findChildViewById(rootView, id);
      if (tvBtError == null) {
        break missingId;
      }

      id = R.id.tv_bt_open_guide_value1;
      TextView tvBtOpenGuideValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtOpenGuideValue1 == null) {
        break missingId;
      }

      id = R.id.tv_bt_open_guide_value2;
      TextView tvBtOpenGuideValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtOpenGuideValue2 == null) {
        break missingId;
      }

      id = R.id.tv_bt_open_guide_value3;
      TextView tvBtOpenGuideValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtOpenGuideValue3 == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityBtCallOpenBinding((LinearLayout) rootView, back, clBtOpenGuideImage, ivBtConnectImageLeft, ivBtConnectImageRight, tvBtError, tvBtOpenGuideValue1, tvBtOpenGuideValue2, tvBtOpenGuideValue3, tvGoSetting);
    }
    // Resolves the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
