/*
 * Binds the activity_sport_target_edit layout to typed fields: an edit text, a toolbar and two
 * text views under a LinearLayout root. Both inflate overloads end in bind, which resolves the
 * four ids in a fixed order. It either returns a fully filled binding or throws before any
 * instance is made.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxAppToolBar;

public final class ActivitySportTargetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final RemaxAppToolBar toolbar;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtUnit;

  private ActivitySportTargetEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue, @NonNull RemaxAppToolBar toolbar, @NonNull TextView txtSave, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.toolbar = toolbar;
    this.txtSave = txtSave;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout object that bind received and cast; nothing here re-inflates.
    return rootView;
  }

  @NonNull
  public static ActivitySportTargetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportTargetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport_target_edit, parent, false);
    // Attaching happens only after inflating with attachToRoot false, so root is the layout's top
    // view that bind expects; a null parent with attachToParent true would fail here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportTargetEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is left by break on the first failed lookup and later ids are not
    // searched, so if etValue and toolbar are both missing, only etValue is reported.
    missingId: {
      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RemaxAppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      return new ActivitySportTargetEditBinding((LinearLayout) rootView, etValue, toolbar, txtSave, txtUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
