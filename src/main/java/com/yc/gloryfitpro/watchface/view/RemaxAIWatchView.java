package com.yc.gloryfitpro.watchface.view;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

/**
 * The AI watch-face screen: the picture styles of the AI service and the watch's photo face.
 */
public interface RemaxAIWatchView extends BaseView {
    void getAIWatchStyleOverseasResult(boolean isOK, List<AIWatchStyleInfo> list);

    void getImageWatchFaceResult(Response<?> response);
}
