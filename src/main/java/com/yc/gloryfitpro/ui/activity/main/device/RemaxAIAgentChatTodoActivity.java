package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.databinding.ActivityChatTodoBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAIAgentChatTodoPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIAgentChatTodoRecyclerAdapter;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIAgentChatTodoView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.remind.RemaxSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RemaxAIAgentChatTodoActivity extends RemaxBaseActivity<ActivityChatTodoBinding, RemaxAIAgentChatTodoPresenter> implements RemaxAIAgentChatTodoView {

    /**
     * Request code that onActivityResult compares against before reloading the list.
     */
    private static final int ACTIVITY_TODO = 101;
    /**
     * Intent extra key for the selected entry's JSON; the detail activity reads it through this
     * same constant.
     */
    public static final String TODO_DETAIL = "todo_detail_key";
    private RemaxAIAgentChatTodoRecyclerAdapter mRecyclerAdapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<AIAgentChatDao> todoBeans = new ArrayList<>();

    private ActivityResultLauncher<Intent> resultLauncher = null;
    /**
     * Adds one full-height delete item per row, as wide as the titleHeight dimension, to the left
     * menu for RTL languages and to the right menu otherwise.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        int width = getResources().getDimensionPixelSize(R.dimen.titleHeight);

        //设置删除菜单，RTL 时放在左侧
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackgroundColorResource(R.color.transparent)
                .setImage(R.drawable.icon_sos_call_delete)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        if (RemaxLanguageUtils.getInstance().isRtl(getApplicationContext()))
            leftMenu.addMenuItem(deleteItem);
        else rightMenu.addMenuItem(deleteItem);
    };

    private final OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {

        // Closes the menu first so that the row does not stay swiped open after its entry is
        // removed.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

        UteLog.d("点击删除 menuBridge=" + menuBridge + ",position=" + adapterPosition + ",direction=" + direction + ",menuPosition=" + menuPosition);
        // Only a delete item is ever created, so a tap on either side means delete.
        if (direction == SwipeRecyclerView.LEFT_DIRECTION || direction == SwipeRecyclerView.RIGHT_DIRECTION) { // 如果是左侧菜单或者右侧菜单。
            AIAgentChatDao bean = todoBeans.get(adapterPosition);

            UteLog.d("bean=" + new Gson().toJson(bean));
            // Deleting does not erase the record; it clears the note flag and saves the entry
            // through the presenter, while the visible list is trimmed separately below.
            bean.setIsNote(false);
            mPresenter.saveChatGptDao(bean);
            // The bean was already fetched, so removing by index here cannot touch a different
            // entry.
            todoBeans.remove(adapterPosition);
            setNoDataAndNotify();
            mPresenter.syncChatGptMemoToDevice();
        }

    };

    /**
     * Depends on resultLauncher, which stays null until init has called initActivityResult.
     */
    private OnItemClickListener mOnItemClickListener = (view, position) -> {
        UteLog.d("点击 position=" + position);
        Intent intent = new Intent(this,RemaxAIAgentChatTodoDetailActivity.class);
        AIAgentChatDao bean = todoBeans.get(position);
        intent.putExtra(TODO_DETAIL,new Gson().toJson(bean));
        resultLauncher.launch(intent);
    };


    @Override
    public void init() {
        addClickListener(R.id.back);

        // Sets up the list, then registers the result callback; initRecycleViewRemax also requests
        // the notes, so either load refreshes the same list.
        initRecycleViewRemax();
        initActivityResult();
        mPresenter.getAllNoteChatGptDao();
    }

    private void initActivityResult() {
        // Always reloads, because the detail screen may have changed the entry. Only RESULT_OK,
        // which the detail screen returns after a confirmed delete, also syncs to the device.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    UteLog.e("ChatTodoActivity result.getResultCode = " + result.getResultCode());
                    mPresenter.getAllNoteChatGptDao();
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        mPresenter.syncChatGptMemoToDevice();
                    }
                }
        );
    }

    private void initRecycleViewRemax() {
        //设置分隔线
        Rect mSpaceItemDecoration = new Rect();
        // Gives each item a 15dp gap on the left, right and bottom, converted to pixels, and none
        // on top.
        mSpaceItemDecoration.left = RemaxDensityUtil.dip2px(15);
        mSpaceItemDecoration.right = RemaxDensityUtil.dip2px(15);
        mSpaceItemDecoration.bottom = RemaxDensityUtil.dip2px(15);
        binding.mRecyclerView.addItemDecoration(new RemaxSpaceItemDecoration(mSpaceItemDecoration));

        mRecyclerAdapter = new RemaxAIAgentChatTodoRecyclerAdapter(todoBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);// 布局管理器。
        binding.mRecyclerView.setLayoutManager(layoutManager);// 布局管理器。

        binding.mRecyclerView.setLongPressDragEnabled(false); // 关闭长按拖拽。

        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);
        binding.mRecyclerView.setAdapter(mRecyclerAdapter);

        mPresenter.getAllNoteChatGptDao();
    }

    @Override
    public RemaxAIAgentChatTodoPresenter getPresenter() {
        return new RemaxAIAgentChatTodoPresenter(new AIAgentChatModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            doFinishRemax();
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax() {
        // Both the back control and the system back report RESULT_CANCELED to the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Switches between the empty-state text and the list, then rebinds every row, since a reload
     * may replace the whole list.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.d("requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (requestCode == ACTIVITY_TODO) {
            mPresenter.getAllNoteChatGptDao();
        }
    }

    @Override
    public void todoListResult(List<AIAgentChatDao> todoList) {
        todoBeans.clear();

        if (todoList != null && todoList.size() > 0) {
            todoBeans.addAll(todoList);
        }

        setNoDataAndNotify();
    }

}
