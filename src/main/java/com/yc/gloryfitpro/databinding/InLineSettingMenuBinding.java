/*
 * Holds final references to the root RemaxInLineSettingMenu of an inflated in_line_setting_menu
 * layout and to its two TextViews, current_setting and title. The inflate overloads inflate the
 * layout, attach it only through an explicit addView, and pass the root to bind. bind finds both
 * children by ID and either builds the holder or throws, naming the first ID it could not find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxInLineSettingMenu;
import com.yc.gloryfitpro.R;

public final class InLineSettingMenuBinding implements ViewBinding {
  /**
   * getRoot returns this typed as RemaxInLineSettingMenu, so callers can use that class's members
   * without a cast.
   */
  @NonNull
  private final RemaxInLineSettingMenu rootView;

  @NonNull
  public final TextView currentSetting;

  @NonNull
  public final TextView title;

  private InLineSettingMenuBinding(@NonNull RemaxInLineSettingMenu rootView,
      @NonNull TextView currentSetting, @NonNull TextView title) {
    this.rootView = rootView;
    this.currentSetting = currentSetting;
    this.title = title;
  }

  @Override
  @NonNull
  public RemaxInLineSettingMenu getRoot() {
    return rootView;
  }

  @NonNull
  public static InLineSettingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InLineSettingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root rather than the parent; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.in_line_setting_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InLineSettingMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // current_setting is searched first, so when both TextViews are absent the error reports
      // current_setting, not title.
      id = R.id.current_setting;
      TextView currentSetting = ViewBindings.findChildViewById(rootView, id);
      if (currentSetting == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InLineSettingMenuBinding((RemaxInLineSettingMenu) rootView, currentSetting, title);
    }
    // The resource name, not the raw integer, goes into the message, for example one ending in
    // id/title when only title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
