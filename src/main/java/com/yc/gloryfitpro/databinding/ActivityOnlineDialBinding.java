/*
 * Binds the activity_online_dial layout's LinearLayout root to four required children: the back
 * image, the llClassList container and two text views. Inflating ends in bind, which looks up each
 * id in order and builds the binding only when all are found, throwing a NullPointerException that
 * names the first missing id.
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

/**
 * References are final and taken once in bind; the binding does not notice views later added to or
 * removed from llClassList.
 */
public final class ActivityOnlineDialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llClassList;

  @NonNull
  public final TextView tvNoWatchFace;

  @NonNull
  public final TextView tvTitle;

  private ActivityOnlineDialBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull LinearLayout llClassList, @NonNull TextView tvNoWatchFace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.llClassList = llClassList;
    this.tvNoWatchFace = tvNoWatchFace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if given, only supplies layout params, and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so the error path after a break can name the failed view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_class_list;
      LinearLayout llClassList = ViewBindings.findChildViewById(rootView, id);
      if (llClassList == null) {
        break missingId;
      }

      id = R.id.tv_no_watch_face;
      TextView tvNoWatchFace = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWatchFace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityOnlineDialBinding((LinearLayout) rootView, back, llClassList, tvNoWatchFace, tvTitle);
    }
    // Example: if tv_no_watch_face were missing, back and ll_class_list resolve, id stays
    // R.id.tv_no_watch_face, and the message ends in :id/tv_no_watch_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
