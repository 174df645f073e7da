/*
 * Gives typed access to the eleven views of activity_sport_setting: a RemaxAppToolBar, two switch
 * images, four RemaxCheckItemView rows, two RelativeLayout rows and two text views. bind resolves
 * the ids from heartSwitch through yuyin_item_view. It returns a binding only if all are present
 * and otherwise throws NullPointerException naming the first one missing. The inflate methods only
 * create the tree, optionally attach it, and delegate to bind.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAppToolBar;
import com.yc.gloryfitpro.ui.customview.sport.RemaxCheckItemView;

public final class ActivitySportSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * heartSwitch and heartYuSwitch are typed ImageView, which keeps no checked state of its own.
   */
  @NonNull
  public final ImageView heartSwitch;

  @NonNull
  public final ImageView heartYuSwitch;

  @NonNull
  public final RemaxCheckItemView lineAvgPeisu;

  @NonNull
  public final RemaxCheckItemView lineJuli;

  @NonNull
  public final RemaxCheckItemView lineShichang;

  @NonNull
  public final RelativeLayout rlHeartYujing;

  @NonNull
  public final RelativeLayout rlPinlv;

  @NonNull
  public final RemaxAppToolBar toolbar;

  @NonNull
  public final TextView txtBoBaoValue;

  @NonNull
  public final TextView txtListen;

  @NonNull
  public final RemaxCheckItemView yuyinItemView;

  /**
   * Positional arguments, four of them RemaxCheckItemView. Swapping any two of those in bind's
   * return statement would compile but point the fields at the wrong rows.
   */
  private ActivitySportSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView heartSwitch, @NonNull ImageView heartYuSwitch, @NonNull RemaxCheckItemView lineAvgPeisu, @NonNull RemaxCheckItemView lineJuli, @NonNull RemaxCheckItemView lineShichang, @NonNull RelativeLayout rlHeartYujing, @NonNull RelativeLayout rlPinlv, @NonNull RemaxAppToolBar toolbar, @NonNull TextView txtBoBaoValue, @NonNull TextView txtListen, @NonNull RemaxCheckItemView yuyinItemView) {
    this.rootView = rootView;
    this.heartSwitch = heartSwitch;
    this.heartYuSwitch = heartYuSwitch;
    this.lineAvgPeisu = lineAvgPeisu;
    this.lineJuli = lineJuli;
    this.lineShichang = lineShichang;
    this.rlHeartYujing = rlHeartYujing;
    this.rlPinlv = rlPinlv;
    this.toolbar = toolbar;
    this.txtBoBaoValue = txtBoBaoValue;
    this.txtListen = txtListen;
    this.yuyinItemView = yuyinItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, no layout parameters from one, and
    // nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching happens below with addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sport_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves the block with id set to the failing id. For example, if rlPinlv is
    // absent, six lookups succeed and the seventh reports rlPinlv.
    missingId: {
      id = R.id.heartSwitch;
      ImageView heartSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartSwitch == null) {
        break missingId;
      }

      id = R.id.heartYuSwitch;
      ImageView heartYuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (heartYuSwitch == null) {
        break missingId;
      }

      id = R.id.line_avg_peisu;
      RemaxCheckItemView lineAvgPeisu = ViewBindings.findChildViewById(rootView, id);
      if (lineAvgPeisu == null) {
        break missingId;
      }

      id = R.id.line_juli;
      RemaxCheckItemView lineJuli = ViewBindings.findChildViewById(rootView, id);
      if (lineJuli == null) {
        break missingId;
      }

      id = R.id.line_shichang;
      RemaxCheckItemView lineShichang = ViewBindings.findChildViewById(rootView, id);
      if (lineShichang == null) {
        break missingId;
      }

      id = R.id.rlHeartYujing;
      RelativeLayout rlHeartYujing = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartYujing == null) {
        break missingId;
      }

      id = R.id.rlPinlv;
      RelativeLayout rlPinlv = ViewBindings.findChildViewById(rootView, id);
      if (rlPinlv == null) {
        break missingId;
      }

      // The view with id toolbar must be a RemaxAppToolBar; any other class throws
      // ClassCastException when assigned.
      id = R.id.toolbar;
      RemaxAppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_bo_bao_value;
      TextView txtBoBaoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBoBaoValue == null) {
        break missingId;
      }

      id = R.id.txtListen;
      TextView txtListen = ViewBindings.findChildViewById(rootView, id);
      if (txtListen == null) {
        break missingId;
      }

      id = R.id.yuyin_item_view;
      RemaxCheckItemView yuyinItemView = ViewBindings.findChildViewById(rootView, id);
      if (yuyinItemView == null) {
        break missingId;
      }

      // All eleven checks passed. The cast requires the layout's root to be a LinearLayout.
      return new ActivitySportSettingBinding((LinearLayout) rootView, heartSwitch, heartYuSwitch, lineAvgPeisu, lineJuli, lineShichang, rlHeartYujing, rlPinlv, toolbar, txtBoBaoValue, txtListen, yuyinItemView);
    }
    // Converts the id to its full name for the message. An id that is not a known resource throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
