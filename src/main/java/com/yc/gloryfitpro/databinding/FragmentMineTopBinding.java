/*
 * Wraps an inflated fragment_mine_top layout so its views are reachable through typed final
 * fields. Both inflate overloads inflate that layout and pass the root to bind. bind finds each
 * required child by id and then builds the object, or throws naming the first id it could not
 * find. The root RelativeLayout is stored twice: privately as rootView for getRoot, and publicly
 * as llMain.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.mime.RemaxCircleImageView;

public final class FragmentMineTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final RemaxCircleImageView personHead;

  @NonNull
  public final TextView personId;

  @NonNull
  public final TextView personName;

  @NonNull
  public final LinearLayout rlPersonHead;

  @NonNull
  public final TextView tvMine;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private FragmentMineTopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llMain,
      @NonNull RemaxCircleImageView personHead, @NonNull TextView personId,
      @NonNull TextView personName, @NonNull LinearLayout rlPersonHead, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.personHead = personHead;
    this.personId = personId;
    this.personName = personName;
    this.rlPersonHead = rlPersonHead;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below, so inflate returns the
    // layout root rather than the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is this field, so it needs no lookup, but the cast fails with
      // ClassCastException if the view is not a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.person_head;
      RemaxCircleImageView personHead = ViewBindings.findChildViewById(rootView, id);
      if (personHead == null) {
        break missingId;
      }

      id = R.id.person_id;
      TextView personId = ViewBindings.findChildViewById(rootView, id);
      if (personId == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rl_person_head;
      LinearLayout rlPersonHead = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonHead == null) {
        break missingId;
      }

      id = R.id.tvMine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      return new FragmentMineTopBinding((RelativeLayout) rootView, llMain, personHead, personId,
          personName, rlPersonHead, tvMine);
    }
    // Reached only by a break, with id still holding the failed lookup: if person_name is absent,
    // the message ends with its full resource name in package:id/person_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
