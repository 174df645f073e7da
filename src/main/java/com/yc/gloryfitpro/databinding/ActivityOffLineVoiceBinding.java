/*
 * Binds the activity_off_line_voice layout's LinearLayout root to four required children: two
 * image views and two text views. Inflating ends in bind, which resolves the ids back,
 * iv_off_line_voice, tv_off_line_voice_state and tvTitle in that order and throws at the first one
 * missing.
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
 * Ids such as back and tvTitle also appear in other layouts; each binding searches only its own
 * root, so the shared names do not clash.
 */
public final class ActivityOffLineVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivOffLineVoice;

  @NonNull
  public final TextView tvOffLineVoiceState;

  @NonNull
  public final TextView tvTitle;

  private ActivityOffLineVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull ImageView ivOffLineVoice, @NonNull TextView tvOffLineVoiceState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ivOffLineVoice = ivOffLineVoice;
    this.tvOffLineVoiceState = tvOffLineVoiceState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffLineVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffLineVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; with attachToParent true the parent must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.activity_off_line_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffLineVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup control leaves this block with id naming the missing view, which is then
    // turned into its full resource name for the exception.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_off_line_voice;
      ImageView ivOffLineVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivOffLineVoice == null) {
        break missingId;
      }

      id = R.id.tv_off_line_voice_state;
      TextView tvOffLineVoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLineVoiceState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast has no instanceof guard and throws ClassCastException for a non-LinearLayout
      // root.
      return new ActivityOffLineVoiceBinding((LinearLayout) rootView, back, ivOffLineVoice, tvOffLineVoiceState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
