/*
 * Binds the activity_contacts layout: a LinearLayout root with a back image, an open button and a
 * tip text view. inflate builds the tree and bind resolves the three children by id in order. If
 * any one is missing, bind throws with the resource name of the first gap; otherwise the private
 * constructor stores the references.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final TextView tvMaxContactTip;

  /**
   * Invoked only from bind, once all three lookups have returned views.
   */
  private ActivityContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnOpen, @NonNull TextView tvMaxContactTip) {
    this.rootView = rootView;
    this.back = back;
    this.btnOpen = btnOpen;
    this.tvMaxContactTip = tvMaxContactTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching keeps the returned View as this layout's root while still
    // giving it parent-appropriate layout parameters.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run back, btn_open, tv_max_contact_tip. If only btn_open is missing, id is
    // R.id.btn_open when the block exits and tv_max_contact_tip is not searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.tv_max_contact_tip;
      TextView tvMaxContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxContactTip == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new ActivityContactsBinding((LinearLayout) rootView, back, btnOpen, tvMaxContactTip);
    }
    // Formats the failing id as a resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
