/*
 * Wraps an inflated fragment_mybiaopan layout, exposing eleven of its views as typed final fields.
 * inflate inflates the layout and passes its root to bind. bind resolves ten children by id in a
 * fixed order and builds the object only when all are found; otherwise it throws, naming the first
 * id that failed. The root RelativeLayout doubles as the public allLayout field, so getRoot() and
 * allLayout return the same view.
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
import com.yc.gloryfitpro.watchface.ui.RemaxOnlineDialGridView;

public final class FragmentMybiaopanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final ImageView iconNoDialTip;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llDeleteP;

  @NonNull
  public final ImageView llEditP;

  @NonNull
  public final LinearLayout llEditParent;

  @NonNull
  public final LinearLayout llSelectP;

  @NonNull
  public final RelativeLayout noDialTip;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final RemaxOnlineDialGridView xxListView;

  /**
   * All eleven public fields plus rootView are set once here and never reassigned, so a binding
   * always refers to the same view instances.
   */
  private FragmentMybiaopanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allLayout, @NonNull ImageView iconNoDialTip,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llDeleteP, @NonNull ImageView llEditP,
      @NonNull LinearLayout llEditParent, @NonNull LinearLayout llSelectP,
      @NonNull RelativeLayout noDialTip, @NonNull TextView txtDelete, @NonNull TextView txtSelect,
      @NonNull RemaxOnlineDialGridView xxListView) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.iconNoDialTip = iconNoDialTip;
    this.ivSelectAll = ivSelectAll;
    this.llDeleteP = llDeleteP;
    this.llEditP = llEditP;
    this.llEditParent = llEditParent;
    this.llSelectP = llSelectP;
    this.noDialTip = noDialTip;
    this.txtDelete = txtDelete;
    this.txtSelect = txtSelect;
    this.xxListView = xxListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMybiaopanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, and the view returned by getRoot() is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMybiaopanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for it, and attaching is done by
    // hand afterwards. With attachToParent true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mybiaopan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMybiaopanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // No lookup here because the root is this field, and the unchecked cast throws
      // ClassCastException before any child is searched if the root is another type.
      RelativeLayout allLayout = (RelativeLayout) rootView;

      id = R.id.icon_no_dial_tip;
      ImageView iconNoDialTip = ViewBindings.findChildViewById(rootView, id);
      if (iconNoDialTip == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_delete_p;
      LinearLayout llDeleteP = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteP == null) {
        break missingId;
      }

      id = R.id.ll_edit_p;
      // The local's type decides the cast of the found view, so ll_edit_p must be an ImageView in
      // the layout, or this assignment throws ClassCastException rather than the missing-view
      // error.
      ImageView llEditP = ViewBindings.findChildViewById(rootView, id);
      if (llEditP == null) {
        break missingId;
      }

      id = R.id.ll_edit_parent;
      LinearLayout llEditParent = ViewBindings.findChildViewById(rootView, id);
      if (llEditParent == null) {
        break missingId;
      }

      id = R.id.ll_select_p;
      LinearLayout llSelectP = ViewBindings.findChildViewById(rootView, id);
      if (llSelectP == null) {
        break missingId;
      }

      id = R.id.no_dial_tip;
      RelativeLayout noDialTip = ViewBindings.findChildViewById(rootView, id);
      if (noDialTip == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.xxListView;
      RemaxOnlineDialGridView xxListView = ViewBindings.findChildViewById(rootView, id);
      if (xxListView == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what makes the @NonNull fields hold.
      return new FragmentMybiaopanBinding((RelativeLayout) rootView, allLayout, iconNoDialTip,
          ivSelectAll, llDeleteP, llEditP, llEditParent, llSelectP, noDialTip, txtDelete, txtSelect,
          xxListView);
    }
    // Only a break lands here. For example, if ll_delete_p is missing after icon_no_dial_tip and
    // iv_select_all were found, id still holds ll_delete_p and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
