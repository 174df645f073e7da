/*
 * Connects the activity_scan_connect_help layout to a back image and one text view. Both inflate
 * methods inflate the layout and pass it to bind. bind looks up the two ids in order and throws on
 * the first one missing; if both are found, it returns a binding rooted at the LinearLayout.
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

public final class ActivityScanConnectHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvScanConnectHelp;

  private ActivityScanConnectHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextView tvScanConnectHelp) {
    this.rootView = rootView;
    this.back = back;
    this.tvScanConnectHelp = tvScanConnectHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanConnectHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and, if asked, adds the root with addView, so attachToParent set to true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityScanConnectHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_connect_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id being searched, so a break leaves it naming the absent view; if both are
   * absent, back is the one reported.
   */
  @NonNull
  public static ActivityScanConnectHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_scan_connect_help;
      TextView tvScanConnectHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvScanConnectHelp == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new ActivityScanConnectHelpBinding((LinearLayout) rootView, back, tvScanConnectHelp);
    }
    // Only reached by a break; the resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
