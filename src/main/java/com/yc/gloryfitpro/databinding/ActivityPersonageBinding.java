/*
 * Connects the activity_personage layout to typed fields. Both inflate methods inflate the layout
 * and end in bind. bind looks up thirteen child views by id in declaration order, throws at the
 * first one that is absent, and otherwise builds a binding that cannot be changed and whose
 * getRoot is the LinearLayout root. The views found are a back image, a head image of type
 * RemaxCircleImageView, six row layouts and five text views.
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
import com.yc.gloryfitpro.ui.customview.mime.RemaxCircleImageView;

public final class ActivityPersonageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RemaxCircleImageView, so the view under iv_head in the layout must be that class or a
   * subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final RemaxCircleImageView ivHead;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeight;

  /**
   * Called only from bind after every lookup succeeded. Six RelativeLayout and five TextView
   * parameters sit side by side, so their order must match the call in bind exactly, because a
   * swap would compile.
   */
  private ActivityPersonageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RemaxCircleImageView ivHead, @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlSex, @NonNull RelativeLayout rlWeight, @NonNull TextView tvAge, @NonNull TextView tvHeight, @NonNull TextView tvNickname, @NonNull TextView tvSex, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.rlAge = rlAge;
    this.rlHead = rlHead;
    this.rlHeight = rlHeight;
    this.rlNickname = rlNickname;
    this.rlSex = rlSex;
    this.rlWeight = rlWeight;
    this.tvAge = tvAge;
    this.tvHeight = tvHeight;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and, if requested, added with addView; attachToParent set to
   * true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityPersonageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id before searching, so the break leaves id naming the view that was
   * missing.
   */
  @NonNull
  public static ActivityPersonageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The custom head image is the second check; if iv_back is present but iv_head is not, the
      // message names iv_head and no row or text lookup runs.
      RemaxCircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root must itself be a LinearLayout
      // or this cast throws ClassCastException.
      return new ActivityPersonageBinding((LinearLayout) rootView, ivBack, ivHead, rlAge, rlHead, rlHeight, rlNickname, rlSex, rlWeight, tvAge, tvHeight, tvNickname, tvSex, tvWeight);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
