/*
 * Scans for nearby Bluetooth LE devices, keeps those with a usable signal and matching advertising
 * data, and lets the user pick one to connect and bind. onResume and the retry buttons check that
 * Bluetooth is on and permissions are granted, then startScanDevice asks the presenter for an
 * 8-second scan. Results come back through onScanning and onScanComplete, pass through addDevice
 * and are drawn by updateListView. A tap stores the target address and platform in SPDao, starts a
 * 30-second timeout on mHandler and asks the presenter to connect, and bleManualConnectStateChange
 * then handles the presenter's state reports until the device connects or the timeout disconnects
 * it. SPDao's search-connect flag is shared state: the tap sets it, and the success, timeout,
 * Bluetooth-off and destroy paths clear it.
 */
package com.yc.gloryfitpro.ui.activity.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySearchDeviceBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.scan.RemaxSearchDeviceModelImpl;
import com.yc.gloryfitpro.presenter.scan.RemaxSearchDevicePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxConnectHelpActivity;
import com.yc.gloryfitpro.ui.adapter.scan.RemaxLeDeviceListAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.scan.SearchDeviceView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RemaxSearchDeviceActivity extends RemaxBaseActivity<ActivitySearchDeviceBinding, RemaxSearchDevicePresenter> implements SearchDeviceView, AdapterView.OnItemClickListener {

	/**
	 * Request code for the system Bluetooth-enable screen. It shares the value 1 with
	 * CONNECT_BLE_TIME_OUT_MSG without conflict, because one is an activity request code and the
	 * other a Handler message code.
	 */
	private final int ENABLE_BT = 1;
	private final int GPS_RE = 2;
	RemaxLeDeviceListAdapter mLeDeviceListAdapter;
	private ArrayList<UteScanDevice> mLeDevices = new ArrayList<>();
	private final int CONNECT_BLE_TIME_OUT_MSG = 1;
	/**
	 * Set by requestBluetoothPermissions, either directly below Android 6 or from the
	 * RxPermissions result, and read by taps and the retry buttons before they scan or connect.
	 */
	private boolean hadAgreedBtPermission = false;
	/**
	 * Once true, openBluetooth returns early, so the enable prompt is launched at most once per
	 * activity instance.
	 */
	private boolean isTurnOnBtIntent = false;
	/**
	 * Set on a device tap and cleared when a new scan starts, so onScanComplete leaves the list
	 * alone while a connection is being made.
	 */
	private boolean isOnItemClick = false;
	private RemaxCustomCardProgressDialog.Builder mConnecteDialog;
	/**
	 * Runs on the main looper so the timeout can touch the dialog. The only message handled is the
	 * connect timeout, which clears the search-connect flag, closes the dialog and asks the
	 * presenter to disconnect.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == CONNECT_BLE_TIME_OUT_MSG) {
				SPDao.getInstance().setSearchConnectBle(false);
				dismissConnectingDialog();
				UteLog.i("搜索设备界面点击连接设备时，连接超时后都没连接上（用户没点击恢复出厂设置、确认绑定、手表没有弹窗确认绑定等特殊情况），需要调用断开连接设备");
				mPresenter.disconnectDevice();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		addClickListener(new int[]{R.id.back, R.id.tv_help, R.id.search_again_found, R.id.search_again});
		mLeDeviceListAdapter = new RemaxLeDeviceListAdapter(MyApplication.getMyApp());
		binding.xListView.setAdapter(mLeDeviceListAdapter);
		binding.xListView.setOnItemClickListener(this);
		// Paired with unregisterDeviceStateListener in onDestroy; connection state reports arrive
		// in bleManualConnectStateChange.
		mPresenter.registerDeviceStateListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called for its side effect of showing the open-GPS dialog when the GPS provider is off;
		// the scan branches below do not wait on it.
		isGpsOpen();
		if (!isBluetoothOpen()) {
			openBluetooth();
		} else {
			// Android 12 and later need the Bluetooth scan/connect plus location permissions, 6 to
			// 11 need only foreground location, and older versions scan without a check. If a
			// check fails, no scan starts here.
			if (isAndroid_12()) {
				if (RemaxUtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(this)) {
					startScanDevice();
				}
			} else if (isAndroid_6()) {
				if (RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(this)) {
					startScanDevice();
				}
			} else {
				startScanDevice();
			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Back from the Bluetooth-enable screen: a refusal closes the activity, since this screen
		// cannot scan without Bluetooth.
		if (requestCode == ENABLE_BT) {
			if (resultCode == RESULT_OK) {
				requestBluetoothPermissions();
				if (hadAgreedBtPermission) {
					if (isAndroid_6()) {
						if (isGpsOpen()) {
							startScanDevice();
						}
					} else {
						startScanDevice();
					}
				}
			} else {
				finish();
			}

		} else if (requestCode == GPS_RE) {
			if (isAndroid_6()) {
				if (isGpsOpen() && (!isAndroid_12() || RemaxUtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(this))) {
					startScanDevice();
				}
			} else {
				startScanDevice();
			}

		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stopping is skipped when the permissions are missing, matching the cases where onResume
		// started no scan.
		if (hasScanPermissions()) {
			stopScanDevice();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UteLog.i("SearchDeviceActivity onDestroy");
		mPresenter.unregisterDeviceStateListener();
		// Drops a pending connect timeout so it cannot fire and disconnect after the screen is
		// gone.
		mHandler.removeCallbacksAndMessages(null);
		SPDao.getInstance().setSearchConnectBle(false);
	}

	@Override
	public RemaxSearchDevicePresenter getPresenter() {
		// Builds the presenter wired to a fresh model, with this activity as its view.
		return new RemaxSearchDevicePresenter(new RemaxSearchDeviceModelImpl(), this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				doFinishRemax();
				break;
			case R.id.search_again:
			// Both retry buttons follow the same version rules as onResume, but they request
			// permissions first and then read hadAgreedBtPermission.
			case R.id.search_again_found:
				if (!isBluetoothOpen()) {
					openBluetooth();
				} else {
					requestBluetoothPermissions();
					if (hadAgreedBtPermission) {
						if (isAndroid_6()) {
							if (isGpsOpen()) {
								startScanDevice();
							}
						} else {
							startScanDevice();
						}
					}
				}
				break;
			case R.id.tv_help:
				startActivity(new Intent(this, RemaxConnectHelpActivity.class));
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (!isBluetoothOpen()) {
			openBluetooth();
		} else {
			requestBluetoothPermissions();
			if (hadAgreedBtPermission) {
				// Marks the tap before stopping the scan so onScanComplete will not redraw the
				// list behind the connection.
				isOnItemClick = true;
				// Cleared so that bleManualConnectStateChange only extends the timeout for a reset
				// result set after this tap.
				ConstantScan.mResetResult = false;
				stopScanDevice();
				UteScanDevice bleDevice = mLeDeviceListAdapter.getDevice(position);
				String address = bleDevice.getDevice().getAddress();
				// The stored address, flag and platform are what bleManualConnectStateChange reads
				// to retry and to record the last connected device.
				SPDao.getInstance().setSearchConnectBleMac(address);
				SPDao.getInstance().setSearchConnectBle(true);
				SPDao.getInstance().setSearchConnectDevicePlatform(bleDevice.getDevicePlatform());
				UteLog.i("点击连接 address = " + address + ",devicePlatform = " + bleDevice.getDevicePlatform());

				// Removing first keeps only one timeout pending when the user taps again; 30 *
				// 1000 gives 30000 ms.
				mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
				mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30 * 1000);

				// The connect call uses the scanned address; only the stored address may be
				// rewritten below.
				mPresenter.connectDeviceFirst(address);

				// Each byte becomes two upper-case hex digits plus a space, and a negative byte
				// prints as its unsigned value, so -1 gives "FF ". The contains check below can
				// therefore only match on whole-byte boundaries.
				final byte[] newData = bleDevice.getScanRecord();
				StringBuilder sb = new StringBuilder(newData.length);
				for (byte byteChar : newData) {
					sb.append(String.format("%02X ", byteChar));
				}
				// When the record holds 55 55 34 12, user-ID pairing is turned off and the
				// OTA-UUID flag is set. The stored address also becomes the scanned one with its
				// last byte lowered by one, so later retries and the saved last address use that
				// lowered value.
				if (sb.toString().contains("55 55 34 12")) {
					mPresenter.setSupportUserIdPair(false);
					SPDao.getInstance().setOnlyJLoTAUuid(true);
					SPDao.getInstance().setSearchConnectBleMac(deviceAddressDown1(address));
				} else {
					SPDao.getInstance().setOnlyJLoTAUuid(false);
				}

			}
		}

	}

	@Override
	public void showLoadingRemax() {

	}

	@Override
	public void dismissLoadingRemax() {

	}

	@Override
	public void showError(String tip) {

	}

	/**
	 * Shown only when no dialog is open and the activity is not finishing, so repeated connecting
	 * reports do not stack dialogs.
	 */
	private void showConnectingDialog() {
		if (null == mConnecteDialog && getRunningActivityName()) {
			mConnecteDialog = new RemaxCustomCardProgressDialog.Builder(this);
			mConnecteDialog.create().show();
			mConnecteDialog.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting));
			mConnecteDialog.setTipVisible(true);
		}
	}

	/**
	 * The reference is cleared in finally even when dismissal fails or is skipped, so the next
	 * showConnectingDialog builds a new dialog. Exceptions from dismissing are swallowed.
	 */
	private void dismissConnectingDialog() {
		try {
			if (null != mConnecteDialog && mConnecteDialog.isShowing() && getRunningActivityName()) {
				mConnecteDialog.dismissDialog();
				mConnecteDialog = null;
			}
		} catch (Exception e) {
		} finally {
			mConnecteDialog = null;
		}
	}



	private boolean getRunningActivityName() {
		return !isFinishing();
	}


	private RemaxNoTitleDoubleDialog openGpsDialogBuilder = null;
	/*获取GPS状态*/
	private boolean isGpsOpen() {
		LocationManager manager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
		boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!gps) {
			String string_open_gps_tip = RemaxStringUtil.getInstance().getStringResources(R.string.open_gps_tip);
			showOpenGpsDialog(string_open_gps_tip);
		}
		return gps;
	}

	/**
	 * Opens the system location settings for result GPS_RE if GPS is still off; if it is already
	 * on, it just closes the GPS dialog.
	 */
	private void initGPS() {
		LocationManager manager = ((LocationManager) getSystemService(Context.LOCATION_SERVICE));
		boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if (!gps) {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivityForResult(intent, GPS_RE);
		} else {
			if (null != openGpsDialogBuilder && openGpsDialogBuilder.isShowing()) {
				openGpsDialogBuilder.dismiss();
			}
		}
	}

	private boolean isAndroid_6() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	private boolean isAndroid_12() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
	}

	/**
	 * Same version split as onResume: Android 12+ checks scan/connect/location, 6 to 11 checks
	 * foreground location, and older versions return true.
	 */
	private boolean hasScanPermissions() {
		if (isAndroid_12()) {
			return RemaxUtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(this);
		} else if (isAndroid_6()) {
			return RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(this);
		}
		return true;
	}


	/**
	 * Any dialog already showing is dismissed before a new one replaces it, so only the latest is
	 * referenced. Confirm leads to initGPS; cancel only closes the dialog.
	 */
	private void showOpenGpsDialog(String tips) {
		if (getRunningActivityName()) {
			if (null != openGpsDialogBuilder && openGpsDialogBuilder.isShowing()) {
				openGpsDialogBuilder.dismiss();
			}
			openGpsDialogBuilder = new RemaxNoTitleDoubleDialog(this);
			openGpsDialogBuilder.show();
			openGpsDialogBuilder.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					initGPS();
				}
			});
			openGpsDialogBuilder.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			openGpsDialogBuilder.setComment1(tips);
		}
	}

	private void doFinishRemax() {
		finish();
	}

	@Override
	public void bleManualConnectStateChange(int connetState) {
		UteLog.i("SearchDeviceActivity 收到连接状态改变 state =" + connetState);
		// 2: connected, 1: connecting
		if (connetState == 2) {
			SPDao.getInstance().setSearchConnectBle(false);
			SPDao.getInstance().setLastConnectBleMac(SPDao.getInstance().getSearchConnectBleMac());
			SPDao.getInstance().setLastConnectBleName(mPresenter.getDeviceName());
			SPDao.getInstance().setBindDeviceStatus(1);
			mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
			dismissConnectingDialog();
			doFinishRemax();

		} else if (connetState == 1) {
			showConnectingDialog();
		} else {
			if (!mPresenter.isBluetoothEnable()) {
				SPDao.getInstance().setSearchConnectBle(false);
				dismissConnectingDialog();
			} else {

				if (SPDao.getInstance().getSearchConnectReConnectBle()) {
					if (SPDao.getInstance().getSearchConnectBle()) {
						mPresenter.connectDeviceFirst(SPDao.getInstance().getSearchConnectBleMac());
					} else {
						dismissConnectingDialog();
					}
				} else {
					// A reset result flagged in ConstantScan is consumed once and restarts the
					// full 30-second timeout instead of closing the dialog.
					if (ConstantScan.mResetResult) {
						ConstantScan.mResetResult = false;
						mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
						mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30 * 1000);
					} else {
						dismissConnectingDialog();
					}

				}
			}
		}
	}

	@Override
	public void isStartScan(boolean isScan) {
		UteLog.d("isStartScan =" + isScan);
	}

	@Override
	public void onScanning(UteScanDevice result) {
		// Weak signals are dropped: an RSSI of -95 gives 95 and is skipped, while -90 gives 90 and
		// is kept.
		if (Math.abs(result.getRssi()) > 90) {
			return;
		}
		String name;
		// Without BLUETOOTH_CONNECT on Android 12+, the name is treated as empty, so the device is
		// skipped instead of its name being read.
		if (isAndroid_12() && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
			name = "";
		} else {
			name = result.getDevice().getName();
		}

		if (TextUtils.isEmpty(name)) {
			return;
		}
		final byte[] newData = result.getScanRecord();
		StringBuilder sb = new StringBuilder(newData.length);
		for (byte byteChar : newData) {
			sb.append(String.format("%02X ", byteChar));
		}
		// Platform choice: adr1819 gives 1, otherwise 2, and filterJxRk overrides to 4. A record
		// with 55 55 22 22 also contains 55 55, so it sets both flags and ends as 4, while a
		// record matching only filterJLo ends as 2. A device matching none of the three is not
		// listed.
		boolean adr1819 = sb.toString().contains("55 55");
		// Names beginning with AT count as adr1819 whatever the record holds.
		if (name.startsWith("AT")) {
			adr1819 = true;
		}
		boolean filterJLo = (sb.toString().contains("33 55") || sb.toString().contains("36 55") || sb.toString().contains("4C 42 4F 4F"));
		boolean filterJxRk = sb.toString().contains("55 55 22 22");
		int devicePlatform;
		if (adr1819) {
			devicePlatform = 1;
		} else {
			devicePlatform = 2;
		}

		if (filterJxRk) {
			devicePlatform = 4;
		}
		if (adr1819 || filterJLo || filterJxRk) {
			UteLog.d("onScanning onScanning deviceName = " + name + ",address = " + result.getDevice().getAddress() + ",广播 = " + sb + ",filterJxRk=" + filterJxRk + ",devicePlatform=" + devicePlatform);
			result.setDevicePlatform(devicePlatform);
			addDevice(result);
		}


	}

	@Override
	public void onScanComplete(List<UteScanDevice> scanDeviceList) {
		UteLog.d("onScanComplete scanDeviceList =" + scanDeviceList.size());
		// Skipped after a tap so the list does not switch state while connecting.
		if (!isOnItemClick) {
			updateListView(false);
		}
	}

	/**
	 * A fresh list replaces the old one, and the view shows its not-found state until the first
	 * device arrives through addDevice; 8 * 1000L is 8000 ms.
	 */
	private void startScanDevice() {
		isOnItemClick = false;
		mLeDevices = new ArrayList<>();
		mPresenter.startScan(8 * 1000L);
		updateListView(false);
	}

	private void stopScanDevice() {
		mPresenter.stopScan();
	}

	/**
	 * Matches on address: a repeat advertisement replaces the stored entry in place, keeping its
	 * position. Only a new address adds a row and redraws.
	 */
	private void addDevice(UteScanDevice device) {
		boolean sameDevice = false;
		for (int i = 0; i < mLeDevices.size(); i++) {
			if (mLeDevices.get(i).getDevice().getAddress().equals(device.getDevice().getAddress())) {
				mLeDevices.remove(i);
				mLeDevices.add(i, device);
				sameDevice = true;
			}
		}
		if (!sameDevice) {
			mLeDevices.add(device);
			updateListView(true);
		}
	}

	private void clear() {
		mLeDevices.clear();
	}

	/**
	 * True (a device was just found) shows the searching texts, hides retry and help, and passes
	 * the list unsorted. False (scan started or finished) shows help, then either the not-found
	 * texts and retry button for an empty list, or the select prompt, add and retry-found buttons
	 * and a sorted list. The list view shows only when there are entries.
	 */
	private void updateListView(boolean isDiscovered) {
		if (isDiscovered) {
			binding.tvSearchingDevice.setText(RemaxStringUtil.getInstance().getStringResources(R.string.searching_device));
			binding.letDeviceCloneToPhone.setText(RemaxStringUtil.getInstance().getStringResources(R.string.let_device_clone_to_phone));
			binding.rlSearchAgain.setVisibility(View.GONE);
			binding.addDevice.setVisibility(View.GONE);
			binding.tvHelp.setVisibility(View.GONE);
			binding.searchAgainFound.setVisibility(View.GONE);
			mLeDeviceListAdapter.setSortDevice(false, mLeDevices);
		} else {
			binding.tvHelp.setVisibility(View.VISIBLE);
			if (null == mLeDevices || mLeDevices.size() == 0) {
				binding.tvSearchingDevice.setText(RemaxStringUtil.getInstance().getStringResources(R.string.device_not_found));
				binding.letDeviceCloneToPhone.setText(RemaxStringUtil.getInstance().getStringResources(R.string.device_attached_and_has_power));
				binding.rlSearchAgain.setVisibility(View.VISIBLE);
				binding.addDevice.setVisibility(View.GONE);
				binding.searchAgainFound.setVisibility(View.GONE);
			} else {
				binding.tvSearchingDevice.setText(RemaxStringUtil.getInstance().getStringResources(R.string.select_bind_device));
				binding.rlSearchAgain.setVisibility(View.GONE);
				binding.addDevice.setVisibility(View.VISIBLE);
				binding.searchAgainFound.setVisibility(View.VISIBLE);
				mLeDeviceListAdapter.setSortDevice(true, mLeDevices);
			}

		}
		if (null == mLeDevices || mLeDevices.size() == 0) {
			binding.xListView.setVisibility(View.GONE);
		} else {
			binding.xListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The grant arrives through RxPermissions' callback; below Android 6 the flag is set directly
	 * to true.
	 */
	private void requestBluetoothPermissions() {
		if (isAndroid_12()) {
			String[] bluethooth_scan_connect_location_permissions = RemaxUtePermissionsUtils.getInstance().bluethoothScanConnectLocationPermissions();
			new RxPermissions(this)
					.request(bluethooth_scan_connect_location_permissions)
					.subscribe(new Action1<Boolean>() {
						@Override
						public void call(Boolean granted) {
							hadAgreedBtPermission = granted;
						}
					});
		} else if (isAndroid_6()) {
			String[] location_permissions = RemaxUtePermissionsUtils.getInstance().locationPermissionsForeground();
			new RxPermissions(this)
					.request(location_permissions)
					.subscribe(new Action1<Boolean>() {
						@Override
						public void call(Boolean granted) {
							hadAgreedBtPermission = granted;
						}
					});
		} else {
			hadAgreedBtPermission = true;
		}
	}

	private boolean isBluetoothOpen() {
		return mPresenter.isBluetoothEnable();
	}


	/**
	 * On Android 12+, the connect permission is requested first and the enable screen launches
	 * only if it is granted. Its result returns to onActivityResult as ENABLE_BT.
	 */
	private void openBluetooth() {
		if (isTurnOnBtIntent) {
			return;
		}
		isTurnOnBtIntent = true;
		Intent TurnOnBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
		if (isAndroid_12()) {
			if (!RemaxUtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(this)) {
				String[] permissions = RemaxUtePermissionsUtils.getInstance().bluethoothConnectPermissions();
				new RxPermissions(this)
						.request(permissions)
						.subscribe(new Action1<Boolean>() {
							@Override
							public void call(Boolean granted) {
								if (granted) {
									startActivityForResult(TurnOnBtIntent, ENABLE_BT);
								}
							}
						});
			} else {
				startActivityForResult(TurnOnBtIntent, ENABLE_BT);
			}
		} else {
			startActivityForResult(TurnOnBtIntent, ENABLE_BT);
		}
	}

	/**
	 * Converts the address to bytes, lowers the last byte by one and converts it back; for
	 * example, a last byte of 0x10 becomes 0x0F.
	 */
	private String deviceAddressDown1(String devAddr) {
		byte[] addrByte = BluetoothUtil.addressCovertToByteArray(devAddr);
		int addr = CHexConver.byteToInt(addrByte[addrByte.length - 1]);
		addr -= 1;
		byte addr1 = CHexConver.intToByte(addr);
		addrByte[addrByte.length - 1] = addr1;
		String newAddr = BluetoothUtil.hexDataCovetToAddress(addrByte);
		UteLog.i("deviceAddressAdd1 devAddr = " + devAddr + ",newAddr = " + newAddr);
		return newAddr;
	}

}
