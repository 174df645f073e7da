/*
 * Gives typed access to the views of the activity_wechat layout: a LinearLayout root holding an
 * ImageView, a Button and a TextView. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id and throws on the first one it cannot find, so a binding
 * that is returned has all three fields set.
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

public final class ActivityWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnWechat;

  @NonNull
  public final TextView tvWechatTip;

  private ActivityWechatBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull Button btnWechat, @NonNull TextView tvWechatTip) {
    this.rootView = rootView;
    this.back = back;
    this.btnWechat = btnWechat;
    this.tvWechatTip = tvWechatTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, and bind
    // needs that root. Attaching happens in the next step instead. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWechatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches only below rootView, so it never matches the root's own id. id is
    // reassigned before each lookup, so a break leaves it on the first view that is absent. For
    // example, if back is found but btn_wechat is not, tv_wechat_tip is never looked up, and the
    // message names btn_wechat.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      Button btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_tip;
      TextView tvWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTip == null) {
        break missingId;
      }

      return new ActivityWechatBinding((LinearLayout) rootView, back, btnWechat, tvWechatTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
