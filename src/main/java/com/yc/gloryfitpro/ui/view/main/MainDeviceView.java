/*
 * Callbacks through which the main device screen receives results: watch faces, factory reset with
 * an error code, the do-not-disturb query, the actual watch picture, and the BLE firmware version
 * check with its own loading show and dismiss. It also receives manual connection state codes,
 * find-wear command replies and scan results. onScanning takes a single UteScanDevice and
 * onScanComplete takes a list of them.
 */
package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.dao.bean.DoNotDisturbInfoDao;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

public interface MainDeviceView extends BaseView {
    void getWatchFaceResult(WatchFaceAll watchFaceAll);
    void resetFactoryResult(boolean isResult, int errCode);
    void queryDeviceDoNotDisturbResult(boolean isResult, DoNotDisturbInfoDao dao);
    void getActualWatchPictureResult(boolean isResult, GetActualWatchPictureResult result);
    void showCheckBleVersionLoading();
    void dismissCheckBleVersionLoading();
    void checkBleVersionResult(boolean isResult, CheckBleVersionResult result);
    /** 连接状态发生了改变*/
    void bleManualConnectStateChange(int stateCode);
    void setFindWearCmdResult(boolean hashResponse, int state);
    void onScanning(UteScanDevice device);
    void onScanComplete(List<UteScanDevice> devices);
}
