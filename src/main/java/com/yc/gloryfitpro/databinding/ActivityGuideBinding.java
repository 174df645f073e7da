/*
 * Binds the two views of the activity_guide layout, a TextView and a RemaxNoScrollViewPager, to
 * final fields. It is reached through inflate or bind, and bind throws a NullPointerException
 * naming whichever id it cannot find first.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.login.RemaxNoScrollViewPager;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final RemaxNoScrollViewPager vpMain;

  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJump, @NonNull RemaxNoScrollViewPager vpMain) {
    this.rootView = rootView;
    this.tvJump = tvJump;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout itself; attaching happens through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_jump is checked before vp_main, so if both are missing, only tv_jump is reported.
    missingId: {
      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.vp_main;
      // The lookup result is cast to RemaxNoScrollViewPager, so a view with this id of another
      // type throws ClassCastException instead of being treated as missing.
      RemaxNoScrollViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast also requires the layout's root to be a LinearLayout.
      return new ActivityGuideBinding((LinearLayout) rootView, tvJump, vpMain);
    }
    // Example: if tv_jump is found but vp_main is not, id still equals R.id.vp_main here, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
