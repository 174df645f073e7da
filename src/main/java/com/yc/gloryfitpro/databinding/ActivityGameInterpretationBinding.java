/*
 * Binds the five views of the activity_game_interpretation layout to final typed fields. Both
 * inflate methods funnel into bind, which checks each id in turn and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class ActivityGameInterpretationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button butStart;

  @NonNull
  public final ImageView nivGameImage;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, and it passes views it has already null-checked.
   */
  private ActivityGameInterpretationBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button butStart, @NonNull ImageView nivGameImage, @NonNull TextView tvGameDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.butStart = butStart;
    this.nivGameImage = nivGameImage;
    this.tvGameDescription = tvGameDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameInterpretationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameInterpretationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root for bind; attaching happens
    // only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_interpretation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameInterpretationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order back, butStart, niv_game_image, tv_game_description, tvTitle. id
    // keeps the last one tried, so a break reports the earliest missing view only.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.butStart;
      Button butStart = ViewBindings.findChildViewById(rootView, id);
      if (butStart == null) {
        break missingId;
      }

      id = R.id.niv_game_image;
      ImageView nivGameImage = ViewBindings.findChildViewById(rootView, id);
      if (nivGameImage == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      TextView tvGameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityGameInterpretationBinding((LinearLayout) rootView, back, butStart, nivGameImage, tvGameDescription, tvTitle);
    }
    // Example: if back is found but butStart is not, id still equals R.id.butStart here, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
