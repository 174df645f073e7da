/*
 * Shows the AI agents fetched by the presenter in a three-column grid and opens a chat screen for
 * a tapped agent. init asks RemaxAIAgentPresenter for the list and sets up the adapter over
 * mAIAgentBeanList. The presenter answers through fetchAgentListResult, which swaps in non-empty
 * results and refreshes the adapter on the UI thread. A tap serializes the agent at that position
 * to JSON and hands it to RemaxAIAgentChatActivity in an intent extra.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.databinding.ActivityAiAgentBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAIAgentPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIAgentRecyclerAdapter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIAgentView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class RemaxAIAgentActivity extends RemaxBaseActivity<ActivityAiAgentBinding, RemaxAIAgentPresenter> implements RemaxAIAgentView {
    private static final String TAG = "AIAgentActivity--";
    /**
     * Intent extra key under which the selected agent's JSON is passed to the chat screen.
     */
    public static final String AI_AGENT_CHAT_KEY = "ai_agent_chat_key";


    private List<AIAgentBean> mAIAgentBeanList = new ArrayList<>();
    private RemaxAIAgentRecyclerAdapter mAIAgentRecyclerAdapter;
    @Override
    public void init() {
        UteLog.d(TAG, "init()");
        mContext = getApplicationContext();
        int[] idArray = new int[]{R.id.back};
        addClickListener(idArray);

        // The list arrives later through fetchAgentListResult, not as a return value.
        mPresenter.fetchAgentList();

        WatchFaceParamsDao mWatchFaceParamsDao = new WatchFaceParamsDao();
        mAIAgentRecyclerAdapter = new RemaxAIAgentRecyclerAdapter(mAIAgentBeanList,mWatchFaceParamsDao);
        binding.mAiAgentRecyclerView.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(this, 6)));
        // Three columns, with a 6dp spacing converted to pixels for the current screen density.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.mAiAgentRecyclerView.setLayoutManager(gridLayoutManager);
        binding.mAiAgentRecyclerView.setAdapter(mAIAgentRecyclerAdapter);

        // Open the chat screen for the tapped agent, passing it as JSON
        mAIAgentRecyclerAdapter.setOnItemClickListener((view, position) -> {
            UteLog.i(TAG, "点击了  = " + position+",="+new Gson().toJson(mAIAgentBeanList.get(position)));
            Intent intent = new Intent(RemaxAIAgentActivity.this, RemaxAIAgentChatActivity.class);
            intent.putExtra(AI_AGENT_CHAT_KEY,new Gson().toJson(mAIAgentBeanList.get(position)));
            startActivity(intent);
        });

    }


    @Override
    public RemaxAIAgentPresenter getPresenter() {
        return new RemaxAIAgentPresenter(new AIAgentModelImpl(),this);
    }
    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void fetchAgentListResult(List<AIAgentBean> results) {

        // An empty result keeps the previous list and leaves the adapter untouched.
        if(results.size()>0){
            // The click handler reads mAIAgentBeanList, so replacing it here makes tap positions
            // index into the fetched agents.
            mAIAgentBeanList = results;
            UteLog.i(TAG, "fetchAgentListResult = " +  new Gson().toJson(mAIAgentBeanList));
            // RecyclerView adapters must be updated on the main thread, so the refresh is posted
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAIAgentRecyclerAdapter.notifyData(results);
                }
            });

        }

    }
}
