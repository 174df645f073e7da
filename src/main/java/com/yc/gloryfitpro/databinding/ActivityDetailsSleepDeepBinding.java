/*
 * Provides typed references to the back icon and two text views of activity_details_sleep_deep.
 * The inflate overloads build the tree and pass it to bind. bind looks up the three views by id in
 * order, and throws a NullPointerException naming the first one it cannot find.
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

public final class ActivityDetailsSleepDeepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView totalSleepHour;

  @NonNull
  public final TextView tvShowStatue;

  private ActivityDetailsSleepDeepBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView totalSleepHour, @NonNull TextView tvShowStatue) {
    this.rootView = rootView;
    this.back = back;
    this.totalSleepHour = totalSleepHour;
    this.tvShowStatue = tvShowStatue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsSleepDeepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsSleepDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_details_sleep_deep, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsSleepDeepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break carries the missing view's id out of the block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.total_sleep_hour;
      TextView totalSleepHour = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepHour == null) {
        break missingId;
      }

      id = R.id.tv_show_statue;
      TextView tvShowStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvShowStatue == null) {
        break missingId;
      }

      // All three views were found; the cast needs the tree's top view to be a LinearLayout.
      return new ActivityDetailsSleepDeepBinding((LinearLayout) rootView, back, totalSleepHour, tvShowStatue);
    }
    // Example: if only tv_show_statue is absent, the first two lookups pass and the message ends
    // with tv_show_statue's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
