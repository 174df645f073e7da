package com.yc.gloryfitpro.ui.activity.main.home;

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
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.databinding.ActivityChatTodoBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxChatGptReminderModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxChatGptReminderPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxChatTodoRecyclerAdapter;
import com.yc.gloryfitpro.ui.view.main.home.ChatGptReminderView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;
import com.yc.gloryfitpro.utils.remind.RemaxSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能提醒 ChatGpt 提醒列表的显示
 */
public class RemaxChatTodoActivity extends RemaxBaseActivity<ActivityChatTodoBinding, RemaxChatGptReminderPresenter> implements ChatGptReminderView {

    private static final int ACTIVITY_TODO = 101;
    /**
     * Extra key for the clicked item's JSON; RemaxChatTodoDetailActivity reads the same constant
     * to rebuild the object.
     */
    public static final String TODO_DETAIL = "todo_detail_key";
    private RemaxChatTodoRecyclerAdapter mRecyclerAdapter;
    /**
     * This same instance is handed to the adapter's constructor, and the code only clears, refills
     * or shrinks it in place, never reassigns it.
     */
    private List<ChatGptDao> todoBeans = new ArrayList<>();

    /**
     * Stays null until initActivityResult runs, and the item click listener launches through it,
     * so registration has to happen during setup before any row can be tapped.
     */
    private ActivityResultLauncher<Intent> resultLauncher = null;

    @Override
    public void init() {

        addClickListener(new int[]{R.id.back});

        initRecycleViewRemax();
        initActivityResult();
        mPresenter.getAllNoteChatGptDao();
    }

    private void initActivityResult() {
        // AndroidX rejects registerForActivityResult once the activity is started, so this call
        // belongs in setup and not in the click handler.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    UteLog.e("ChatTodoActivity result.getResultCode = " + result.getResultCode());
                    // Reload on every return so the list matches storage; the detail screen
                    // returns RESULT_OK only after a confirmed delete, and only then are memos
                    // pushed to the device.
                    mPresenter.getAllNoteChatGptDao();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mPresenter.syncChatGptMemoToDevice();
                    }

                });

    }

    private void initRecycleViewRemax() {
        //设置item间距
        Rect rect = new Rect();
        // Each item gets 15dp, converted to pixels, on its left, right and bottom; top stays 0
        // because a new Rect starts at zero.
        rect.left = RemaxDensityUtil.dip2px(15);
        rect.right = RemaxDensityUtil.dip2px(15);
        rect.bottom = RemaxDensityUtil.dip2px(15);
        binding.mRecyclerView.addItemDecoration(new RemaxSpaceItemDecoration(rect));

        mRecyclerAdapter = new RemaxChatTodoRecyclerAdapter(todoBeans);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.mRecyclerView.setLayoutManager(manager);

        // Dragging is off, so rows respond only to swipe-to-menu and taps; the creator and
        // listeners are fields defined further down.
        binding.mRecyclerView.setLongPressDragEnabled(false);
        binding.mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        binding.mRecyclerView.setOnItemClickListener(mOnItemClickListener);


        binding.mRecyclerView.setAdapter(mRecyclerAdapter);

        mPresenter.getAllNoteChatGptDao();

    }

    @Override
    public RemaxChatGptReminderPresenter getPresenter() {
        return new RemaxChatGptReminderPresenter(new RemaxChatGptReminderModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            doFinishRemax();
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    /**
     * 提醒列表
     */

    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, position) -> {
        // The titleHeight dimension is reused as the menu button width, and MATCH_PARENT makes the
        // button as tall as its row.
        int width = getResources().getDimensionPixelSize(R.dimen.titleHeight);
        // 1. MATCH_PARENT 自适应高度，这里比较推荐用这个。
        // 2. 指定具体的高，比如80;
        // 3. WRAP_CONTENT，自身高度，不推荐;

        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackgroundColorResource(R.color.transparent)
                .setImage(R.drawable.icon_sos_call_delete)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // In right-to-left layouts the delete button goes on the left side so it sits at the row's
        // trailing edge; the click listener accepts both directions for this reason.
        if (RemaxLanguageUtils.getInstance().isRtl(getApplicationContext())) {
            swipeLeftMenu.addMenuItem(deleteItem);
        } else {
            swipeRightMenu.addMenuItem(deleteItem); // 添加菜单到右侧。
        }

    };

    private final OnItemMenuClickListener mMenuItemClickListener = (menuBridge, position) -> {
        // 任何操作，必须先关闭菜单。
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        UteLog.d("点击删除" + " menuBridge=" + menuBridge + "," + "position=" + position + "," + "direction=" + direction + "," +
                "menuPosition=" + menuPosition);


        // -1：右侧菜单，1：左侧菜单
        if (direction == -1 || direction == 1) {

            // The bean is read before the row is removed, since removal shifts later indexes down
            // by one.
            ChatGptDao bean = todoBeans.get(position);
            UteLog.d("bean=" + new Gson().toJson(bean));

            // The record is saved with its note flag cleared, and the row is removed locally so
            // the screen updates without waiting for a reload.
            bean.setIsNote(false);
            mPresenter.saveChatGptDao(bean);

            todoBeans.remove(position);
            setNoDataAndNotify();

            // Runs after the save so the memos sent to the device already reflect the cleared
            // flag.
            mPresenter.syncChatGptMemoToDevice();

        }

    };

    /**
     * Shows the empty-state text when no reminders remain, otherwise the list, and then redraws
     * every row, since removals and refills do not report single-item changes.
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

    private OnItemClickListener mOnItemClickListener = (view, position) -> {
        UteLog.d("点击 position=" + position);

        //点击进入详情
        Intent intent = new Intent(this, RemaxChatTodoDetailActivity.class);
        ChatGptDao bean = todoBeans.get(position);
        intent.putExtra(TODO_DETAIL, new Gson().toJson(bean));
        resultLauncher.launch(intent);
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.d("requestCode=" + requestCode + ",resultCode=" + resultCode);

        if (requestCode == ACTIVITY_TODO) {
            mPresenter.getAllNoteChatGptDao();
        }
    }

    @Override
    public void todoListResult(List<ChatGptDao> todoBeans) {
        // The parameter shadows the field; the field is emptied first, so a null or empty result
        // leaves an empty list and shows the no-data text.
        this.todoBeans.clear();
        if (todoBeans != null && todoBeans.size() > 0) {
            this.todoBeans.addAll(todoBeans);
        }
        setNoDataAndNotify();
    }
}
