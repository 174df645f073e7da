/*
 * Connects the activity_screen_light_time layout to a back image, a row layout and a time text
 * view. Both inflate methods inflate the layout and end in bind. bind looks up the three ids in
 * order, throws at the first one absent, and otherwise returns a binding that cannot be changed
 * and whose getRoot is the LinearLayout root.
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

public final class ActivityScreenLightTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Declared as RelativeLayout, so the view under rl_show_screen_time must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlShowScreenTime;

  @NonNull
  public final TextView tvTime;

  private ActivityScreenLightTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RelativeLayout rlShowScreenTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.back = back;
    this.rlShowScreenTime = rlShowScreenTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenLightTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then adds the root itself, so attachToParent set to true needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityScreenLightTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen_light_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is written before each search so the break leaves it on the view that was not found.
   */
  @NonNull
  public static ActivityScreenLightTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rl_show_screen_time;
      RelativeLayout rlShowScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (rlShowScreenTime == null) {
        break missingId;
      }

      // This id is written tvTime, unlike the snake_case rl_show_screen_time, and the lookup must
      // use it exactly as declared in R.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a LinearLayout for this
      // cast to pass.
      return new ActivityScreenLightTimeBinding((LinearLayout) rootView, back, rlShowScreenTime, tvTime);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
