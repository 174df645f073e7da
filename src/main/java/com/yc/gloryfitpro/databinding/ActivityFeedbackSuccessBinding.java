/*
 * Wraps the activity_feedback_success layout, exposing its back image, a Button and a TextView;
 * inflate creates the tree and bind resolves the three ids, throwing a NullPointerException that
 * names the first one missing.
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

public final class ActivityFeedbackSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This field is typed as Button, so the view under btn_feedback_done must be a Button or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final Button btnFeedbackDone;

  @NonNull
  public final TextView tvFeedbackSuccess;

  private ActivityFeedbackSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnFeedbackDone, @NonNull TextView tvFeedbackSuccess) {
    this.rootView = rootView;
    this.back = back;
    this.btnFeedbackDone = btnFeedbackDone;
    this.tvFeedbackSuccess = tvFeedbackSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind on the layout's own root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This lookup runs only after back is found, so when several ids are missing the message
      // names the earliest one in this order.
      id = R.id.btn_feedback_done;
      Button btnFeedbackDone = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackDone == null) {
        break missingId;
      }

      id = R.id.tv_feedback_success;
      TextView tvFeedbackSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSuccess == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout.
      return new ActivityFeedbackSuccessBinding((LinearLayout) rootView, back, btnFeedbackDone, tvFeedbackSuccess);
    }
    // getResourceName gives the failed id as package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
