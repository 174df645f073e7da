/*
 * Holds references for the AI agent preset section: a LinearLayout root containing a RecyclerView
 * and a greeting TextView. inflate creates R.layout.include_ai_agent_preset detached, optionally
 * adds it to a parent, and calls bind. bind can also be called directly on an already inflated
 * view of this layout. It throws a NullPointerException naming rv_preset_quiz or tv_preset_greet
 * if either is absent.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class IncludeAiAgentPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPresetQuiz;

  @NonNull
  public final TextView tvPresetGreet;

  private IncludeAiAgentPresetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPresetQuiz, @NonNull TextView tvPresetGreet) {
    this.rootView = rootView;
    this.rvPresetQuiz = rvPresetQuiz;
    this.tvPresetGreet = tvPresetGreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAiAgentPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAiAgentPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind's LinearLayout cast.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_ai_agent_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAiAgentPresetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_preset_quiz;
      RecyclerView rvPresetQuiz = ViewBindings.findChildViewById(rootView, id);
      if (rvPresetQuiz == null) {
        break missingId;
      }

      id = R.id.tv_preset_greet;
      TextView tvPresetGreet = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetGreet == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new IncludeAiAgentPresetBinding((LinearLayout) rootView, rvPresetQuiz, tvPresetGreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
