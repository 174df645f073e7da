/*
 * Binds six views of layout activity_ai_watch (three ImageViews, a RelativeLayout and two
 * RecyclerViews) under a LinearLayout root. inflate builds the tree from the layout resource and
 * passes its root to bind. bind can also be called directly on a tree inflated elsewhere. Lookups
 * run in a fixed order and stop at the first missing id, so a failing bind reports one id even
 * when several are absent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAiWatchBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. It is stored as the narrower LinearLayout type so callers get
   * that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iconAiWatchRecord;

  @NonNull
  public final ImageView ivAiWatchAlert;

  @NonNull
  public final RelativeLayout rlNoHistory;

  @NonNull
  public final RecyclerView rvAiStyle;

  @NonNull
  public final RecyclerView rvHistoryRecord;

  /**
   * Takes views already found. bind is its only caller, so each field is non-null once an instance
   * exists.
   */
  private ActivityAiWatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView iconAiWatchRecord, @NonNull ImageView ivAiWatchAlert, @NonNull RelativeLayout rlNoHistory, @NonNull RecyclerView rvAiStyle, @NonNull RecyclerView rvHistoryRecord) {
    this.rootView = rootView;
    this.back = back;
    this.iconAiWatchRecord = iconAiWatchRecord;
    this.ivAiWatchAlert = ivAiWatchAlert;
    this.rlNoHistory = rlNoHistory;
    this.rvAiStyle = rvAiStyle;
    this.rvHistoryRecord = rvHistoryRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached by the inflater, so the returned View
    // is the layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_ai_watch, parent, false);
    // With this flag true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiWatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in declaration order. The same id variable is reused, so the throw below can
    // report whichever view was being searched when a null came back. Example: if rl_no_history is
    // absent, the first three succeed and id is R.id.rl_no_history at the break.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon_ai_watch_record;
      ImageView iconAiWatchRecord = ViewBindings.findChildViewById(rootView, id);
      if (iconAiWatchRecord == null) {
        break missingId;
      }

      id = R.id.iv_ai_watch_alert;
      ImageView ivAiWatchAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAiWatchAlert == null) {
        break missingId;
      }

      id = R.id.rl_no_history;
      RelativeLayout rlNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlNoHistory == null) {
        break missingId;
      }

      id = R.id.rv_ai_style;
      RecyclerView rvAiStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvAiStyle == null) {
        break missingId;
      }

      id = R.id.rv_history_record;
      RecyclerView rvHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryRecord == null) {
        break missingId;
      }

      return new ActivityAiWatchBinding((LinearLayout) rootView, back, iconAiWatchRecord, ivAiWatchAlert, rlNoHistory, rvAiStyle, rvHistoryRecord);
    }
    // Builds the message from the fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
