/*
 * Binds the activity_selected_app layout and gives typed access to its back image, its list view
 * and the otherAppPushMessage row. Inflating and binding an existing tree both go through bind,
 * which resolves the three ids in order and throws on the first one it cannot find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivitySelectedAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final RelativeLayout otherAppPushMessage;

  /**
   * Called only by bind, after each view has been checked for null.
   */
  private ActivitySelectedAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ListView mListView, @NonNull RelativeLayout otherAppPushMessage) {
    this.rootView = rootView;
    this.back = back;
    this.mListView = mListView;
    this.otherAppPushMessage = otherAppPushMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. The root is added to it below with addView, and only
    // when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_selected_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the return, leaving id set to the id that failed. For example, if
    // a tree has back but lacks m_list_view, the second check breaks out and the message names
    // m_list_view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.m_list_view;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.other_app_push_message;
      RelativeLayout otherAppPushMessage = ViewBindings.findChildViewById(rootView, id);
      if (otherAppPushMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivitySelectedAppBinding((LinearLayout) rootView, back, mListView, otherAppPushMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
