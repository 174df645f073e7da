/*
 * Binds three views of its layout resource, a TextView, an ImageView and a Button, under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds each view by
 * id and throws a NullPointerException naming the first id it cannot find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alipayTip;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btOpenAlipay;

  /**
   * Private: bind is the sole caller and passes only views it found.
   */
  private ActivityAlipayBinding(@NonNull LinearLayout rootView, @NonNull TextView alipayTip, @NonNull ImageView back, @NonNull Button btOpenAlipay) {
    this.rootView = rootView;
    this.alipayTip = alipayTip;
    this.back = back;
    this.btOpenAlipay = btOpenAlipay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root. The attach step below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups start with the TextView, then back, then the Button. The first null leaves id set to
    // that view's id, so the message names it. Example: with back present but the Button missing,
    // id holds the Button's id at the break.
    missingId: {
      id = R.id.alipay_tip;
      TextView alipayTip = ViewBindings.findChildViewById(rootView, id);
      if (alipayTip == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_open_alipay;
      Button btOpenAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btOpenAlipay == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityAlipayBinding((LinearLayout) rootView, alipayTip, back, btOpenAlipay);
    }
    // Resolves the id that failed into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
