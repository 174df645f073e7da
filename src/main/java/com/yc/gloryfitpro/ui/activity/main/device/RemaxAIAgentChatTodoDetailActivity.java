package com.yc.gloryfitpro.ui.activity.main.device;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.databinding.ActivityChatTodoDetailBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAIAgentChatTodoDetailPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIAgentChatTodoDetailView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;

import java.util.List;

public class RemaxAIAgentChatTodoDetailActivity extends RemaxBaseActivity<ActivityChatTodoDetailBinding, RemaxAIAgentChatTodoDetailPresenter> implements RemaxAIAgentChatTodoDetailView {
    private RemaxNoTitleDoubleDialog mSportStatusDialog;
    /**
     * Starts as an empty bean, so delete and share still have an object when the extra is missing
     * or empty.
     */
    private AIAgentChatDao mChatMsgBean = new AIAgentChatDao();
    @Override
    public void init() {
        String todo = getIntent().getStringExtra(RemaxAIAgentChatTodoActivity.TODO_DETAIL);
        if (!TextUtils.isEmpty(todo)) {
            mChatMsgBean = new Gson().fromJson(todo, AIAgentChatDao.class);
            UteLog.d("mChatMsgBean=" + new Gson().toJson(mChatMsgBean));

            binding.tvTitle.setText(mChatMsgBean.getNoteQuestion());
            binding.tvContent.setText(mChatMsgBean.getNotePrompt());
            // Formats the stored timestamp to minute precision with the given pattern.
            binding.tvTime.setText(RemaxCalendarUtil.timesStampToDate(mChatMsgBean.getNoteTimeStamp(),"yyyy-MM-dd HH:mm"));

        }

        addClickListener(R.id.btDelete, R.id.back, R.id.ivShare);
    }

    @Override
    public RemaxAIAgentChatTodoDetailPresenter getPresenter() {
        return new RemaxAIAgentChatTodoDetailPresenter(new AIAgentChatModelImpl(), this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btDelete) {
            // Nothing is deleted here; deletion waits for the dialog's confirm button.
            showNormalDialogRemax(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_delete_todo_tip),0);
        } else if (view.getId() == R.id.back) {
            doFinishRemax(Activity.RESULT_CANCELED);
        }else if(view.getId() == R.id.ivShare){
            if(mChatMsgBean != null){
                // Shares getPrompt, not the getNotePrompt text shown in tvContent.
                RemaxCustomShareUtils.shareCustomApkTxtRemax(mChatMsgBean.getPrompt(),this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        doFinishRemax(Activity.RESULT_CANCELED);
    }

    private void doFinishRemax(int result){
        setResult(result);
        finish();
    }

    /**
     * Reuses one dialog instance, dismissing it if it is open before showing it again. Buttons and
     * text are set after show, and each call replaces the previous listeners.
     */
    private void showNormalDialogRemax(String content, int autoDismissDelay) {
        if (mSportStatusDialog == null) {
            mSportStatusDialog = new RemaxNoTitleDoubleDialog(this);
        }
        if (mSportStatusDialog.isShowing()) {
            mSportStatusDialog.dismiss();
        }
        mSportStatusDialog.show();

        mSportStatusDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Like swipe-delete on the list screen, this clears the note flag and saves the
                // entry instead of removing the record.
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
        mSportStatusDialog.setComment1(content);


    }

    /**
     * Required by the view interface; this screen never asks for the list, so it ignores the
     * callback.
     */
    @Override
    public void todoListResult(List<AIAgentChatDao> aiAgentChatDaoList) {

    }
}
