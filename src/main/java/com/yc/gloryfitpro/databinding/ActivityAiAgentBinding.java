/*
 * Gives typed access to two child views of layout activity_ai_agent, an ImageView and a
 * RecyclerView, under a LinearLayout root. Callers either inflate the layout, which then calls
 * bind, or call bind on a tree already inflated. bind fails fast with a NullPointerException
 * naming the first id it cannot find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAiAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView mAiAgentRecyclerView;

  /**
   * Only bind calls this, and only after both lookups returned non-null views.
   */
  private ActivityAiAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecyclerView mAiAgentRecyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.mAiAgentRecyclerView = mAiAgentRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root, not parent.
    // Attaching, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAgentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, back first. If back is missing, id still holds R.id.back when
    // the block is left, so the message names it and the RecyclerView is never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.m_ai_agent_recycler_view;
      RecyclerView mAiAgentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mAiAgentRecyclerView == null) {
        break missingId;
      }

      return new ActivityAiAgentBinding((LinearLayout) rootView, back, mAiAgentRecyclerView);
    }
    // Runs only after a break: the numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
