package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

/**
 * World-clock city picker: the cities to choose from, sorted.
 */
public interface WorldClockSelectView extends BaseView {
    void queryWorldClockResult(List<WorldClockInfoBean> list);
}
