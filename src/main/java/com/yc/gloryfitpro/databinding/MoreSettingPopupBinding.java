/*
 * Binds the more-settings popup layout, a RemaxMoreSettingPopup root containing one ListView. The
 * inflate overloads create the tree and call bind, which requires settingList to be present.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxMoreSettingPopup;
import com.yc.gloryfitpro.R;

public final class MoreSettingPopupBinding implements ViewBinding {
  @NonNull
  private final RemaxMoreSettingPopup rootView;

  @NonNull
  public final ListView settingList;

  private MoreSettingPopupBinding(@NonNull RemaxMoreSettingPopup rootView,
      @NonNull ListView settingList) {
    this.rootView = rootView;
    this.settingList = settingList;
  }

  @Override
  @NonNull
  public RemaxMoreSettingPopup getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the popup root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the popup root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.more_setting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSettingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If settingList is absent, id keeps R.id.settingList and the throw below reports its
      // resource name.
      id = R.id.settingList;
      ListView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RemaxMoreSettingPopup.
      return new MoreSettingPopupBinding((RemaxMoreSettingPopup) rootView, settingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
