/*
 * Binds the share style item layout, a ConstraintLayout root holding a single
 * RemaxCornerImageView. Both inflate overloads build the tree and call bind, which needs that one
 * child to be present.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxCornerImageView;

public final class ItemShareStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RemaxCornerImageView ivStyle;

  private ItemShareStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RemaxCornerImageView ivStyle) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root, not parent, for bind. parent only supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_style is the only required child; if it is absent, id stays R.id.iv_style and the throw
      // below names it.
      id = R.id.iv_style;
      RemaxCornerImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemShareStyleBinding((ConstraintLayout) rootView, ivStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
