/*
 * Holds the LinearLayout root of switch_city_dialog and four TextViews looked up under it by id.
 * inflate builds the tree, and bind verifies all four children before constructing the instance.
 * If one is absent, bind throws instead of returning a binding with a null field.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class SwitchCityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView tvComment1;

  @NonNull
  public final TextView tvComment2;

  private SwitchCityDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull TextView tvComment1, @NonNull TextView tvComment2) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here provides only layout params. The explicit addView below attaches, when
    // asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchCityDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order bt_cancel, bt_confirm, tv_comment1, tv_comment2, and the first null
    // is the one reported. With tv_comment1 missing, for example, tv_comment2 is never searched
    // and the message names tv_comment1.
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_comment1;
      TextView tvComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment2;
      TextView tvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2 == null) {
        break missingId;
      }

      // No field besides rootView holds the root. The cast throws ClassCastException if it is not
      // a LinearLayout.
      return new SwitchCityDialogBinding((LinearLayout) rootView, btCancel, btConfirm, tvComment1, tvComment2);
    }
    // id is the lookup that failed, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
