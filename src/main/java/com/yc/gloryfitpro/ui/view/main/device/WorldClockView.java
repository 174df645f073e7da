package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.ui.base.BaseView;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

/**
 * World clocks: the watch's answers to setting and reading them.
 */
public interface WorldClockView extends BaseView {
    void setWorldClockResult(boolean success, List<WorldClockInfo> worldClockList);

    /** The clocks on the watch, null when the query failed. */
    void queryWorldClockResult(List<WorldClockInfo> worldClockList);

    /** How many clocks the watch takes. */
    void querySupportWorldClockCountResult(Response<Integer> response);
}
