/*
 * Single callback that hands the AI agent screen the fetched list of AIAgentBean entries.
 */
package com.yc.gloryfitpro.ui.view.main.device;

import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.List;

public interface RemaxAIAgentView extends BaseView {
    void fetchAgentListResult(List<AIAgentBean> agentList);
}
