package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.databinding.ActivityAiAgegntChatHistoryDetailBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAIAgentChatHistoryDetailPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIAgentChatHistoryDetailAdapter;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAiAgentChatHistoryDetailView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.RemaxMyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RemaxAIAgentChatHistoryDetailActivity extends RemaxBaseActivity<ActivityAiAgegntChatHistoryDetailBinding, RemaxAIAgentChatHistoryDetailPresenter> implements RemaxAiAgentChatHistoryDetailView {

    private static final String TAG = "ChatGPTActivity";
    /**
     * Shared with the adapter and refilled in place, so the adapter sees new rows after
     * notifyDataSetChanged.
     */
    private List<AIAgentChatDao> setTextClickRemax = new ArrayList<AIAgentChatDao>();
    private RemaxAIAgentChatHistoryDetailAdapter chatGPTAdapter;
    private GridLayoutManager manager;
    private RemaxNoTitleDoubleDialog mSportStatusDialog;
    private String aiAgentCode;
    private ActivityResultLauncher<Intent> resultLauncher=null;


    @Override
    public void init() {
        UteLog.d(TAG, "init()");
        // mContext must be set before initRecycleViewRemax, which hands it to the adapter, the
        // decoration and the layout manager.
        mContext = getApplicationContext();
        addClickListener(R.id.back,R.id.btDelete);

        // This is null when the screen starts without the extra, and it is passed on unchanged to
        // both the query and the delete.
        aiAgentCode = getIntent().getStringExtra(RemaxAIAgentChatHistoryActivity.AI_SMART_CODE);

        UteLog.d(TAG, "init()"+" aiAgentCode="+aiAgentCode);

        initRecycleViewRemax();
        initActivityResult();
        mPresenter.queryAllChatGptDao(aiAgentCode);
        // The delayed pass scrolls again after the loaded rows have had time to lay out. A scroll
        // issued earlier is clamped to the shorter content it saw at that moment.
        binding.smartLayout.postDelayed(() -> notifyAdapterFirst(chatGPTAdapter), 500);

    }
    //初始化结果分发器
    private void initActivityResult(){
        resultLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> UteLog.e(TAG, "initActivityResult .getResultCode = " + result.getResultCode()));
    }

    @Override
    public RemaxAIAgentChatHistoryDetailPresenter getPresenter() {
        return new RemaxAIAgentChatHistoryDetailPresenter(new AIAgentChatModelImpl(),this);
    }



    @Override
    public void onClick(View view) {
        int i = view.getId();
        if(i==R.id.back){
            // Finishes without setResult, so the caller receives RESULT_CANCELED; the history list
            // reloads anyway.
            finish();
        }else if(i==R.id.btDelete){
            showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.ai_agent_chat_history_delete_tip), 0);
        }

    }

    private void initRecycleViewRemax() {
        if (setTextClickRemax == null) {
            setTextClickRemax = new ArrayList<>();
        }
        chatGPTAdapter = new RemaxAIAgentChatHistoryDetailAdapter(mContext,setTextClickRemax);
        binding.rvChatList.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(mContext,0)));
        // With a span count of 1 and a zero-margin decoration, rows stack like a plain vertical
        // list.
        manager = new RemaxMyGridLayoutManager(mContext, 1);
        binding.rvChatList.setLayoutManager(manager);
        binding.rvChatList.setAdapter(chatGPTAdapter);
        notifyAdapter(chatGPTAdapter);

        chatGPTAdapter.addChildClickViewIds(R.id.tvTodo,R.id.tvShare);
        chatGPTAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });

    }

    private void notifyAdapter(RemaxAIAgentChatHistoryDetailAdapter chatGPTAdapter) {

        if(chatGPTAdapter != null) {
            chatGPTAdapter.notifyDataSetChanged();
            // NestedScrollView clamps the large delta to the remaining scroll range, so this
            // scrolls to the bottom whenever less than 100000 px remain.
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }

    }

    private void notifyAdapterDelayScroll(RemaxAIAgentChatHistoryDetailAdapter chatGPTAdapter) {

        if(chatGPTAdapter != null) {
            chatGPTAdapter.notifyDataSetChanged();
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }

        // Removing pending messages first merges bursts. Several calls within 200 ms leave one
        // follow-up scroll, 200 ms after the last call, which also reaches content that grew after
        // the first scroll.
        handler.removeMessages(200);
        handler.sendEmptyMessageDelayed(200, 200);

    }

    /**
     * Message code for the delayed re-scroll; the literal 200 used in removeMessages and
     * sendEmptyMessageDelayed must stay equal to it.
     */
    private final int REFRESH_EVENT_200 = 200;
    /**
     * Bound to the main looper, so the delayed scroll touches views on the UI thread. It returns
     * early if the adapter has not been created yet.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(chatGPTAdapter == null) {
                return;
            }
            if (msg.what == REFRESH_EVENT_200) {
                notifyAdapter200s(chatGPTAdapter);
            }
        }
    };

    /**
     * Scroll only, because the caller already notified the adapter before queuing the message.
     */
    private void notifyAdapter200s(RemaxAIAgentChatHistoryDetailAdapter chatGPTAdapter) {
        if(chatGPTAdapter != null) {
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }

    }

    /**
     * Subtracting the current scrollY keeps scrollY plus dy from overflowing int. At scrollY 300,
     * dy is Integer.MAX_VALUE - 300 and the sum is exactly the maximum. The third argument
     * animates the scroll over 1000 ms.
     */
    private void notifyAdapterFirst(RemaxAIAgentChatHistoryDetailAdapter chatGPTAdapter) {
        if(chatGPTAdapter != null) {
            chatGPTAdapter.notifyDataSetChanged();
            // Scrolls to a target of Integer.MAX_VALUE, which is likewise clamped to the bottom of the content.
            binding.mNestedScrollView.smoothScrollBy(0, Integer.MAX_VALUE - binding.mNestedScrollView.getScrollY(),1000);
        }
    }
    /**
     * Redraws only the row at position, which must lie within the list, then scrolls to the
     * bottom.
     */
    private void notifyAdapter(RemaxAIAgentChatHistoryDetailAdapter chatGPTAdapter, int position) {
        if(chatGPTAdapter != null) {
            chatGPTAdapter.notifyItemChanged(position);
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }

    }
    private void notifyAdapterDelayScroll(RemaxAIAgentChatHistoryDetailAdapter chatGPTAdapter, int position) {

        if(chatGPTAdapter != null) {
            chatGPTAdapter.notifyItemChanged(position);
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }

        handler.removeMessages(200);
        handler.sendEmptyMessageDelayed(200, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void todoListResult(List<AIAgentChatDao> value) {
        // Null or empty results leave an empty list rather than the previous messages.
        setTextClickRemax.clear();
        if (value != null && value.size() > 0) {
            setTextClickRemax.addAll(value);
        }
        notifyAdapter(chatGPTAdapter);
    }

    private void showNormalDialogRemax(String tip, int type) {
        // One dialog instance is reused. If it is already visible it is dismissed and shown again,
        // and its buttons and text are reassigned after show on every call.
        if (mSportStatusDialog == null){
            mSportStatusDialog = new RemaxNoTitleDoubleDialog(RemaxAIAgentChatHistoryDetailActivity.this);
        }
        if (mSportStatusDialog.isShowing()){
            mSportStatusDialog.dismiss();
        }
        mSportStatusDialog.show();
        mSportStatusDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The delete is requested before finish. The history list's result callback then
                // reloads, so the conversation also leaves that list once the presenter's delete
                // has been applied.
                mPresenter.deleteAIAgentByAiSmartCode(aiAgentCode);
                finish();
            }
        });
        mSportStatusDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mSportStatusDialog.setComment1(tip);
    }
}
