package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DeviceInfoDao;
import com.yc.gloryfitpro.net.entity.request.AddActivationInfo;
import com.yc.gloryfitpro.net.entity.request.PhoneDeviceParentInfo;

/**
 * Describes this phone, the app and the bound watch for the cloud's device-info and activation
 * uploads. Both are rebuilt on every call; the callers compare their text with the last one sent.
 */
public class RemaxSystemUtils {

    private RemaxSystemUtils() {
    }

    private static String getAppVersionName() {
        Context context = MyApplication.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Phone brand, model, Android version, app version and language of the logged-in account. */
    public static PhoneDeviceParentInfo getPhoneDeviceParentInfo() {
        PhoneDeviceParentInfo info = new PhoneDeviceParentInfo();
        info.setAppid(RemaxLoginUtil.getAppID());
        info.setOpenid(SPDao.getInstance().getOpenID());
        info.setPhone_brand(Build.BRAND);
        info.setPhone_model(Build.MODEL);
        info.setOs("android");
        info.setOs_version(Build.VERSION.RELEASE);
        info.setApp_version(getAppVersionName());
        info.setLanguage(RemaxLanguageUtils.getInstance().getPhoneLanguage());
        return info;
    }

    /**
     * The bound watch (MAC without colons, product name, firmware version from the stored
     * device info) with the phone, app version and country.
     */
    public static AddActivationInfo getAddActivationInfo() {
        AddActivationInfo info = new AddActivationInfo();
        info.setAppid(RemaxLoginUtil.getAppID());
        info.setOpenid(SPDao.getInstance().getOpenID());
        info.setAccess_token(SPDao.getInstance().getAccessToken());
        String mac = SPDao.getInstance().getLastConnectBleMac();
        info.setMac(mac == null ? "" : mac.replaceAll(":", ""));
        info.setBle_product_name(SPDao.getInstance().getLastConnectBleProductName());
        DeviceInfoDao deviceInfo = GreenDaoHelper.getInstance().queryDeviceInfoDao();
        info.setFirmware_version(deviceInfo == null || deviceInfo.getSystemVersion() == null ? "" : deviceInfo.getSystemVersion());
        info.setPhone_model(Build.MODEL);
        info.setOs("android");
        info.setApp_version(getAppVersionName());
        info.setCountry(SPDao.getInstance().getUserCountryIso());
        return info;
    }
}
