/*
 * Wraps the activity_watch_face_more layout: inflate builds the view tree and calls bind, which
 * resolves back, refresh_view, tvTitle and xxListView in that order and passes them with the
 * LinearLayout root to the private constructor. The grid is a GridView held next to a
 * RemaxPullToRefreshLayout; this class only locates the views and sets no adapter or listener on
 * them. A missing id makes bind throw a NullPointerException naming it.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.watchface.ui.RemaxPullToRefreshLayout;

public final class ActivityWatchFaceMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RemaxPullToRefreshLayout refreshView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final GridView xxListView;

  private ActivityWatchFaceMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RemaxPullToRefreshLayout refreshView, @NonNull TextView tvTitle, @NonNull GridView xxListView) {
    this.rootView = rootView;
    this.back = back;
    this.refreshView = refreshView;
    this.tvTitle = tvTitle;
    this.xxListView = xxListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always sees the layout's own root; when attachToParent is
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_watch_face_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before searching, so a break carries the failing id out of the block.
    // With refresh_view absent, back would be found, then id would equal R.id.refresh_view and
    // that name would appear in the message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      // The custom RemaxPullToRefreshLayout type is enforced by this assignment; a different view
      // type under refresh_view fails with ClassCastException.
      RemaxPullToRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xxListView;
      GridView xxListView = ViewBindings.findChildViewById(rootView, id);
      if (xxListView == null) {
        break missingId;
      }

      // Only reached once all four views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityWatchFaceMoreBinding((LinearLayout) rootView, back, refreshView, tvTitle, xxListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
