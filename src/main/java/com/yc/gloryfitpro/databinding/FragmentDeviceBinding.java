/*
 * Gives typed references to the views of the fragment_device layout, rooted in a LinearLayout,
 * including a nested FragmentSmartplayBinding for an included sub-layout. inflate creates the tree
 * and passes its root to bind. bind resolves each required ID, binds the included view through
 * FragmentSmartplayBinding.bind, and throws NullPointerException naming the first missing ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view: the included layout's root is found by the
   * include_fragment_smartplay ID, and its own children are reached through this nested binding's
   * fields.
   */
  @NonNull
  public final FragmentSmartplayBinding includeFragmentSmartplay;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout layoutUnbind;

  @NonNull
  public final RelativeLayout rlBand;

  @NonNull
  public final TextView tvUnbindTip;

  private FragmentDeviceBinding(@NonNull LinearLayout rootView, @NonNull FragmentSmartplayBinding includeFragmentSmartplay, @NonNull ImageView ivQrcode, @NonNull LinearLayout layoutUnbind, @NonNull RelativeLayout rlBand, @NonNull TextView tvUnbindTip) {
    this.rootView = rootView;
    this.includeFragmentSmartplay = includeFragmentSmartplay;
    this.ivQrcode = ivQrcode;
    this.layoutUnbind = layoutUnbind;
    this.rlBand = rlBand;
    this.tvUnbindTip = tvUnbindTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include_fragment_smartplay;
      // Found as a plain View because it is only handed on to FragmentSmartplayBinding.bind; a
      // missing include ID breaks out like any other lookup.
      View includeFragmentSmartplay = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentSmartplay == null) {
        break missingId;
      }
      // The nested bind runs before iv_qrcode and later IDs are checked, so if it throws, that
      // exception leaves this method first and the outer layout's remaining IDs are never
      // examined.
      FragmentSmartplayBinding binding_includeFragmentSmartplay = FragmentSmartplayBinding.bind(includeFragmentSmartplay);

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.layout_unbind;
      LinearLayout layoutUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnbind == null) {
        break missingId;
      }

      id = R.id.rl_band;
      RelativeLayout rlBand = ViewBindings.findChildViewById(rootView, id);
      if (rlBand == null) {
        break missingId;
      }

      id = R.id.tv_unbind_tip;
      TextView tvUnbindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTip == null) {
        break missingId;
      }

      // Only reached when every lookup and the nested bind succeeded; the cast requires the layout
      // root to be a LinearLayout.
      return new FragmentDeviceBinding((LinearLayout) rootView, binding_includeFragmentSmartplay, ivQrcode, layoutUnbind, rlBand, tvUnbindTip);
    }
    // Reports the ID held at the break, for example '<package>:id/rl_band' when rl_band is the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
