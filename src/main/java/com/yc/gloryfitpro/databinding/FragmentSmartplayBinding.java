/*
 * Holds typed references to the children of the fragment_smartplay layout, whose root is a
 * RelativeLayout, including five included sub-layouts that each get their own binding object.
 * inflate expands the layout and passes the root to bind. bind finds each required child by id,
 * building each nested binding as soon as its include view is found, and calls the private
 * constructor only at the end. The first missing view ends binding with a NullPointerException
 * naming that id, whether it is missing at this level or inside a nested bind. Callers then reach
 * included views through the nested binding fields.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;

/**
 * Every field is final and set once by the private constructor, which is reached only through bind
 * or inflate.
 */
public final class FragmentSmartplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btUnbindDevice;

  @NonNull
  public final ImageView iconBtBluetoothNotConnect;

  @NonNull
  public final ImageView iconBtBluetoothRefresh;

  @NonNull
  public final ImageView iconConnectHelp;

  @NonNull
  public final ImageView iconNotificationPermission;

  @NonNull
  public final ImageView iconNotificationPermissionRefresh;

  /**
   * Included layouts are kept as their bindings rather than as views; each binding's root is the
   * view bind found under the matching include id.
   */
  @NonNull
  public final FragmentSmartPlayBottomBinding includeDeviceBottom;

  @NonNull
  public final FragmentSmartPlayCommonBottomBinding includeDeviceCommonBottom;

  /**
   * Built by FragmentSmartPlayHealthBottomBinding.bind, so the included view must be a
   * LinearLayout holding all of that binding's children.
   */
  @NonNull
  public final FragmentSmartPlayHealthBottomBinding includeDeviceHealthBottom;

  @NonNull
  public final DeviceItemDialBinding includeDeviceItemDial;

  @NonNull
  public final FragmentSmartplayTopBinding includeFragmentSmartplayTop;

  @NonNull
  public final ImageView ivMineTopBg;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() are the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutBind;

  @NonNull
  public final LinearLayout llMotionSensingGame;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RelativeLayout rlBtBluetoothNotConnect;

  @NonNull
  public final RelativeLayout rlConnectHelp;

  @NonNull
  public final RelativeLayout rlNotificationPermission;

  @NonNull
  public final RecyclerView rvDeviceFunction;

  /**
   * Stores references only, with no checks of its own. Arguments must keep the order used in the
   * call at the end of bind, since several parameters share a type and a swap would compile.
   */
  private FragmentSmartplayBinding(@NonNull RelativeLayout rootView, @NonNull Button btUnbindDevice,
      @NonNull ImageView iconBtBluetoothNotConnect, @NonNull ImageView iconBtBluetoothRefresh,
      @NonNull ImageView iconConnectHelp, @NonNull ImageView iconNotificationPermission,
      @NonNull ImageView iconNotificationPermissionRefresh,
      @NonNull FragmentSmartPlayBottomBinding includeDeviceBottom,
      @NonNull FragmentSmartPlayCommonBottomBinding includeDeviceCommonBottom,
      @NonNull FragmentSmartPlayHealthBottomBinding includeDeviceHealthBottom,
      @NonNull DeviceItemDialBinding includeDeviceItemDial,
      @NonNull FragmentSmartplayTopBinding includeFragmentSmartplayTop,
      @NonNull ImageView ivMineTopBg, @NonNull ImageView ivRefresh,
      @NonNull RelativeLayout layoutBind, @NonNull LinearLayout llMotionSensingGame,
      @NonNull TextView personName, @NonNull RelativeLayout rlBtBluetoothNotConnect,
      @NonNull RelativeLayout rlConnectHelp, @NonNull RelativeLayout rlNotificationPermission,
      @NonNull RecyclerView rvDeviceFunction) {
    this.rootView = rootView;
    this.btUnbindDevice = btUnbindDevice;
    this.iconBtBluetoothNotConnect = iconBtBluetoothNotConnect;
    this.iconBtBluetoothRefresh = iconBtBluetoothRefresh;
    this.iconConnectHelp = iconConnectHelp;
    this.iconNotificationPermission = iconNotificationPermission;
    this.iconNotificationPermissionRefresh = iconNotificationPermissionRefresh;
    this.includeDeviceBottom = includeDeviceBottom;
    this.includeDeviceCommonBottom = includeDeviceCommonBottom;
    this.includeDeviceHealthBottom = includeDeviceHealthBottom;
    this.includeDeviceItemDial = includeDeviceItemDial;
    this.includeFragmentSmartplayTop = includeFragmentSmartplayTop;
    this.ivMineTopBg = ivMineTopBg;
    this.ivRefresh = ivRefresh;
    this.layoutBind = layoutBind;
    this.llMotionSensingGame = llMotionSensingGame;
    this.personName = personName;
    this.rlBtBluetoothNotConnect = rlBtBluetoothNotConnect;
    this.rlConnectHelp = rlConnectHelp;
    this.rlNotificationPermission = rlNotificationPermission;
    this.rvDeviceFunction = rvDeviceFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's XML layout parameters are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root rather than parent; when
    // attachToParent is true, parent must be non-null since addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_smartplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labeled block: any failed lookup breaks to the throw below; the return at its end is the
    // only normal exit.
    missingId: {
      id = R.id.bt_unbind_device;
      Button btUnbindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btUnbindDevice == null) {
        break missingId;
      }

      id = R.id.icon_bt_bluetooth_not_connect;
      ImageView iconBtBluetoothNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (iconBtBluetoothNotConnect == null) {
        break missingId;
      }

      id = R.id.icon_bt_bluetooth_refresh;
      ImageView iconBtBluetoothRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconBtBluetoothRefresh == null) {
        break missingId;
      }

      id = R.id.icon_connect_help;
      ImageView iconConnectHelp = ViewBindings.findChildViewById(rootView, id);
      if (iconConnectHelp == null) {
        break missingId;
      }

      id = R.id.icon_notification_permission;
      ImageView iconNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (iconNotificationPermission == null) {
        break missingId;
      }

      id = R.id.icon_notification_permission_refresh;
      ImageView iconNotificationPermissionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconNotificationPermissionRefresh == null) {
        break missingId;
      }

      id = R.id.include_device_bottom;
      // Fetched as a plain View, since only the nested bind on the next lines needs the concrete
      // root type and checks it.
      View includeDeviceBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceBottom == null) {
        break missingId;
      }
      // Bound immediately rather than at the end, so a missing view inside the include is reported
      // with the inner id. Here id still holds the outer include id, but the nested bind throws
      // its own exception and the outer message is never built.
      FragmentSmartPlayBottomBinding binding_includeDeviceBottom = FragmentSmartPlayBottomBinding.bind(includeDeviceBottom);

      id = R.id.include_device_common_bottom;
      View includeDeviceCommonBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceCommonBottom == null) {
        break missingId;
      }
      FragmentSmartPlayCommonBottomBinding binding_includeDeviceCommonBottom = FragmentSmartPlayCommonBottomBinding.bind(includeDeviceCommonBottom);

      id = R.id.include_device_health_bottom;
      View includeDeviceHealthBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceHealthBottom == null) {
        break missingId;
      }
      // Throws ClassCastException if the included view is not a LinearLayout, or
      // NullPointerException naming the first missing child inside it.
      FragmentSmartPlayHealthBottomBinding binding_includeDeviceHealthBottom = FragmentSmartPlayHealthBottomBinding.bind(includeDeviceHealthBottom);

      id = R.id.include_device_item_dial;
      View includeDeviceItemDial = ViewBindings.findChildViewById(rootView, id);
      if (includeDeviceItemDial == null) {
        break missingId;
      }
      DeviceItemDialBinding binding_includeDeviceItemDial = DeviceItemDialBinding.bind(includeDeviceItemDial);

      id = R.id.include_fragment_smartplay_top;
      View includeFragmentSmartplayTop = ViewBindings.findChildViewById(rootView, id);
      if (includeFragmentSmartplayTop == null) {
        break missingId;
      }
      FragmentSmartplayTopBinding binding_includeFragmentSmartplayTop = FragmentSmartplayTopBinding.bind(includeFragmentSmartplayTop);

      id = R.id.iv_mine_top_bg;
      ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBg == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The root doubles as layoutBind; this cast and the one in the return need rootView to be a
      // RelativeLayout.
      RelativeLayout layoutBind = (RelativeLayout) rootView;

      id = R.id.llMotionSensingGame;
      LinearLayout llMotionSensingGame = ViewBindings.findChildViewById(rootView, id);
      if (llMotionSensingGame == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rl_bt_bluetooth_not_connect;
      RelativeLayout rlBtBluetoothNotConnect = ViewBindings.findChildViewById(rootView, id);
      if (rlBtBluetoothNotConnect == null) {
        break missingId;
      }

      id = R.id.rl_connect_help;
      RelativeLayout rlConnectHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectHelp == null) {
        break missingId;
      }

      id = R.id.rl_notification_permission;
      RelativeLayout rlNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationPermission == null) {
        break missingId;
      }

      id = R.id.rv_device_function;
      RecyclerView rvDeviceFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceFunction == null) {
        break missingId;
      }

      // Reached only when every lookup and nested bind succeeded, so all constructor arguments are
      // non-null.
      return new FragmentSmartplayBinding((RelativeLayout) rootView, btUnbindDevice,
          iconBtBluetoothNotConnect, iconBtBluetoothRefresh, iconConnectHelp,
          iconNotificationPermission, iconNotificationPermissionRefresh, binding_includeDeviceBottom,
          binding_includeDeviceCommonBottom, binding_includeDeviceHealthBottom,
          binding_includeDeviceItemDial, binding_includeFragmentSmartplayTop, ivMineTopBg,
          ivRefresh, layoutBind, llMotionSensingGame, personName, rlBtBluetoothNotConnect,
          rlConnectHelp, rlNotificationPermission, rvDeviceFunction);
    }
    // id holds the last lookup attempted, which is the one that failed at this level;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
