/*
 * Binds the activity_heart_alarm layout: bind looks up the heartYuSwitch image, the rlHeartYujing
 * row and a RemaxAppToolBar by id, and keeps them with the root LinearLayout. Both inflate
 * overloads end in bind. The one-argument inflate builds a detached tree with no parent layout
 * params.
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
import com.yc.gloryfitpro.ui.customview.sport.RemaxAppToolBar;

public final class ActivityHeartAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView heartYuSwitch;

  @NonNull
  public final RelativeLayout rlHeartYujing;

  @NonNull
  public final RemaxAppToolBar toolbar;

  private ActivityHeartAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView heartYuSwitch, @NonNull RelativeLayout rlHeartYujing, @NonNull RemaxAppToolBar toolbar) {
    this.rootView = rootView;
    this.heartYuSwitch = heartYuSwitch;
    this.rlHeartYujing = rlHeartYujing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below attaches instead, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_heart_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first id with no view ends the block with id still set to it. For example, a layout
    // without rlHeartYujing gives an error naming rlHeartYujing, and toolbar is not searched.
    missingId: {
      id = R.id.heartYuSwitch;
      ImageView heartYuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartYuSwitch == null) {
        break missingId;
      }

      id = R.id.rlHeartYujing;
      RelativeLayout rlHeartYujing = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartYujing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result type is taken from the variable, so the view with id toolbar must be a
      // RemaxAppToolBar or a subclass, or the assignment throws ClassCastException.
      RemaxAppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityHeartAlarmBinding((LinearLayout) rootView, heartYuSwitch, rlHeartYujing, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
