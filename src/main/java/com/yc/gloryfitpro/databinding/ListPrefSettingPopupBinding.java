/*
 * Binds the list preference popup layout, whose root is a RemaxListPrefSettingPopup holding a
 * ListView and a title text view. inflate builds the tree and hands it to bind, which finds both
 * children by ID. getRoot then exposes the root under its own type.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxListPrefSettingPopup;
import com.yc.gloryfitpro.R;

public final class ListPrefSettingPopupBinding implements ViewBinding {
  @NonNull
  private final RemaxListPrefSettingPopup rootView;

  @NonNull
  public final ListView settingList;

  @NonNull
  public final TextView title;

  private ListPrefSettingPopupBinding(@NonNull RemaxListPrefSettingPopup rootView,
      @NonNull ListView settingList, @NonNull TextView title) {
    this.rootView = rootView;
    this.settingList = settingList;
    this.title = title;
  }

  @Override
  @NonNull
  public RemaxListPrefSettingPopup getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPrefSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPrefSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the popup root itself for bind and its cast. parent, if given,
    // only provides layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_pref_setting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPrefSettingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // settingList is resolved before title; the first null leaves id naming that view for the
    // exception below.
    missingId: {
      id = R.id.settingList;
      ListView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RemaxListPrefSettingPopup and throws
      // ClassCastException otherwise.
      return new ListPrefSettingPopupBinding((RemaxListPrefSettingPopup) rootView, settingList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
