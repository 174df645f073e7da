/*
 * Binds the activity_home_item_manage layout: inflate produces the view tree, and bind pulls out
 * the back image, the rv_home_item_manage RecyclerView and the tv_manage_hint and tv_sort
 * TextViews by id. bind keeps them with the root LinearLayout. It either returns a binding with
 * every field set or throws, so no field is null on a returned instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityHomeItemManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rvHomeItemManage;

  @NonNull
  public final TextView tvManageHint;

  @NonNull
  public final TextView tvSort;

  private ActivityHomeItemManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView rvHomeItemManage, @NonNull TextView tvManageHint, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.back = back;
    this.rvHomeItemManage = rvHomeItemManage;
    this.tvManageHint = tvManageHint;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeItemManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeItemManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout params. Attaching is
    // left to addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home_item_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeItemManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is back, rv_home_item_manage, tv_manage_hint, tv_sort. Whichever is missing
    // first stays in id and is named in the error, and later ids are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv_home_item_manage;
      // A view under rv_home_item_manage that is not a RecyclerView makes this assignment throw
      // ClassCastException rather than break out.
      RecyclerView rvHomeItemManage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeItemManage == null) {
        break missingId;
      }

      id = R.id.tv_manage_hint;
      TextView tvManageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvManageHint == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new ActivityHomeItemManageBinding((LinearLayout) rootView, back, rvHomeItemManage, tvManageHint, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
