/*
 * Binds sport_oper, a LinearLayout root with nine required children: four LinearLayouts, three
 * RelativeLayouts and two RemaxLongPressToFinishButton views. The inflate overloads build the tree
 * and hand its root to bind. bind finds every child by id in a fixed order, then calls the private
 * constructor, so each public field refers to a view that was actually found.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxLongPressToFinishButton;

public final class SportOperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RemaxLongPressToFinishButton customUnLock;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llOper;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RemaxLongPressToFinishButton longPress;

  @NonNull
  public final RelativeLayout rlLock;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlUnlock;

  private SportOperBinding(@NonNull LinearLayout rootView, @NonNull RemaxLongPressToFinishButton customUnLock, @NonNull LinearLayout llCenter, @NonNull LinearLayout llLeft, @NonNull LinearLayout llOper, @NonNull LinearLayout llRight, @NonNull RemaxLongPressToFinishButton longPress, @NonNull RelativeLayout rlLock, @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlUnlock) {
    this.rootView = rootView;
    this.customUnLock = customUnLock;
    this.llCenter = llCenter;
    this.llLeft = llLeft;
    this.llOper = llOper;
    this.llRight = llRight;
    this.longPress = longPress;
    this.rlLock = rlLock;
    this.rlSetting = rlSetting;
    this.rlUnlock = rlUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportOperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the root. The caller
    // supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The addView below does, only when requested, and then the parent
    // must not be null.
    View root = inflater.inflate(R.layout.sport_oper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportOperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in the order written, and the first null breaks out with id still set to
    // it. If rlLock and rlUnlock were both missing, the six earlier lookups would succeed,
    // rlSetting would still be found, and only rlLock would be reported, because the break skips
    // rlUnlock's lookup.
    missingId: {
      id = R.id.customUnLock;
      // The RemaxLongPressToFinishButton type comes from the assignment. A view with this id of
      // any other class throws ClassCastException here, not the NullPointerException below.
      RemaxLongPressToFinishButton customUnLock = ViewBindings.findChildViewById(rootView, id);
      if (customUnLock == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llOper;
      LinearLayout llOper = ViewBindings.findChildViewById(rootView, id);
      if (llOper == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.longPress;
      RemaxLongPressToFinishButton longPress = ViewBindings.findChildViewById(rootView, id);
      if (longPress == null) {
        break missingId;
      }

      id = R.id.rlLock;
      RelativeLayout rlLock = ViewBindings.findChildViewById(rootView, id);
      if (rlLock == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rlUnlock;
      RelativeLayout rlUnlock = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlock == null) {
        break missingId;
      }

      // The root is cast only here. It is not exposed as a separate field, only through getRoot.
      return new SportOperBinding((LinearLayout) rootView, customUnLock, llCenter, llLeft, llOper, llRight, longPress, rlLock, rlSetting, rlUnlock);
    }
    // The failed id becomes a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
