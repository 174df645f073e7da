/*
 * Device language callbacks. Supported languages arrive as a raw SDK Response, and setting a
 * language reports success plus an error code. The download, RCSP auth and language file callbacks
 * do nothing by default, so implementers override only the ones they use.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.net.entity.result.LanguageFileJlInfoResult;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.nadalsdk.bean.Response;

public interface RemaxDeviceLanguageView extends BaseView {
    void queryDeviceSupportLanguageResult(Response<?> response);
    void setDeviceLanguageResult(boolean isResult, int errCode);
    default void downLoadResult(int result, RequestDownLoad down) {}
    default void startWatchFaceRcspAuthResult(int errCode) {}
    default void getLanguageFileJlResult(boolean isResult, LanguageFileJlInfoResult result) {}
}
