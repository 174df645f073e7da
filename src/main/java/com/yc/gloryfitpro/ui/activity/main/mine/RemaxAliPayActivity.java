/*
 * Explains the Alipay feature and launches the Alipay app. The device-search presenter is used
 * here only for its disconnectDevice call, which runs just before the launch.
 * ConstantScan.isManualDisconnect is set to true first so the disconnect counts as user-initiated,
 * and onResume sets it back to false when the user returns. The scan callbacks required by
 * SearchDeviceView do nothing on this screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.databinding.ActivityAlipayBinding;
import com.yc.gloryfitpro.model.scan.RemaxSearchDeviceModelImpl;
import com.yc.gloryfitpro.presenter.scan.RemaxSearchDevicePresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.home.RemaxConnectHelpActivity;
import com.yc.gloryfitpro.ui.view.scan.SearchDeviceView;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

public class RemaxAliPayActivity extends RemaxBaseActivity<ActivityAlipayBinding, RemaxSearchDevicePresenter> implements SearchDeviceView {




    private Context mContext;

    @Override
    public void init() {
        // mContext is the application context, and it is used both for the package lookups and for
        // starting Alipay.
        mContext = getApplicationContext();
        addClickListener(new int[]{R.id.back, R.id.alipay_tip, R.id.bt_open_alipay});

    }

    @Override
    public RemaxSearchDevicePresenter getPresenter() {
        return new RemaxSearchDevicePresenter(new RemaxSearchDeviceModelImpl(), this);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.alipay_tip) {
            startActivity(new Intent(this, RemaxConnectHelpActivity.class));

        } else if (view.getId() == R.id.bt_open_alipay) {
            // Alipay is launched only when its package is found; otherwise a short toast reports
            // that it is not installed.
            if (isAppInstalledRemax(mContext, "com.eg.android.AlipayGphone")) {

                // The flag is set before disconnectDevice is called, so code that reads
                // ConstantScan during the disconnect sees it as manual.
                ConstantScan.isManualDisconnect = true;
                mPresenter.disconnectDevice();

                PackageManager packageManager = mContext.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone");

                // Started from the application context, so a new task is required
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mContext.startActivity(intent);
            } else {
                Toast.makeText(this, R.string.alipay_is_not_installed, Toast.LENGTH_SHORT).show();
            }


        }
    }

    private boolean isAppInstalledRemax(Context context, String packageName) {
        // The lookup result is used only for its outcome: success returns true and
        // NameNotFoundException returns false.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * This screen uses none of the SearchDeviceView events, so each callback body is empty.
     */
    @Override
    public void onScanning(UteScanDevice result) {

    }

    @Override
    public void isStartScan(boolean isStartScan) {

    }

    @Override
    public void onScanComplete(List<UteScanDevice> deviceList) {

    }

    @Override
    public void bleManualConnectStateChange(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset on every resume, including the first one, so it is true only between
        // pressing the button and coming back.
        ConstantScan.isManualDisconnect = false;
    }
}
