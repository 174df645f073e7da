/*
 * Gives typed access to the views of activity_sos_call: the back image, the add image, a
 * SwipeRecyclerView list and two text views. Both inflate methods inflate activity_sos_call and
 * pass the tree to bind. bind checks five ids in turn and builds the binding only when all of them
 * exist; otherwise it throws NullPointerException with the missing id's name.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivitySosCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivSosCallAdd;

  @NonNull
  public final SwipeRecyclerView mRecyclerView;

  @NonNull
  public final TextView tvGoSettingSos;

  @NonNull
  public final TextView tvSosNoContact;

  /**
   * Only bind calls this, and only after all five lookups returned non-null views.
   */
  private ActivitySosCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView ivSosCallAdd, @NonNull SwipeRecyclerView mRecyclerView, @NonNull TextView tvGoSettingSos, @NonNull TextView tvSosNoContact) {
    this.rootView = rootView;
    this.back = back;
    this.ivSosCallAdd = ivSosCallAdd;
    this.mRecyclerView = mRecyclerView;
    this.tvGoSettingSos = tvGoSettingSos;
    this.tvSosNoContact = tvSosNoContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is neither sized for a container nor attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater. The optional addView below does the attaching, so the
    // returned root's parent depends only on attachToParent.
    View root = inflater.inflate(R.layout.activity_sos_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySosCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup control leaves the block with id still set. For example, if only
    // tv_sos_no_contact is missing, four lookups succeed and the fifth breaks out, so the message
    // names tv_sos_no_contact.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_sos_call_add;
      ImageView ivSosCallAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSosCallAdd == null) {
        break missingId;
      }

      // The id mRecyclerView is resolved only within this rootView, so a list with the same id in
      // another inflated layout cannot match.
      id = R.id.mRecyclerView;
      SwipeRecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_go_setting_sos;
      TextView tvGoSettingSos = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSettingSos == null) {
        break missingId;
      }

      id = R.id.tv_sos_no_contact;
      TextView tvSosNoContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSosNoContact == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivitySosCallBinding((LinearLayout) rootView, back, ivSosCallAdd, mRecyclerView, tvGoSettingSos, tvSosNoContact);
    }
    // Resolves the failing id to its full name for the exception text. An id that is not a known
    // resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
