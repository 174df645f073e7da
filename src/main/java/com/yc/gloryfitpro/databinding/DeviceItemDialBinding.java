/*
 * Gives typed access to the views of the device_item_dial layout: a LinearLayout root holding
 * three ImageViews and one TextView. inflate creates the tree and bind checks that each child is
 * present with the expected type. Only then does the private constructor store them, so every
 * public field is non-null. A missing child stops bind with a NullPointerException naming its id.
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

public final class DeviceItemDialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBiaoPan1;

  @NonNull
  public final ImageView ivBiaoPan2;

  @NonNull
  public final ImageView ivBiaoPan3;

  @NonNull
  public final TextView tvDialTitle;

  /**
   * ivBiaoPan1, ivBiaoPan2 and ivBiaoPan3 share a type. Their order here has to match the order of
   * the lookups in bind, or the fields would point at the wrong images without any compile error.
   */
  private DeviceItemDialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBiaoPan1, @NonNull ImageView ivBiaoPan2, @NonNull ImageView ivBiaoPan3, @NonNull TextView tvDialTitle) {
    this.rootView = rootView;
    this.ivBiaoPan1 = ivBiaoPan1;
    this.ivBiaoPan2 = ivBiaoPan2;
    this.ivBiaoPan3 = ivBiaoPan3;
    this.tvDialTitle = tvDialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.device_item_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemDialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. If iv_biao_pan2 is missing, the break happens with id
    // equal to it, iv_biao_pan3 and tv_dial_title are skipped, and the message reports
    // iv_biao_pan2.
    missingId: {
      id = R.id.iv_biao_pan1;
      ImageView ivBiaoPan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan1 == null) {
        break missingId;
      }

      id = R.id.iv_biao_pan2;
      ImageView ivBiaoPan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan2 == null) {
        break missingId;
      }

      id = R.id.iv_biao_pan3;
      ImageView ivBiaoPan3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBiaoPan3 == null) {
        break missingId;
      }

      id = R.id.tv_dial_title;
      TextView tvDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialTitle == null) {
        break missingId;
      }

      return new DeviceItemDialBinding((LinearLayout) rootView, ivBiaoPan1, ivBiaoPan2, ivBiaoPan3, tvDialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
