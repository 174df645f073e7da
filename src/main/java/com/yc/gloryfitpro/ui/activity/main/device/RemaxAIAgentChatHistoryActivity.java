package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.databinding.ActivityAiAgentChatHistoryBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAiAgentChatHistoryPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIAgentChatHistoryRecyclerAdapter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAiAgentChatHistoryView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.remind.RemaxSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RemaxAIAgentChatHistoryActivity extends RemaxBaseActivity<ActivityAiAgentChatHistoryBinding, RemaxAiAgentChatHistoryPresenter> implements RemaxAiAgentChatHistoryView {

    private String TAG = "AIAgentChatHistoryActivity--";

    private RemaxAIAgentChatHistoryRecyclerAdapter mRecyclerAdapter;
    /**
     * This list object is the one given to the adapter and is never reassigned. It is only
     * cleared, refilled or trimmed in place, each time followed by notifyDataSetChanged.
     */
    private List<AIAgentChatDao> todoBeans = new ArrayList<>();
    private static final int ACTIVITY_TODO = 101;

    private ActivityResultLauncher<Intent> resultLauncher=null;

    /**
     * Intent extra key for a row's aiSmartCode; the detail screen reads it with this same
     * constant.
     */
    public static final String AI_SMART_CODE = "ai_smart_code_key";

    @Override
    public void init() {
        addClickListener(R.id.back);
        initRecycleViewRemax();
        initActivityResult();
        mPresenter.getAllChatHistory();
    }

    //初始化结果分发器
    private void initActivityResult(){
        // The callback ignores the result code and reloads everything, so leaving the detail
        // screen by either back path or by its delete confirmation refreshes the list.
        // resultLauncher stays null until this runs, and the item click listener launches through
        // it.
        resultLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    UteLog.e(TAG, " result.getResultCode = " + result.getResultCode());
                    mPresenter.getAllChatHistory();
                });
    }

    private void initRecycleViewRemax() {
        // Gives each item 15 dp of spacing on the left, right and bottom and none on top, so
        // consecutive rows are separated by a single bottom gap.
        Rect rect = new Rect();
        rect.left = RemaxDensityUtil.dip2px(15);
        rect.right = RemaxDensityUtil.dip2px(15);
        rect.bottom = RemaxDensityUtil.dip2px(15);
        binding.mRecyclerView.addItemDecoration(new RemaxSpaceItemDecoration(rect));


        mRecyclerAdapter = new RemaxAIAgentChatHistoryRecyclerAdapter(todoBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setLongPressDragEnabled(false);
        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);
        binding.mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    /**
     * 创建用于滑动删除的View
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // The width reuses the titleHeight dimension. A height of -1 is
        // ViewGroup.LayoutParams.MATCH_PARENT, so the button fills the row height.
        int width = getResources().getDimensionPixelSize(R.dimen.titleHeight);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
        .setBackgroundColorResource(R.color.transparent)
        .setImage(R.drawable.icon_sos_call_delete)
        .setWidth(width)
        .setHeight(-1);
        // The delete button goes in the left menu for right-to-left layouts and in the right menu
        // otherwise, which is why the click handler accepts both directions.
        if (RemaxLanguageUtils.getInstance().isRtl(getApplicationContext()))
            leftMenu.addMenuItem(deleteItem);
        else
            rightMenu.addMenuItem(deleteItem);
        };
    private final OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();//左侧还是右侧菜单
        int menuPosition = menuBridge.getPosition();//第几个item
        UteLog.d("点击删除 menuBridge="+menuBridge+",position="+adapterPosition+",direction="+direction+",menuPosition="+menuPosition);
        if (direction == -1 || direction == 1) {

            // The bean is read before removal because remove shifts later rows down. After that
            // shift, adapterPosition would point at the next row, whose code would be the one
            // deleted.
            AIAgentChatDao bean = todoBeans.get(adapterPosition);
            UteLog.d("bean="+new Gson().toJson(bean));
            todoBeans.remove(adapterPosition);
            setNoDataAndNotify();

            // The row disappears from the screen at once; the stored delete is left to the
            // presenter and is not awaited.
            mPresenter.deleteAIAgentByAiSmartCode(bean.getAiSmartCode());
        }
        };

    private OnItemClickListener mOnItemClickListener = (view, position) -> {
        UteLog.d("点击 position="+position);
        Intent intent = new Intent(RemaxAIAgentChatHistoryActivity.this,RemaxAIAgentChatHistoryDetailActivity.class);
        intent.putExtra(AI_SMART_CODE,todoBeans.get(position).getAiSmartCode());
        resultLauncher.launch(intent);

        };

    @Override
    public RemaxAiAgentChatHistoryPresenter getPresenter() {
        return new RemaxAiAgentChatHistoryPresenter(new AIAgentChatModelImpl(), this);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                doFinishRemax();
                break;

            default:
                break;
        }

    }



    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax(){
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Chooses between the empty-state text and the list. For example, deleting the only row leaves
     * size 0, so tvNoTodo is shown and the list hidden.
     */
    private void setNoDataAndNotify() {

        if (todoBeans.size() > 0) {
            binding.tvNoTodo.setVisibility(View.GONE);
            binding.mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoTodo.setVisibility(View.VISIBLE);
            binding.mRecyclerView.setVisibility(View.GONE);
        }
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void todoListResult(List<AIAgentChatDao> value) {

        // Null or empty input clears the old rows and switches to the empty-state text.
        todoBeans.clear();
        if (value != null && value.size() > 0) {
            todoBeans.addAll(value);
        }

        setNoDataAndNotify();
    }
}
