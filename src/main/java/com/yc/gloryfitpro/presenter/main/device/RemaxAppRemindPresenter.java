/*
 * Builds the app notification-reminder settings from the device platform and the device's feature
 * bits. Switch changes go to RemaxAppRemindUtils, and saved per-app reminder records pass straight
 * through to the model. It also scans installed packages and keeps only non-system apps that are
 * neither in the musicPackNames array nor this app itself. Each kept app is marked checked when
 * its package name matches a saved reminder record. The scan result is cached on the first
 * getTaskInfoList call, so later installs or newly saved records do not show in that list for this
 * presenter instance.
 */
package com.yc.gloryfitpro.presenter.main.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.AppRemindInfo;
import com.yc.gloryfitpro.bean.remind.AppTaskInfo;
import com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AppRemindModel;
import com.yc.gloryfitpro.presenter.base.RemaxBasePresenter;
import com.yc.gloryfitpro.services.RemaxAppRemindUtils;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAppRemindView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.utesdk.ble.open.DeviceMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemaxAppRemindPresenter extends RemaxBasePresenter<AppRemindModel, RemaxAppRemindView> {
    /**
     * 重启通知服务
     */
    public static final int RESTART_NOTIFICATION_SERVICE=1;

    /**
     * Cache filled by getTaskInfoList; null means the installed packages have not been scanned
     * yet.
     */
    private List<AppTaskInfo> mTaskInfoList=null;

    private SPDao mSPUtil;


    public RemaxAppRemindPresenter(AppRemindModel model, RemaxAppRemindView view) {
        super(model, view);
        mSPUtil = SPDao.getInstance();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing disposes the observers that model calls registered, so their callbacks stop
        // reaching the view after teardown, while the container stays reusable.
        mCompositeDisposable.clear();
    }

    /**
     * 按设备平台返回应用消息提醒列表
     */
    public List<AppRemindInfo> appRemindDisplay() {
        // The JX platform check comes first, so the RK feature bits are never consulted on JX
        // devices.
        if (DevicePlatform.getInstance().isJXPlatform()) {
            return appRemindDisplayJx();
        }
        return appRemindDisplayRk();
    }

    private List<AppRemindInfo> appRemindDisplayRk() {
        // The order of the checks matters: the dynamic list wins when both bits are set, the
        // static list needs only bit 2048 of function group 3, and with neither bit set the fixed
        // appRemind9 list is returned.
        boolean pushMessageDispaly = DeviceMode.isHasFunction_5(2048);
        boolean moreForeign = DeviceMode.isHasFunction_3(2048);
        UteLog.i("pushMessageDispaly ="+pushMessageDispaly+",moreForeign ="+moreForeign);
        if(pushMessageDispaly){
            return RemaxAppRemindUtils.getInstance().appRemindDynamicDisplay();
        }else if(moreForeign){
            return RemaxAppRemindUtils.getInstance().appRemindStaticDisplay();
        }else {
            return RemaxAppRemindUtils.getInstance().appRemind9();
        }
    }

    private List<AppRemindInfo> appRemindDisplayJx() {
        return RemaxAppRemindUtils.getInstance().appRemindDisplayJx();
    }

    /**设置所有消息提醒的通知开关
     */
    public void setAllAppRemindSwitch(AppRemindInfo appRemindInfo){
        RemaxAppRemindUtils.getInstance().setAllAppRemindSwitch(appRemindInfo);
    }

    /**
     * 重置所有应用消息提醒开关
     */
    public void resetAllAppRemindSwitch(){
        RemaxAppRemindUtils.getInstance().resetAllAppRemindSwitch();
    }

    public List<OtherRemindAppInfo> queryOtherRemindAppInfoDao() {
        return mModel.queryOtherRemindAppInfoDao();
    }

    public void saveOtherRemindAppInfoDao(List<OtherRemindAppInfo> list) {
        mModel.saveOtherRemindAppInfoDao(list);
    }

    public void saveOtherRemindAppInfoDao(OtherRemindAppInfo otherRemindAppInfo) {
        mModel.saveOtherRemindAppInfoDao(otherRemindAppInfo);
    }
    public void deleteOtherRemindAppInfoDao(String pkgName) {
        mModel.deleteOtherRemindAppInfoDao(pkgName);
    }

    /**
     * 获取所有正常的 user app
     */
    public List<AppTaskInfo> getTaskInfoList() {
        // The scan runs once per presenter; later calls return the same list object, including any
        // changes callers made to it.
        if(mTaskInfoList==null){
            mTaskInfoList = getTaskInfos(MyApplication.getMyApp());
        }
        return mTaskInfoList;
    }

    /**
     * 获取手机中已安装的第三方应用列表
     */
    private  List<AppTaskInfo> getTaskInfos(Context context) {
        List<OtherRemindAppInfo> otherRemindAppInfos = new ArrayList<>();
        // 已开启提醒的应用
        otherRemindAppInfos = queryOtherRemindAppInfoDao();
        // Saved package names are gathered first so that each installed package can be marked
        // checked with a single contains lookup.
        List<String> selectPacknames = new ArrayList<>();
        for (int i = 0; i < otherRemindAppInfos.size(); i++) {
            selectPacknames.add(otherRemindAppInfos.get(i).getPackageName());
        }

        PackageInfo pkgInfo;
        PackageManager pm=context.getPackageManager();
        /**保存第三方的应用*/
        List<AppTaskInfo> thirdInfoList=new ArrayList<>();
        /**获取手机中所有应用信息*/
        List<PackageInfo> infoList= context.getPackageManager().getInstalledPackages(0);
        /**获取不需要显示到列表的应用包名*/
        String[] strings1 = RemaxStringUtil.getInstance().getStringArray(R.array.musicPackNames);
        // Every installed package gets an AppTaskInfo, but only those that pass the filters below
        // are added to the result.
        for (PackageInfo info:infoList){
            AppTaskInfo appTaskInfo=new AppTaskInfo();
            String packname=info.packageName;
            appTaskInfo.setPackname(packname);
            // The package is looked up again by name; if it disappears between the two calls, the
            // NameNotFoundException is swallowed and that package is simply left out.
            try {
                /**根据包名获取应用信息*/
                pkgInfo = pm.getPackageInfo(packname,0);
                /**1: 系统应用 0:第三方应用*/
                if((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)<=0){// 第三方的
                    // Empty package names, names listed in the musicPackNames array and this app's
                    // own package are logged and excluded, like system apps.
                    if(isMusicApp(packname,strings1)|| packname.equals(context.getPackageName())){
                        UteLog.d(" 系统 packname ="+packname);
                    }else {
                        UteLog.d("第三方 packname ="+packname);
                        appTaskInfo.setIcon(pkgInfo.applicationInfo.loadIcon(pm));
                        appTaskInfo.setAppname(pkgInfo.applicationInfo.loadLabel(pm).toString());
                        // Inside this branch FLAG_SYSTEM is clear, so filterApp returns true and
                        // isusertask ends up true.
                        if (this.filterApp(pkgInfo.applicationInfo)){
                            appTaskInfo.setIsusertask(true);
                        }else {
                            appTaskInfo.setIsusertask(false);
                        }
                        // The checked state mirrors the saved reminder records; for example, if
                        // "com.example.chat" was saved earlier, its row starts checked.
                        if(selectPacknames.contains(packname)){// 已开启提醒的应用
                            appTaskInfo.setIschecked(true);
                        }else {
                            appTaskInfo.setIschecked(false);
                        }
                        thirdInfoList.add(appTaskInfo);
                    }
                }else {
                    UteLog.d(" 系统 packname ="+packname);
                }
            } catch (PackageManager.NameNotFoundException e) {}
        }
        return thirdInfoList;
    }

    /**
     * Returns true for a null or empty name, so such entries are excluded; otherwise it tests for
     * an exact, case-sensitive match in the given array.
     */
    private boolean isMusicApp(String packname, String[] strings1) {
        if (TextUtils.isEmpty(packname)){
            return true;
        }
        return Arrays.asList(strings1).contains(packname);
    }

    // apk过滤
    private boolean filterApp(ApplicationInfo info){
        // An updated system app counts as a user app here, even though FLAG_SYSTEM may also be set
        // on it.
        if((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0){
            // FLAG_UPDATED_SYSTEM_APP 匹配到的是安装后又更新过的系统应用程序
            return true;
        }else {
            /**FLAG_SYSTEM 匹配到的是手机安装过程中已经自带的系统应用程序*/
            if((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0){
                return true;
            }
        }
        // Reached only for built-in system apps that were never updated.
        return false;
    }
}
