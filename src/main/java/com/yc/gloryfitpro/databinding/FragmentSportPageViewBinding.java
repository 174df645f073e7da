/*
 * Binds the fragment_sport_page_view layout to typed fields: a RelativeLayout root that is also
 * exposed as allLayout, and eighteen child views found by id, among them llHaveDev and llNoDev
 * along with several image and text views. The inflate overloads build the tree and pass it to
 * bind. bind casts the root first, then resolves each child in a fixed order and throws on the
 * first one that is missing. Instances exist only after all views are found, and their fields
 * never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentSportPageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from a
   * child search.
   */
  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final ConstraintLayout clView1;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDevType;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final ConstraintLayout layoutTargetSet;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llCenterValue;

  @NonNull
  public final LinearLayout llHaveDev;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llNoDev;

  @NonNull
  public final TextView tvUnlinkDevStatus;

  /**
   * Declared as ImageView, so the view carrying the txtGo id must be an ImageView or the lookup's
   * cast fails.
   */
  @NonNull
  public final ImageView txtGo;

  @NonNull
  public final TextView txtHeart;

  @NonNull
  public final TextView txtLatestLabel;

  @NonNull
  public final TextView txtLatestValue;

  /**
   * Private constructor; bind passes the root in twice, as rootView and as allLayout.
   */
  private FragmentSportPageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allLayout, @NonNull ConstraintLayout clView1,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivBg, @NonNull ImageView ivDevType,
      @NonNull ImageView ivMineTopBg, @NonNull ImageView ivSettings, @NonNull ImageView ivTarget,
      @NonNull ConstraintLayout layoutTargetSet, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llCenterValue, @NonNull LinearLayout llHaveDev,
      @NonNull LinearLayout llHeart, @NonNull LinearLayout llNoDev,
      @NonNull TextView tvUnlinkDevStatus, @NonNull ImageView txtGo, @NonNull TextView txtHeart,
      @NonNull TextView txtLatestLabel, @NonNull TextView txtLatestValue) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.clView1 = clView1;
    this.ivAddDevice = ivAddDevice;
    this.ivBg = ivBg;
    this.ivDevType = ivDevType;
    this.ivMineTopBg = ivMineTopBg;
    this.ivSettings = ivSettings;
    this.ivTarget = ivTarget;
    this.layoutTargetSet = layoutTargetSet;
    this.linearLayout = linearLayout;
    this.llCenterValue = llCenterValue;
    this.llHaveDev = llHaveDev;
    this.llHeart = llHeart;
    this.llNoDev = llNoDev;
    this.tvUnlinkDevStatus = tvUnlinkDevStatus;
    this.txtGo = txtGo;
    this.txtHeart = txtHeart;
    this.txtLatestLabel = txtLatestLabel;
    this.txtLatestValue = txtLatestValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without parent-derived layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; the actual attach happens by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportPageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id is set or any child is checked, so a root of the wrong type
      // throws ClassCastException and never reaches the missing-id message.
      RelativeLayout allLayout = (RelativeLayout) rootView;

      // From here on, each step records its id first, so a break leaves id naming the view that
      // was not found.
      id = R.id.clView1;
      ConstraintLayout clView1 = ViewBindings.findChildViewById(rootView, id);
      if (clView1 == null) {
        break missingId;
      }

      id = R.id.iv_add_device;
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDevice == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDevType;
      ImageView ivDevType = ViewBindings.findChildViewById(rootView, id);
      if (ivDevType == null) {
        break missingId;
      }

      id = R.id.iv_mine_top_bg;
      ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBg == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivTarget;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.layoutTargetSet;
      ConstraintLayout layoutTargetSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetSet == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llCenterValue;
      LinearLayout llCenterValue = ViewBindings.findChildViewById(rootView, id);
      if (llCenterValue == null) {
        break missingId;
      }

      id = R.id.llHaveDev;
      LinearLayout llHaveDev = ViewBindings.findChildViewById(rootView, id);
      if (llHaveDev == null) {
        break missingId;
      }

      id = R.id.llHeart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      // llHaveDev and llNoDev must both be present in the tree for binding to succeed.
      id = R.id.llNoDev;
      LinearLayout llNoDev = ViewBindings.findChildViewById(rootView, id);
      if (llNoDev == null) {
        break missingId;
      }

      id = R.id.tvUnlinkDevStatus;
      TextView tvUnlinkDevStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlinkDevStatus == null) {
        break missingId;
      }

      // If this id exists but belongs to a view that is not an ImageView, binding fails with a
      // cast error rather than the missing-view error.
      id = R.id.txtGo;
      ImageView txtGo = ViewBindings.findChildViewById(rootView, id);
      if (txtGo == null) {
        break missingId;
      }

      id = R.id.txtHeart;
      TextView txtHeart = ViewBindings.findChildViewById(rootView, id);
      if (txtHeart == null) {
        break missingId;
      }

      id = R.id.txtLatestLabel;
      TextView txtLatestLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestLabel == null) {
        break missingId;
      }

      id = R.id.txtLatestValue;
      TextView txtLatestValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestValue == null) {
        break missingId;
      }

      // The same root is passed twice, first as rootView and again as allLayout.
      return new FragmentSportPageViewBinding((RelativeLayout) rootView, allLayout, clView1,
          ivAddDevice, ivBg, ivDevType, ivMineTopBg, ivSettings, ivTarget, layoutTargetSet,
          linearLayout, llCenterValue, llHaveDev, llHeart, llNoDev, tvUnlinkDevStatus, txtGo,
          txtHeart, txtLatestLabel, txtLatestValue);
    }
    // Example: if clView1 is missing, id still holds clView1's id from the first lookup, and the
    // message names it; views listed after it are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
