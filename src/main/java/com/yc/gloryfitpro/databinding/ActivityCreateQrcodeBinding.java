/*
 * Binds the activity_create_qrcode layout: a LinearLayout root with an image view for the code, a
 * save button and a back image. inflate builds the tree and bind checks the three ids in order,
 * constructing the binding only when all are present and otherwise throwing with the first missing
 * id's resource name.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivityCreateQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final Button saveQrcode;

  @NonNull
  public final ImageView settingBack;

  /**
   * Reached only from bind, after all three views were found.
   */
  private ActivityCreateQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCode, @NonNull Button saveQrcode, @NonNull ImageView settingBack) {
    this.rootView = rootView;
    this.qrCode = qrCode;
    this.saveQrcode = saveQrcode;
    this.settingBack = settingBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the call return this layout's root; the optional attach
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is qr_code, save_qrcode, setting_back; this layout has no id named back, so
    // setting_back is the back control checked last. If save_qrcode is absent, id stays
    // R.id.save_qrcode.
    missingId: {
      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.save_qrcode;
      Button saveQrcode = ViewBindings.findChildViewById(rootView, id);
      if (saveQrcode == null) {
        break missingId;
      }

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityCreateQrcodeBinding((LinearLayout) rootView, qrCode, saveQrcode, settingBack);
    }
    // Converts the failing id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
