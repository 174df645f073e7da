/*
 * Shows the app's about screen: the installed version, a server version check run through the
 * presenter, a jump to an app store for rating, and a hidden log-share entry. The presenter calls
 * back into this view: showGetAppVersionDialog shows or hides a progress dialog, and
 * showGetAppVersionResult gets the server reply. That reply opens either an update dialog or a
 * short auto-closing notice, and it refreshes the new-version badge. The static
 * isShareLogVisibility flag is shared by all instances, so once rapid logo taps unlock the
 * log-share row it stays visible each time the screen opens again in the same process.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityAboutBinding;
import com.yc.gloryfitpro.model.main.mime.RemaxRemaxAboutModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.main.mime.RemaxRemaxAboutPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxUpdateTipDialog;
import com.yc.gloryfitpro.ui.view.main.mime.AboutView;
import com.yc.gloryfitpro.utils.RemaxMarketUtil;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;

public class RemaxAboutActivity extends RemaxBaseActivity<ActivityAboutBinding, RemaxRemaxAboutPresenter> implements AboutView {

    private Context mContext;
    /**
     * clickCounts and currentTime track the logo tap sequence in updateShareLogVisibility; a
     * currentTime of 0 means no tap has been recorded yet.
     */
    private int clickCounts = 0;
    private long currentTime;
    /**
     * Static, so it outlives this activity instance; it is only ever set to true here and is never
     * cleared by this class.
     */
    private static boolean isShareLogVisibility;

    /**
     * Built lazily the first time the progress dialog is shown and reused afterwards; onStop and
     * showGetAppVersionDialog(false) dismiss it.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;

    @Override
    public void init() {
        mContext = this;
        addClickListener(new int[]{R.id.back, R.id.about_update_app
                , R.id.rl_Evaluation, R.id.iv_icon_logo, R.id.rl_share_log});
        binding.appVersion.setText(getAppVersionName());

        // Restores the unlocked state, because the flag survives while the layout is rebuilt for
        // each new instance.
        if (isShareLogVisibility) {
            binding.rlShareLog.setVisibility(View.VISIBLE);
        } else {
            binding.rlShareLog.setVisibility(View.GONE);
        }
        // The badge starts from the stored flag. showGetAppVersionResult later changes only the
        // view, not the stored value.
        binding.ivHasNewVersionApk.setVisibility(SPDao.getInstance().getIsAppHadNewVersion() ? View.VISIBLE : View.GONE);
    }

    @Override
    public RemaxRemaxAboutPresenter getPresenter() {
        return new RemaxRemaxAboutPresenter(new RemaxRemaxAboutModelImpl(), this);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.about_update_app) {//版本檢查

            // Without a network the request is never sent, and the code 2 "no network" notice is
            // shown instead.
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()){
                mPresenter.getAppNewVersion();
            }else {
                showAlphaDismissDialogRemax(2);
            }
        } else if (view.getId() == R.id.rl_Evaluation) {//評分
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()){
                goToAppStore();
            }else {
                showAlphaDismissDialogRemax(2);
            }
        } else if (view.getId() == R.id.iv_icon_logo) {//悠秀 圖標
            // Once the row is unlocked, further logo taps are ignored, so the tap counter stops
            // changing.
            if (isShareLogVisibility)
                return;

            updateShareLogVisibility();

        } else if (view.getId() == R.id.rl_share_log) {//日誌分享
            startActivity(new Intent(mContext, RemaxLogShareActivity.class));
        }
    }


    private void showAlphaDismissDialogRemax(int code) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(RemaxAboutActivity.this);
        // The notice appears only while the activity is not finishing. Its message and image are
        // set on the builder after show() has been called. Codes 29, 2 and 42 set no image, and
        // any code not listed shows the dialog with no message set here.
        if (getRunningActivityName()) {
            builder.create().show();
            switch (code) {
                case 7:
                    // For example, version name 2.1.0 gives the no-new-version text followed by "
                    // (V2.1.0)".
                    builder.setMessage(getString(R.string.no_new_current_version) + " (V" + getAppVersionName() + ")");
                    builder.setImageRes(R.drawable.icon_gou);
                    break;
                case 10:
                    builder.setMessage(getString(R.string.frequent_access_server));
                    builder.setImageRes(R.drawable.icon_cha);
                    break;
                case 29:
                    builder.setMessage(getString(R.string.access_server_time_out));
                    break;
                case 2:
                    builder.setMessage(getString(R.string.no_network));
                    break;
                case 42:
                    builder.setMessage(getString(R.string.please_login));
                    break;
            }


        }
    }

    private String getAppVersionName() {
        // Returned unchanged if the package lookup throws.
        String versionName = "1.0";
        try {
            PackageInfo packageInfo = this.getPackageManager().
                    getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 跳轉到應用市場評分
     */
    private void goToAppStore() {

        String brand = android.os.Build.BRAND;
        String manufacturer = android.os.Build.MANUFACTURER;
        // Brand and manufacturer are joined and lowercased before the substring test, so "Xiaomi"
        // and "Xiaomi" give "xiaomixiaomi", which matches. Any other name containing "mi" matches
        // too. The stores are then tried in a fixed order and the first installed one is used; if
        // none is installed, toMarket gets an empty market package.
        if ((brand + manufacturer).toLowerCase().contains("mi")) {
            //在当前的应用市场显示本APP的详细界面
            if (isAppInstalledRemax("com.tencent.android.qqdownloader")) {//腾讯应用宝
                RemaxMarketUtil.toMarket(mContext, mContext.getPackageName(), "com.tencent.android.qqdownloader");
            } else if (isAppInstalledRemax("com.qihoo.appstore")) {//360应用市场
                RemaxMarketUtil.toMarket(mContext, mContext.getPackageName(), "com.qihoo.appstore");
            } else if (isAppInstalledRemax("com.baidu.appsearch")) {//百度应用市场
                RemaxMarketUtil.toMarket(mContext, mContext.getPackageName(), "com.baidu.appsearch");
            } else if (isAppInstalledRemax("com.huawei.appmarket")) {//华为应用商店
                RemaxMarketUtil.toMarket(mContext, mContext.getPackageName(), "com.huawei.appmarket");
            } else if (isAppInstalledRemax("com.android.vending")) {//谷歌应用市场
                RemaxMarketUtil.toMarket(mContext, mContext.getPackageName(), "com.android.vending");
            } else {
                RemaxMarketUtil.toMarket(mContext, mContext.getPackageName(), "");
            }
        } else {
            RemaxMarketUtil.toMarket(mContext, mContext.getPackageName(), "");
        }
    }

    /**
     * 檢查包名的應用是否存在
     */
    private boolean isAppInstalledRemax(String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, which gives
        // false; any successful lookup gives true.
        try {
            //1.得到包管理器
            PackageManager pm = getPackageManager();
            //2.調用方法，獲取應用安裝包信息
            PackageInfo info = pm.getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * 判斷界面的生命周期==== 用於Toast狀態的判斷
     */

    private boolean getRunningActivityName() {
        // The caller uses this so that dialogs are created only while this activity is not
        // finishing.
        return !this.isFinishing();
    }


    @Override
    public void showGetAppVersionDialog(boolean visibility) {
        if (visibility) {
            // Showing depends on the base class's isActivityResume flag; hiding does not check it,
            // so a dismiss request is always passed on when a builder exists.
            if (isActivityResume) {
                if (mGetAccountBalanceDialog == null) {
                    mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(RemaxAboutActivity.this);
                }
                // Each show creates a new dialog from the same builder, and the message is set
                // after show().
                mGetAccountBalanceDialog.create().show();
                mGetAccountBalanceDialog.setMessage(getString(R.string.get_version_tip));

            }
        } else {
            if (mGetAccountBalanceDialog != null) {
                mGetAccountBalanceDialog.dismissDialog();
            }
        }
    }

    @Override
    public void showGetAppVersionResult(GetAppVersionResult getAppVersionResult) {

        // A flag above 0 means the server reports a newer version. Otherwise the current version
        // is shown with code 7. The badge below uses the same test.
        if (getAppVersionResult.getFlag() > 0) {

            showUpdateTipDialog(getAppVersionResult);
        } else {
            showAlphaDismissDialogRemax(7);
        }

        binding.ivHasNewVersionApk.setVisibility(getAppVersionResult.getFlag() > 0 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The progress dialog is closed when the screen stops, so it is not left open if the reply
        // comes later.
        if (mGetAccountBalanceDialog != null && mGetAccountBalanceDialog.isShowing()) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    /**
     * 更新應用日志 分享狀態  顯  ／ 隱
     */
    private void updateShareLogVisibility() {
        // The first tap only records the time. Each later tap within 500 ms of the previous one
        // adds 1. Taps at 0, 300, 600 … 3000 ms reach a count of 10 on the eleventh tap, which
        // unlocks the row and resets the count. A gap of 500 ms or more sets the count to 0 and
        // restarts timing from that tap.
        if (currentTime == 0) {
            currentTime = System.currentTimeMillis();
            clickCounts = 0;
        } else {
            if (System.currentTimeMillis() - currentTime < 500) {
                clickCounts++;
                if (clickCounts < 10) {
                    currentTime = System.currentTimeMillis();
                } else {
                    // The static flag is set as well as the view, so init shows the row on later
                    // openings.
                    isShareLogVisibility = true;
                    binding.rlShareLog.setVisibility(View.VISIBLE);
                    currentTime = System.currentTimeMillis();
                    clickCounts = 0;
                }
            } else {
                currentTime = System.currentTimeMillis();
                clickCounts = 0;
            }
        }
    }

    /**
     * 顯示 APP有新版本 升級窗
     */

    private void showUpdateTipDialog(GetAppVersionResult getAppVersionResult) {
        RemaxUpdateTipDialog remaxAlertDialog = new RemaxUpdateTipDialog(RemaxAboutActivity.this);
        remaxAlertDialog.show();
        // The server's version name is inserted into the format string of the found-new-version
        // text.
        remaxAlertDialog.setComment1(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.find_app_new_version),
                getAppVersionResult.getVersionname()));
        remaxAlertDialog.setComment2(getAppVersionResult.getDescription());
        remaxAlertDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.update_confirm),
                (dialog, which) -> {
                    // The network is checked again when the button is pressed. The URL built from
                    // the result is opened with ACTION_VIEW, and the dialog closes in both
                    // branches.
                    if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                        String url = RemaxUtils.appVersionJumpUrl(getAppVersionResult);
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(intent);
                    } else {
                        showAlphaDismissDialogRemax(2);
                    }
                    dialog.dismiss();
                });
        remaxAlertDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel),
                (dialog, which) -> dialog.dismiss());
    }
}
