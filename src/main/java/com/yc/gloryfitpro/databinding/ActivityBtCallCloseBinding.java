/*
 * Maps the activity_bt_call_close layout onto a LinearLayout root, a back ImageView and four
 * TextViews, three of them named with the suffixes 1, 2 and 3. Callers get an instance from
 * inflate or bind. bind checks all five children in order and throws on the first absent one, so a
 * returned instance is fully populated.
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

public final class ActivityBtCallCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvBtCloseGuideValue1;

  @NonNull
  public final TextView tvBtCloseGuideValue2;

  @NonNull
  public final TextView tvBtCloseGuideValue3;

  @NonNull
  public final TextView tvGoSetting;

  private ActivityBtCallCloseBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvBtCloseGuideValue1, @NonNull TextView tvBtCloseGuideValue2, @NonNull TextView tvBtCloseGuideValue3, @NonNull TextView tvGoSetting) {
    this.rootView = rootView;
    this.back = back;
    this.tvBtCloseGuideValue1 = tvBtCloseGuideValue1;
    this.tvBtCloseGuideValue2 = tvBtCloseGuideValue2;
    this.tvBtCloseGuideValue3 = tvBtCloseGuideValue3;
    this.tvGoSetting = tvGoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtCallCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtCallCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the later addView call, never the inflater, so an attached root
    // is added exactly once.
    View root = inflater.inflate(R.layout.activity_bt_call_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtCallCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids tv_bt_close_guide_value1 to value3 are each checked separately. In a layout with
    // value1 and value3 but no value2, the search stops at value2 and reports it, leaving value3
    // unchecked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_bt_close_guide_value1;
      TextView tvBtCloseGuideValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtCloseGuideValue1 == null) {
        break missingId;
      }

      id = R.id.tv_bt_close_guide_value2;
      TextView tvBtCloseGuideValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtCloseGuideValue2 == null) {
        break missingId;
      }

      id = R.id.tv_bt_close_guide_value3;
      TextView tvBtCloseGuideValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtCloseGuideValue3 == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      // tv_go_setting is the last required id; reaching this return means all five were found
      // under rootView.
      return new ActivityBtCallCloseBinding((LinearLayout) rootView, back, tvBtCloseGuideValue1, tvBtCloseGuideValue2, tvBtCloseGuideValue3, tvGoSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
