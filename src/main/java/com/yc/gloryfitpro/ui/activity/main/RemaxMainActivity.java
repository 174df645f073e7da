/*
 * Hosts the app's main screen. It starts a background service, builds four tab fragments and shows
 * one at a time by hiding the others, and asks the presenter whether a newer app version exists
 * and whether the login token still works. The presenter answers through the MainView callbacks in
 * this class. The back key, the quit-bar buttons and onResume all read and flip one shared flag
 * that tracks whether the quit bar is up. EventBus events can switch to the device tab or ask the
 * presenter for token work, and each resume saves the location-permission state to SPDao.
 */
package com.yc.gloryfitpro.ui.activity.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityMainBinding;
import com.yc.gloryfitpro.jlota.WatchJl;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.RemaxMainModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.main.RemaxMainPresenter;
import com.yc.gloryfitpro.services.RemaxMainService;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxUpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.RemaxDeviceFragment;
import com.yc.gloryfitpro.ui.fragment.RemaxHomeFragment;
import com.yc.gloryfitpro.ui.fragment.RemaxMineFragment;
import com.yc.gloryfitpro.ui.fragment.RemaxSportFragment;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.utils.RemaxNetworkUtils;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxMainActivity extends RemaxBaseActivity<ActivityMainBinding, RemaxMainPresenter> implements MainView {
    private final String TAG = "MainActivity";
    /**
     * The fragment fields stay null until getNewFragment finds a fragment under its tag or
     * newFragment builds one; the hide and show logic relies on these fields.
     */
    private RemaxHomeFragment homeFragment;
    private RemaxSportFragment sportFragment;
    private RemaxDeviceFragment deviceFragment;
    private RemaxMineFragment mineFragment;

    private FragmentManager fragmentManager;
    /**
     * True while the quit bar is meant to be visible. OnKeyBack flips it on every call, and
     * onResume clears it when the screen returns.
     */
    private boolean isBackDialogShow = false;

    /**
     * These tags are the keys for add and findFragmentByTag, and each one must match a branch in
     * newFragment, or no fragment is produced.
     */
    private final String homeTag = "homeFragment";
    private final String sportTag = "sportFragment";
    private final String deviceTag = "deviceFragment";
    private final String mineTag = "mineFragment";

    /**
     * Created on the thread that builds the activity, so the delayed posts below run on that
     * thread's looper.
     */
    private final Handler mHandler = new Handler();


    @Override
    public void init() {
        startMainService();
        // Every id listed here has a branch in onClick; an id added here without a branch there
        // does nothing.
        addClickListener(R.id.bottom_layout_homepage, R.id.bottom_layout_workout, R.id.bottom_layout_smartplay, R.id.bottom_layout_personalcenter, R.id.yc_quit_bar_quit, R.id.yc_quit_bar_trunback, R.id.yc_quit_bar_cancel, R.id.vCloseBack);
        initFragment();
        // Both requests answer asynchronously through showGetAppVersionResult and
        // loginTokenIsUnuseful.
        mPresenter.getAppNewVersion();
        mPresenter.checkLoginTokenUseful();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        addFragment(transaction, deviceTag);
        addFragment(transaction, sportTag);
        addFragment(transaction, mineTag);
        // All four fragments go into one transaction, and commitNow applies it at once. That way
        // isAdded is already true when setTabSelectionFragment(0) runs hideFragments; with a plain
        // commit the three hidden tabs would not yet count as added, so they would not be hidden.
        addFragment(transaction, homeTag);
        transaction.commitNow();
        setTabSelectionFragment(0);
    }

    /**
     * 切换底部tab对应的碎片
     */
    public void setTabSelectionFragment(int position) {
        setTabSelection(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every attached fragment first means exactly the requested one is left visible
        // after the show below.
        hideFragments(transaction);//隐藏所有碎片

        switch (position) {
            //首页
            case 0:
                // If the field is still null, addFragment fills it through getNewFragment, so the
                // show call that follows gets an instance.
                if (homeFragment == null) {
                    addFragment(transaction, homeTag);
                }
                transaction.show(homeFragment);
                break;
            //运动
            case 1:
                if (sportFragment == null) {
                    addFragment(transaction, sportTag);
                }
                transaction.show(sportFragment);
                break;
            //设备
            case 2:
                if (deviceFragment == null) {
                    addFragment(transaction, deviceTag);
                }
                transaction.show(deviceFragment);

                break;
            //个人中心
            case 3:
            // Tab 3 and every out-of-range position land here. For example, position 5 shows the
            // mine fragment while setTabSelection highlights no tab. A fragment that was just
            // added is not hidden, so it appears without an explicit show.
            default:
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    addFragment(transaction, mineTag);
                }
                break;

        }
        // Unlike initFragment, this uses an asynchronous commit, so the hide and show take effect
        // on a later main-thread pass.
        transaction.commit();
    }

    private Fragment getNewFragment(String tag) {
        // If the manager already holds a fragment under this tag, that instance is cached into its
        // typed field and reused, so a second copy is not added. Otherwise a new one is built.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof RemaxHomeFragment) homeFragment = (RemaxHomeFragment) fragment;
        else if (fragment instanceof RemaxSportFragment) sportFragment = (RemaxSportFragment) fragment;
        else if (fragment instanceof RemaxDeviceFragment) deviceFragment = (RemaxDeviceFragment) fragment;
        else if (fragment instanceof RemaxMineFragment) mineFragment = (RemaxMineFragment) fragment;
        else fragment = newFragment(tag);
        return fragment;
    }

    //添加碎片
    private void addFragment(FragmentTransaction transaction, String tag) {
        Fragment fragment = getNewFragment(tag);
        // FragmentManager rejects adding the same instance twice, so an instance that is already
        // attached is skipped.
        if (!fragment.isAdded()) {
            transaction.add(R.id.flFragment, fragment, tag);
        }
    }

    private Fragment newFragment(String tag) {
        Fragment fragment = null;
        if (homeTag.equals(tag)) fragment = homeFragment = new RemaxHomeFragment();
        else if (sportTag.equals(tag)) fragment = sportFragment = new RemaxSportFragment();
        else if (deviceTag.equals(tag)) fragment = deviceFragment = new RemaxDeviceFragment();
        else if (mineTag.equals(tag)) fragment = mineFragment = new RemaxMineFragment();
        return fragment;
    }

    //隐藏所有碎片
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that are already attached are put into the hide operations.
        if (homeFragment != null && homeFragment.isAdded()) {
            transaction.hide(homeFragment);
        }
        if (sportFragment != null && sportFragment.isAdded()) {
            transaction.hide(sportFragment);

        }
        if (deviceFragment != null && deviceFragment.isAdded()) {
            transaction.hide(deviceFragment);

        }
        if (mineFragment != null && mineFragment.isAdded()) {
            transaction.hide(mineFragment);

        }
    }


    @Override
    public RemaxMainPresenter getPresenter() {
        // Pairs a fresh model with this activity as the view that receives the presenter's
        // results.
        return new RemaxMainPresenter(new RemaxMainModelImpl(), this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_layout_homepage) {
            setTabSelectionFragment(0);
        } else if (v.getId() == R.id.bottom_layout_workout) {
            setTabSelectionFragment(1);
        } else if (v.getId() == R.id.bottom_layout_smartplay) {
            setTabSelectionFragment(2);
        } else if (v.getId() == R.id.bottom_layout_personalcenter) {
            setTabSelectionFragment(3);
        }else if (v.getId() == R.id.yc_quit_bar_quit) {
            // The service stop is requested first. The process kill is then posted 100 ms later
            // instead of running inline, so onClick returns before the process ends.
            stopMainService();
            mHandler.postDelayed(() -> {
                android.os.Process.killProcess(android.os.Process.myPid());
            }, 100);
        } else if (v.getId() == R.id.yc_quit_bar_trunback) {
            // Brings the launcher to the front, which sends the app to the background without
            // finishing this activity.
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(home);
        } else if (v.getId() == R.id.yc_quit_bar_cancel||v.getId() == R.id.vCloseBack) {
            // Cancel and the close area only act while the bar is up, and they then animate it
            // away through OnKeyBack.
            if (isBackDialogShow) {
                OnKeyBack();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen drops the quit bar at once, without animation, and resets the
        // flag so the next back press opens it again.
        if (isBackDialogShow) {
            binding.quitBar.setVisibility(View.GONE);
            isBackDialogShow = !isBackDialogShow;
        }
        WatchJl.IS_SYNC_LANGUAGE = false;
        // This runs on every resume, so a permission changed while the app was away is recorded.
        checkLocationBackgroundPermission();
    }

    private void setTabSelection(int index) {
        // Every tab is reset to its default icon and gray text first, then at most one is
        // highlighted; an index outside 0–3 leaves none highlighted.
        clearSelection();
        switch (index) {
            case 0:
                // 当点击了首页tab 改变控件图片并文字变色
                binding.bottomImgHomepage.setImageResource(R.drawable.tabbar_home_selected);
                binding.bottomTextHomepage.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_text_select));
                break;
            case 1:
                // 当点击了运动tab 改变控件图片并文字变色
                binding.bottomImgWorkout.setImageResource(R.drawable.tabbar_sport_selected);
                binding.bottomTextWorkout.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_text_select));
                break;
            case 2:
                // 当点击了设备tab 改变控件图片并文字变色
                binding.bottomImgSmartplay.setImageResource(R.drawable.tabbar_device_selected);
                binding.bottomTextSmartplay.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_text_select));
                break;
            case 3:
                // 当点击了个人中心tab 改变控件图片并文字变色
                binding.bottomImgPersonancenter.setImageResource(R.drawable.tabbar_my_selected);
                binding.bottomTextPersonalcenter.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_text_select));
                break;
            default:
                break;
        }
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        binding.bottomImgHomepage.setImageResource(R.drawable.tabbar_home_default);
        binding.bottomTextHomepage.setTextColor(ContextCompat.getColor(this, R.color.gray_line));
        binding.bottomImgWorkout.setImageResource(R.drawable.tabbar_sport_default);
        binding.bottomTextWorkout.setTextColor(ContextCompat.getColor(this, R.color.gray_line));
        binding.bottomImgSmartplay.setImageResource(R.drawable.tabbar_device_default);
        binding.bottomTextSmartplay.setTextColor(ContextCompat.getColor(this, R.color.gray_line));
        binding.bottomImgPersonancenter.setImageResource(R.drawable.tabbar_my_default);
        binding.bottomTextPersonalcenter.setTextColor(ContextCompat.getColor(this, R.color.gray_line));
    }

    private void startMainService() {
        Intent serviceIntent = new Intent(this, RemaxMainService.class);
        try {
            // From API 26 the foreground-service call is used. A start failure is logged instead
            // of thrown, so init still wires the UI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        } catch (Exception e) {
            UteLog.e(TAG, "serviceIntent启动出现异常 e = " + e);
        }
    }

    private void stopMainService() {
        Intent serviceIntent = new Intent(this, RemaxMainService.class);
        stopService(serviceIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UteLog.e(TAG, "MainActivity onDestroy");
    }

    private int getAppVersionCode() {
        int code = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            code = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionCode;
            if (code < 0)
                return 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    public void showGetAppVersionResult(GetAppVersionResult result) {
        //根据后台接口返回的结果判断是否有新版本
        int flag = result.getFlag();
        // Only a positive flag from the server opens the update dialog; zero or a negative flag
        // does nothing.
        if (flag > 0) {
            showUpdateTipDialogRemax(result);
        }
    }

    @Override
    public void loginTokenIsUnuseful() {
        // Opens the login screen without finishing this activity.
        startActivity(new Intent(this, RemaxLoginActivity.class));
    }

    /**
     * 提示版本更新Dialog
     */
    private void showUpdateTipDialogRemax(GetAppVersionResult result) {
        //创建Dialog
        RemaxUpdateTipDialog dialog = new RemaxUpdateTipDialog(this);
        // The dialog is shown before its texts and buttons are set, and the setters fill it in
        // afterwards.
        dialog.show();
        //赋值
        dialog.setComment1(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.find_app_new_version), result.getVersionname()));
        dialog.setComment2(result.getDescription());
        dialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.update_confirm), (dialog1, which) -> {
            // With a network, the URL built from the result is opened with ACTION_VIEW. Without
            // one, a no-network notice (type 2) is shown. The dialog is dismissed in both cases.
            if (RemaxNetworkUtils.getInstance().isNetworkAvailable()) {
                String url = RemaxUtils.appVersionJumpUrl(result);
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));//Url 就是你要打开的网址
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent); //启动浏览器
            } else {
                showAlphaDismissDialogRemax(2);
            }
            dialog1.dismiss();
        });
        dialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialog12, which) ->
                dialog12.dismiss());
    }

    /**
     * 透明提示框
     */
    private void showAlphaDismissDialogRemax(int type) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(this);
        // The message is set after the dialog is already shown, and only type 2 gets text.
        builder.create().show();
        if (type == 2) builder.setMessage(getString(R.string.no_network));
    }

    @Override
    public void onBackPressed() {
        OnKeyBack();
    }

    private void OnKeyBack() {
        if (isBackDialogShow) {
            // Closing slides the bar down 400 px over 200 ms and sets it to GONE at the same 200
            // ms mark, so it vanishes when the slide ends.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 400);
            animation.setDuration(200);
            binding.quitBar.startAnimation(animation);
            mHandler.postDelayed(() -> binding.quitBar.setVisibility(View.GONE), 200);
        } else {
            // Opening slides the bar up from 400 px over 400 ms, but it becomes VISIBLE after 200
            // ms, midway through the slide.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 400, 0);
            animation.setDuration(400);
            binding.quitBar.startAnimation(animation);
            mHandler.postDelayed(() -> binding.quitBar.setVisibility(View.VISIBLE), 200);
        }
        // The flag flips at once, not after the delay, so a second press during the animation
        // takes the opposite branch.
        isBackDialogShow = !isBackDialogShow;
    }

    @Override
    protected boolean registerEventBus() {
        // Returns true on the base-class hook that goes with the two @Subscribe handlers below.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusWeekly(EventBusWeekly e) {
        UteLog.i(TAG, " onEventBusWeekly eventType = " + e.getEventType());
        // Event type 1 switches to the device tab after 200 ms; any other type is only logged.
        if (e.getEventType() == 1) {
            mHandler.postDelayed(() -> setTabSelectionFragment(2), 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRefreshElbpToken(EventBusRefreshElbpToken e) {
        // Gson serializes the whole event into the log line.
        UteLog.i(TAG, " onEventBusRefreshElbpToken 请求刷新恒爱token " + new Gson().toJson(e));
        // Only the refresh and activate types reach the presenter; any other type is ignored after
        // logging.
        if (e.type == EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH) {
            mPresenter.refreshElbpToken();
        } else if (e.type == EventBusRefreshElbpToken.ELBP_EVENT_TYPE_ACTIVE) {
            mPresenter.activeElbsAlgorithm();
        }
    }

    private void checkLocationBackgroundPermission() {
        boolean granted = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationForeground(this);
        // From Android Q the stored value is true only when both foreground and background
        // location are granted. For example, foreground granted and background denied stores
        // false. Below Q, only the foreground check counts.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean grantedBackground = RemaxUtePermissionsUtils.getInstance().checkPermissionLocationBackground(this);
            UteLog.i(TAG, "onResume granted=" + granted + ",grantedBackground = " + grantedBackground);
            SPDao.getInstance().setBackgroundLocationPermissionStatus(granted && grantedBackground);
        } else {
            SPDao.getInstance().setBackgroundLocationPermissionStatus(granted);
        }
    }
}
