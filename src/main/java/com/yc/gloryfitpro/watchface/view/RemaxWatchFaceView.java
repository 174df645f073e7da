package com.yc.gloryfitpro.watchface.view;

import android.graphics.Bitmap;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.nadalsdk.bean.Response;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;

import java.util.List;

/**
 * What the watch-face presenter reports; each screen (the store, a category's list, the transfer
 * dialog, the photo face) overrides the results it shows.
 */
public interface RemaxWatchFaceView extends BaseView {

    /** The watch's face parameters (Response of WatchFaceParams), stored before this is called. */
    default void getWatchFaceParamsResult(Response<?> response) {
    }

    /** The faces on the watch (Response of a WatchFaceInfo list), stored before this is called. */
    default void getWatchFaceInfoResult(Response<?> response) {
    }

    /** The watch's answer to applying or deleting a face (Response of ApplyWatchFace). */
    default void applyWatchFaceResult(Response<?> response) {
    }

    default void sortWatchFaceResult(boolean success) {
    }

    /** The photo face the watch holds (Response of ImageWatchFace). */
    default void getImageWatchFaceResult(Response<?> response) {
    }

    /** The watch took the photo face's config (Response of the ImageWatchFaceConfig sent). */
    default void setImageWatchFaceResult(Response<?> response) {
    }

    default void getWatchFaceByClassResult(WatchFaceByClass watchFaceByClass) {
    }

    default void getWatchFaceResult(WatchFaceAll watchFaceAll) {
    }

    default void getWatchFaceExtinguishResult(boolean success, WatchFaceAll watchFaceAll) {
    }

    /** isQueryDevice is handed back as the caller gave it. */
    default void getWatchFaceByIdsResult(boolean success, WatchFaceAll watchFaceAll, boolean isQueryDevice) {
    }

    /** 0 the file was downloaded, -1 it was not. */
    default void downLoadResult(int result) {
    }

    default void getImageWatchFaceDefaultBgResult(boolean success, GetImageWatchFaceDefaultBgResult result) {
    }

    default void getServerImageWatchFaceRkResult(boolean success, List<WatchFaceCustomInfo> list) {
    }

    default void resetImageWatchFaceRkResult(Response<Bitmap> response) {
    }

    default void setImageWatchFaceRkResult(Response<Bitmap> response) {
    }

    default void uploadImageWatchFaceStartResult(boolean isSuccess) {
    }

    /** The JieLi watch's file system service started (0) or not. */
    default void startWatchFaceRcspAuthResult(int code) {
    }
}
