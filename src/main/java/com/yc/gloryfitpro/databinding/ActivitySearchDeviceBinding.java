/*
 * Gives typed references to the views of the activity_search_device layout, so callers reach them
 * without repeated lookups. Callers can inflate the layout with either inflate method, or pass a
 * view tree they already have to bind. Both paths end in bind, which looks up each child view by
 * id and fails at once if any is absent. The resulting object holds only final view references and
 * no other state, so it describes exactly one inflated tree.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

public final class ActivitySearchDeviceBinding implements ViewBinding {
  /**
   * Top of the tree. It is private and reached only through getRoot, which fulfils the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDevice;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView letDeviceCloneToPhone;

  @NonNull
  public final RelativeLayout rlSearchAgain;

  @NonNull
  public final TextView searchAgain;

  @NonNull
  public final TextView searchAgainFound;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSearchingDevice;

  @NonNull
  public final ListView xListView;

  private ActivitySearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView addDevice, @NonNull ImageView back, @NonNull TextView letDeviceCloneToPhone, @NonNull RelativeLayout rlSearchAgain, @NonNull TextView searchAgain, @NonNull TextView searchAgainFound, @NonNull TextView tvHelp, @NonNull TextView tvSearchingDevice, @NonNull ListView xListView) {
    this.rootView = rootView;
    this.addDevice = addDevice;
    this.back = back;
    this.letDeviceCloneToPhone = letDeviceCloneToPhone;
    this.rlSearchAgain = rlSearchAgain;
    this.searchAgain = searchAgain;
    this.searchAgainFound = searchAgainFound;
    this.tvHelp = tvHelp;
    this.tvSearchingDevice = tvSearchingDevice;
    this.xListView = xListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the root will sit inside a ViewGroup.
   */
  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // parameters are generated for it; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_search_device, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the labeled block straight away. id still holds the id that
    // failed, so the error names the first missing view in this order.
    missingId: {
      id = R.id.add_device;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type on assignment, so a view with this id but a different class throws
      // ClassCastException.
      TextView addDevice = ViewBindings.findChildViewById(rootView, id);
      if (addDevice == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.let_device_clone_to_phone;
      TextView letDeviceCloneToPhone = ViewBindings.findChildViewById(rootView, id);
      if (letDeviceCloneToPhone == null) {
        break missingId;
      }

      id = R.id.rl_search_again;
      RelativeLayout rlSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchAgain == null) {
        break missingId;
      }

      id = R.id.search_again;
      TextView searchAgain = ViewBindings.findChildViewById(rootView, id);
      if (searchAgain == null) {
        break missingId;
      }

      id = R.id.search_again_found;
      TextView searchAgainFound = ViewBindings.findChildViewById(rootView, id);
      if (searchAgainFound == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_searching_device;
      TextView tvSearchingDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchingDevice == null) {
        break missingId;
      }

      id = R.id.x_list_view;
      ListView xListView = ViewBindings.findChildViewById(rootView, id);
      if (xListView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivitySearchDeviceBinding((LinearLayout) rootView, addDevice, back, letDeviceCloneToPhone, rlSearchAgain, searchAgain, searchAgainFound, tvHelp, tvSearchingDevice, xListView);
    }
    // getResourceName turns the numeric id into its full name, such as <package>:id/x_list_view,
    // to make the message readable. It throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
