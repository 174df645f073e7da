/*
 * Gives typed access to activity_sport_channel's back image, its RecyclerView recy and the
 * txtFinish text. Both inflate methods end in bind. bind resolves the three ids in order and
 * returns a binding only if all are present, throwing NullPointerException with the missing id's
 * name otherwise.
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

public final class ActivitySportChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView txtFinish;

  /**
   * Only bind calls this, after null checks on all three views.
   */
  private ActivitySportChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView recy, @NonNull TextView txtFinish) {
    this.rootView = rootView;
    this.back = back;
    this.recy = recy;
    this.txtFinish = txtFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater; the optional addView below does that, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view ends the block with id still set. For example, a tree with back and
    // recy but no txtFinish fails on the third lookup and reports txtFinish.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.txtFinish;
      TextView txtFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtFinish == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySportChannelBinding((LinearLayout) rootView, back, recy, txtFinish);
    }
    // Turns the failing id into its full name. An id unknown to the resources throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
