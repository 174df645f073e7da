/*
 * Binds the activity_home_item_edit layout: bind resolves the back image, the myRecyclerView list
 * and the tv_edit_hint and tv_save TextViews by id, and stores them with the root LinearLayout.
 * The inflate overloads feed the freshly inflated root into bind. The RecyclerView is handed over
 * as found, with no adapter or layout manager set by this class.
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

public final class ActivityHomeItemEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final TextView tvSave;

  private ActivityHomeItemEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView myRecyclerView, @NonNull TextView tvEditHint, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.back = back;
    this.myRecyclerView = myRecyclerView;
    this.tvEditHint = tvEditHint;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. attachToParent is honored by the addView
    // call instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_home_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeItemEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to the id just tried. For example, a missing
    // tv_save after three successful lookups makes the message name tv_save.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.myRecyclerView;
      RecyclerView myRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_edit_hint;
      TextView tvEditHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEditHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This runs only after all four lookups returned non-null; the root must be a LinearLayout
      // for this cast to pass.
      return new ActivityHomeItemEditBinding((LinearLayout) rootView, back, myRecyclerView, tvEditHint, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
