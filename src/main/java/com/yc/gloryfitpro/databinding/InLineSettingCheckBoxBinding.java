/*
 * Holds final references to the root RemaxInLineSettingCheckBox of an inflated
 * in_line_setting_check_box layout and to its CheckBox and title TextView. Either inflate overload
 * inflates the layout, adds it to a parent if asked, and passes the root to bind. bind looks up
 * the two children by ID and builds the holder only when both exist; otherwise it throws with the
 * missing ID's name.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxInLineSettingCheckBox;
import com.yc.gloryfitpro.R;

public final class InLineSettingCheckBoxBinding implements ViewBinding {
  /**
   * Typed as RemaxInLineSettingCheckBox because bind casts the root to that class; a layout whose
   * root is another type fails with ClassCastException in bind.
   */
  @NonNull
  private final RemaxInLineSettingCheckBox rootView;

  @NonNull
  public final CheckBox settingCheckBox;

  @NonNull
  public final TextView title;

  private InLineSettingCheckBoxBinding(@NonNull RemaxInLineSettingCheckBox rootView,
      @NonNull CheckBox settingCheckBox, @NonNull TextView title) {
    this.rootView = rootView;
    this.settingCheckBox = settingCheckBox;
    this.title = title;
  }

  @Override
  @NonNull
  public RemaxInLineSettingCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static InLineSettingCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InLineSettingCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.in_line_setting_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InLineSettingCheckBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // setting_check_box is checked before title, so if both are missing the message names
      // setting_check_box.
      id = R.id.setting_check_box;
      CheckBox settingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after both children were found, so a missing child is reported
      // before a wrong root type would be.
      return new InLineSettingCheckBoxBinding((RemaxInLineSettingCheckBox) rootView, settingCheckBox,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
