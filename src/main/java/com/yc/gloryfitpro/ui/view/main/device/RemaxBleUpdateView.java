/*
 * Firmware update screen callbacks for the version check and its loading indicator, and for errors
 * tagged with an int type. They also carry OTA status, OTA progress as a value out of max, and
 * download progress, success with the File, or failure with the Exception.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.io.File;

public interface RemaxBleUpdateView extends BaseView {
    void showCheckBleVersionLoading();
    void dismissCheckBleVersionLoading();
    void checkBleVersionResult(boolean isResult, CheckBleVersionResult result);
    void onError(int type, String errorMessage);
    void onOtaStatus(int result);
    void onProgress(int progress, int max);
    void onDownloadSuccess(File file);
    void onDownloadFailed(Exception e);
    void onDownloading(int progress);


}
