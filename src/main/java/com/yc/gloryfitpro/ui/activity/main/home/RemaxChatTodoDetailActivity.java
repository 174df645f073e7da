/*
 * Shows one saved ChatGpt reminder and lets the user share or delete it. init rebuilds the
 * reminder from the JSON extra that the list screen sends and fills in the title, content and
 * time. Delete asks for confirmation in a reused two-button dialog, then clears the note flag,
 * saves through the presenter and finishes with RESULT_OK, which tells the list screen to reload
 * and sync. Back finishes with RESULT_CANCELED.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.databinding.ActivityChatTodoDetailBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxChatTodoDetailModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxChatTodoDetailPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.home.ChatTodoDetailView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;

import java.util.List;

/**
 * 智能提醒 ChatGpt 提醒列表的显示 -- 详细内容 聊天信息
 */
public class RemaxChatTodoDetailActivity extends RemaxBaseActivity<ActivityChatTodoDetailBinding, RemaxChatTodoDetailPresenter> implements ChatTodoDetailView {
    /**
     * Starts as an empty instance, so share and delete still have an object when the extra is
     * missing; in that case the text views keep their layout defaults.
     */
    private ChatGptDao mChatMsgBean = new ChatGptDao();
    private RemaxNoTitleDoubleDialog mSportStatusDialog;

    @Override
    public void init() {
        String detail = getIntent().getStringExtra(RemaxChatTodoActivity.TODO_DETAIL);
        // A null or empty extra skips parsing and display entirely.
        if (!TextUtils.isEmpty(detail)){
            mChatMsgBean = new Gson().fromJson(detail,ChatGptDao.class);
            UteLog.d("mChatMsgBean="+new Gson().toJson(mChatMsgBean));

            binding.tvTitle.setText(mChatMsgBean.getNoteQuestion());
            binding.tvContent.setText(mChatMsgBean.getNotePrompt());
            // The stored timestamp is shown as, for example, 2024-01-31 09:05 using the yyyy-MM-dd
            // HH:mm pattern.
            binding.tvTime.setText(RemaxCalendarUtil.timesStampToDate(mChatMsgBean.getNoteTimeStamp(),"yyyy-MM-dd HH:mm"));
        }
        addClickListener(new int[]{R.id.btDelete,R.id.back,R.id.ivShare});
    }

    @Override
    public RemaxChatTodoDetailPresenter getPresenter() {
        return new RemaxChatTodoDetailPresenter(new RemaxChatTodoDetailModelImpl(),this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.btDelete){
            showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_delete_todo_tip),0);
        }else if (id == R.id.back){
            doFinishRemax(Activity.RESULT_CANCELED);
        }else if (id == R.id.ivShare){
            if (mChatMsgBean != null){
                //开启分享
                RemaxCustomShareUtils.shareCustomApkTxtRemax(mChatMsgBean.getPrompt(), this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax(Activity.RESULT_CANCELED);
    }

    /**
     * The code set here is what the list screen's launcher callback receives.
     */
    private void doFinishRemax(int code) {
        setResult(code);
        finish();
    }


    private void showNormalDialogRemax(String tip, int from) {
        // The dialog is created once and then reused; if it is already open it is dismissed and
        // shown again, with fresh buttons and text.
        if (mSportStatusDialog == null) {
            mSportStatusDialog = new RemaxNoTitleDoubleDialog(this);
        }
        if (mSportStatusDialog.isShowing()) {
            mSportStatusDialog.dismiss();
        }
        mSportStatusDialog.show();
        mSportStatusDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm performs the delete by clearing the note flag and saving, then
                        // returns RESULT_OK so the list reloads and syncs memos to the device.
                        mChatMsgBean.setIsNote(false);
                        mPresenter.saveChatGptDao(mChatMsgBean);
                        dialog.dismiss();
                        doFinishRemax(Activity.RESULT_OK);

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

    @Override
    public void todoListResult(List<ChatGptDao> todoBeans) {

    }
}
