/*
 * Runs a chat screen that sends typed text or recorded speech through RemaxChatGPTPresenter. The
 * presenter calls back into the ChatGPTView methods to append questions, fill replies into the
 * matching row and refresh the list. Phone recordings are transcribed straight from the record
 * button's callback. Watch recordings arrive as EventBus voice events, are written to a PCM file
 * by the presenter, and are only transcribed once byteDataToPcmFileResult reports status 1. Rows
 * can become to-do notes, capped at MAX_TODO, through a title dialog and then a date-time dialog,
 * and each change is saved and synced to the device. setTextClickRemax is shared by the adapter
 * and every callback, so it is edited in place and the adapter is notified afterwards.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGpt;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGptVoice;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.databinding.ActivityChatGptBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxChatGPTModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxChatGPTPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.RemaxBdChatGptAdapter;
import com.yc.gloryfitpro.ui.customview.home.RecordButton;
import com.yc.gloryfitpro.ui.dialog.RemaxAgencyReminderDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxChatDateTimeDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNormalTitleDialog;
import com.yc.gloryfitpro.ui.view.main.home.ChatGPTView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.RemaxMyGridLayoutManager;
import com.yc.gloryfitpro.utils.share.RemaxCustomShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ChatGPT 入口
 */
public class RemaxChatGPTActivity extends RemaxBaseActivity<ActivityChatGptBinding, RemaxChatGPTPresenter> implements ChatGPTView {
    private static final String TAG = "ChatGPTActivity";
    public static final String IS_APP_ENTER = "is_app_enter";//true:手机端进入,false:手表端进入
    private GridLayoutManager manager;
    private RemaxBdChatGptAdapter chatGPTAdapter;
    private ActivityResultLauncher<Intent> resultLauncher = null;
    /**
     * The same list object is handed to the adapter in initRecycleViewRemax. Callbacks clear, add
     * to or edit it in place rather than replacing it, so the adapter keeps seeing the current
     * rows.
     */
    private List<ChatGptDao> setTextClickRemax = new ArrayList<>();//发送记录即对话信息记录
    /**
     * Compared with the presenter's stored note count: with 4 notes a fifth may be added, with 5
     * the upper-limit dialog is shown instead.
     */
    public static final int MAX_TODO = 5;//todo 最大限制.
    /**
     * Message code for a second scroll 200 ms after a refresh, giving the list time to lay out
     * grown rows before scrolling to the end again.
     */
    private final int REFRESH_EVENT_200 = 200;//延迟滚动刷新消息
    /**
     * Bound to the main looper so the delayed scroll runs on the UI thread; it does nothing while
     * the adapter is null.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(@NonNull Message msg) {

            if (null != chatGPTAdapter) {
                switch (msg.what) {
                    case REFRESH_EVENT_200:
                        notifyAdapter200s(chatGPTAdapter);//更新adapter
                        break;
                }

            }
        }
    };
    private boolean isAppEnter = false;//true:手机端进入,false:手表端进入
    @Override
    public void init() {
        // Defaults to false when the extra is missing.
        isAppEnter = getIntent().getBooleanExtra(IS_APP_ENTER, false);

        UteLog.d(TAG, "init()");

        mContext = this.getApplicationContext();
        // Each of these ids is routed to onClick below.
        addClickListener(R.id.back, R.id.ivVoice, R.id.ivKeyboard, R.id.etText, R.id.btVoice, R.id.ivSend,R.id.tvChatTodo);
        // Starts in keyboard mode with Send disabled until the text watcher sees content.
        setInputType(true);
        sendEnableRemax(false);

        binding.etText.addTextChangedListener(mTextWatcher);
        initRecycleViewRemax();

        binding.btVoice.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {//录音监听
            @Override
            public void onFinishedRecord(boolean  isDevice, String audioPath, int time) {
                UteLog.d("录音结束回调 audioPath = " + audioPath + ",isDevice = " + isDevice+",time = " + time);

                // Watch recordings are not transcribed here; their audio comes in through
                // onEventBusChatGptVoice and is turned into a file first.
                if (!isDevice){//手机端自行转文字，和发送
                    File file =  new File(audioPath);
                    mPresenter.audio2TextByJsonBd(file);
                }
            }

            @Override
            public void onSend(boolean  isDevice, String content) {
                // Text from the button goes through the same empty check and presenter call as the
                // Send button.
                sendInputContent(isDevice,content);
            }

            @Override
            public boolean isChatGpting() {
                // Lets the button ask the presenter whether a reply is still in progress.
                return mPresenter.isChatGpting();
            }

            @Override
            public void cancel(boolean isDevice) {//取消录音

            }

            @Override
            public void startRecord(boolean isDevice) {//开始录音

            }
        });

        // Asks for the record-audio permission up front only if it is not yet granted. The result
        // callback is empty, and voice mode checks again in checkAndSetInputType.
        if (!RemaxUtePermissionsUtils.getInstance().checkPermissionRecordAudio(this)) {
            String[] smsPermission = new String[]{RemaxUtePermissionsUtils.getRecordAudioPermissions()};
            RemaxPermissoinUploadUtil.getInstance().requestPermission("0,1", this, smsPermission, granted -> {
            });
        }
        // registerForActivityResult has to be called before the activity reaches STARTED, so the
        // launcher is registered during init rather than on click.
        initActivityResult();
        mPresenter.subscribe();

        // The 500 ms delay gives the list time to lay out before the one-second scroll to the
        // bottom.
        binding.smartLayout.postDelayed(() -> notifyAdapterFirst(chatGPTAdapter), 500);

    }

    /********************************************************************
     ******************* TODO 列表功能 *********************************
     ********************************************************************/
    private void initActivityResult() {
        // Whatever result code the to-do screen returns, the presenter re-checks the notes, and
        // the list is updated through resultCheckTodo.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        UteLog.e(TAG+" result.getResultCode = "+result.getResultCode());
                        mPresenter.resultCheckTodo();

                    }
                });

    }

    @Override
    public RemaxChatGPTPresenter getPresenter() {
        // Builds the presenter with its model and this activity as the view that receives its
        // callbacks.
        return new RemaxChatGPTPresenter(new RemaxChatGPTModelImpl(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusChatGpt(EventBusChatGpt event) {
        // Event types: 2 switches to voice mode and opens the recorder for a watch-started
        // recording, 3 finishes that recording, 4 closes the screen, 8 is deliberately ignored,
        // and 65537 asks the presenter to refresh all rows.
        if (event.getEventType() == 2) {//条件监听，设备端开始录音
            UteLog.d(TAG, "设备端开始录音");
            binding.btVoice.init(true);
            binding.btVoice.initDialogAndStartRecord();
            setInputType(false);
        } else if (event.getEventType() == 3) {
            UteLog.d(TAG, "设备端结束录音");
            binding.btVoice.finishRecord();
        } else if (event.getEventType() == 4) {
            finish();
        } else if (event.getEventType() == 8){
            // 不处理
        } else if (event.getEventType() == 65537){
            UteLog.d("GPT - 发送更新 UI --- 接收 ");
            mPresenter.updateAllChatGptDao();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusChatGptVoice(EventBusChatGptVoice event) {

        UteLog.e(TAG,"onEventBusChatGptVoice event = " + new Gson().toJson(event));
        if (event.getEventType() == 1){//手表端返回的音频
            // Only type 1 carries watch audio. The presenter writes it to a PCM file and answers
            // in byteDataToPcmFileResult.
            mPresenter.byteDataToPcmFile(event.getGptVoiceInfo());
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.ivVoice) {
            checkAndSetInputType();
        } else if (i == R.id.ivKeyboard) {
            setInputType(true);
        } else if (i == R.id.ivSend) {
            // While a reply is in progress, a second message is refused with a toast rather than
            // queued.
            if (!mPresenter.isChatGpting()){//对话进行中不能连续发送消息
                sendInputContent(false,inputContent);
            }else {
                isChatGpting();
            }
        } else if (i == R.id.tvChatTodo) {
            // Goes through the launcher from initActivityResult so the list can pick up to-do
            // changes made on that screen.
            resultLauncher.launch(new Intent(this, RemaxChatTodoActivity.class));
        }
    }

    private String inputContent;
    /**
     * Voice mode needs the microphone. Without the permission, a dialog explains why and asks
     * again before switching.
     */
    private void checkAndSetInputType() {
        if (!RemaxUtePermissionsUtils.getInstance().checkPermissionRecordAudio(this)) {
            showNormalDialogRemax();
        } else {
            setInputType(false);
        }
    }

    private void showNormalDialogRemax() {
        String content = getString(R.string.txt_open_microphone_permission);
        RemaxNoTitleDoubleDialog normalDialog = new RemaxNoTitleDoubleDialog(this);
        normalDialog.show();
        normalDialog.setPositiveButton(getString(R.string.txt_confirm), (dialog1, which) -> {
            String[] normalPermissions = {RemaxUtePermissionsUtils.getRecordAudioPermissions()};
            RxPermissions rxPermissions = new RxPermissions(this);
            // Switches to voice mode only if the permission is granted; on denial the keyboard
            // mode stays.
            rxPermissions.request(normalPermissions).subscribe(aBoolean -> {
                if (aBoolean) {
                    setInputType(false);
                }
            });
            dialog1.dismiss();
        });
        normalDialog.setNegativeButton(getString(R.string.cancel), (dialog1, which) -> dialog1.dismiss());
        normalDialog.setComment1(content);
    }


    /**
     * true is keyboard mode and false is voice mode. In voice mode the text box and voice icon
     * become INVISIBLE rather than GONE, so they keep their space and the bar does not shift.
     */
    private void setInputType(boolean isInputType) {
        if (isInputType) {
            binding.ivVoice.setVisibility(View.VISIBLE);
            binding.etText.setVisibility(View.VISIBLE);
            binding.ivSend.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
            binding.btVoice.setVisibility(View.GONE);
        } else {
            binding.ivVoice.setVisibility(View.INVISIBLE);
            binding.etText.setVisibility(View.INVISIBLE);
            binding.ivSend.setVisibility(View.GONE);
            binding.ivKeyboard.setVisibility(View.VISIBLE);
            binding.btVoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swaps the icon as well as the enabled flag, so a disabled Send also looks inactive.
     */
    private void sendEnableRemax(boolean isEnable) {
        if (isEnable) {
            binding.ivSend.setImageDrawable(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_send));
            binding.ivSend.setEnabled(true);
        } else {
            binding.ivSend.setImageDrawable(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_unsend));
            binding.ivSend.setEnabled(false);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Provisional state while typing; afterTextChanged runs after this and sets the final
            // state from the full text length.
            sendEnableRemax(start > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
            inputContent = s.toString();
            // inputContent, which the Send button reads, is updated here too, so clearing the
            // field resets it to an empty string.
            sendEnableRemax(s.toString().length() > 0);
        }
    };

    private void initRecycleViewRemax() {
        // Guard so the adapter is never built on a null list.
        if (null == setTextClickRemax) setTextClickRemax = new ArrayList<>();
        chatGPTAdapter = new RemaxBdChatGptAdapter(mContext, setTextClickRemax);
        binding.rvChatList.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(mContext, 0)));
        // One column, so the grid acts as a vertical list.
        manager = new RemaxMyGridLayoutManager(mContext, 1);
        binding.rvChatList.setLayoutManager(manager);
        binding.rvChatList.setAdapter(chatGPTAdapter);
        notifyAdapter(chatGPTAdapter);
        // Only these two child views fire onItemChildClick. pos indexes setTextClickRemax directly
        // because the adapter holds that same list.
        chatGPTAdapter.addChildClickViewIds(R.id.tvTodo,R.id.tvShare);
        chatGPTAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int pos) {
                if (view.getId() == R.id.tvTodo) {//待办提醒
                    setNoteReminder(pos);
                } else if (view.getId() == R.id.tvShare){
                    UteLog.d("rv 点击子控件 分享 pos = " + pos);
                    // Shares the prompt text of the tapped row.
                    RemaxCustomShareUtils.shareCustomApkTxtRemax(setTextClickRemax.get(pos).getPrompt(), RemaxChatGPTActivity.this);
                }
            }
        });


    }
    /**
     * Toggles a row's to-do state. An existing note is cleared, saved and synced at once. A new
     * one needs the limit check, then the title dialog, then the date-time dialog, and is only
     * saved when that last dialog is confirmed.
     */
    private void setNoteReminder(int pos){
        ChatGptDao dao = setTextClickRemax.get(pos);
        if (dao.getIsNote()) {//取消待办
            dao.setIsNote(false);
            mPresenter.saveChatGptDao(dao);
            notifyAdapterNormalAndSyn(chatGPTAdapter,pos);
        } else {
            // Counts the notes the presenter reports as stored, not the rows in this list.
            long todoListLength = mPresenter.getChatGptNoteCount();
            // The upper-limit dialog appears when the stored note count has reached
            // MAX_TODO.
            if (todoListLength >= MAX_TODO) {
                showNormalTitleDialog(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_upper_limit));
                return;
            }

            RemaxAgencyReminderDialog alertDialog = new RemaxAgencyReminderDialog(this);
            alertDialog.show();
            alertDialog.setPositiveButton((dialog1, which) -> {
                String title = alertDialog.getTitleString();
                // The edited title and the prompt are copied into the note fields before the time
                // is picked. If the time dialog is cancelled, they stay on the in-memory object
                // and saveChatGptDao is not called.
                dao.setNoteQuestion(title);
                dao.setNotePrompt(dao.getPrompt());

                showDateTimeDialog(dao,pos);
            });
            alertDialog.setTitle(dao.getQuestion());
            alertDialog.setContent(dao.getPrompt());

        }
    }

    /**
     * The parameter shadows the inputContent field. Clearing the text box resets the field through
     * the watcher, but this local copy keeps the message. An empty string only shows a toast.
     */
    private void sendInputContent( boolean isDevice,String inputContent) {
        if (inputContent.length() > 0) {
            binding.etText.setText("");
            mPresenter.chatWithBodyBd(isDevice,inputContent);

        } else {
            RemaxToastUtils.showShort(mContext,getString(R.string.please_enter_content));
        }
    }

    /**
     * 100000 px is simply a large offset to reach the bottom; NestedScrollView stops the scroll at
     * the end of its content.
     */
    private void notifyAdapter(RemaxBdChatGptAdapter chatGPTAdapter) {
        if (null != chatGPTAdapter) {
            chatGPTAdapter.notifyDataSetChanged();
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }

    }

    /**
     * Scrolls now and again after 200 ms. Removing pending messages first means a burst of calls
     * leaves only one delayed scroll, 200 ms after the last call.
     */
    private void notifyAdapterDelayScroll(RemaxBdChatGptAdapter chatGPTAdapter) {
        if (null != chatGPTAdapter) {
            chatGPTAdapter.notifyDataSetChanged();
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }
        handler.removeMessages(REFRESH_EVENT_200);
        handler.sendEmptyMessageDelayed(REFRESH_EVENT_200, 200);
    }

    private void notifyAdapter200s(RemaxBdChatGptAdapter chatGPTAdapter) {
        if (null != chatGPTAdapter) {
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }
    }

    private void notifyAdapterFirst(RemaxBdChatGptAdapter chatGPTAdapter) {
        if (null != chatGPTAdapter) {
            chatGPTAdapter.notifyDataSetChanged();

            // Scrolling by Integer.MAX_VALUE minus the current offset aims past the end without
            // overflowing. For example, scrollY 300 gives dy MAX_VALUE - 300, so the target sum is
            // exactly MAX_VALUE. The scroll runs over 1000 ms.
            binding.mNestedScrollView.smoothScrollBy(0, Integer.MAX_VALUE - binding.mNestedScrollView.getScrollY(), 1000);

        }

    }

    /**
     * Redraws only the given row, then jumps toward the bottom.
     */
    private void notifyAdapter(RemaxBdChatGptAdapter chatGPTAdapter, int pos) {
        if (null != chatGPTAdapter) {
            chatGPTAdapter.notifyItemChanged(pos);
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }
    }

    private void notifyAdapterDelayScroll(RemaxBdChatGptAdapter chatGPTAdapter, int pos) {
        if (null != chatGPTAdapter) {
            chatGPTAdapter.notifyItemChanged(pos);
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }
        handler.removeMessages(REFRESH_EVENT_200);
        handler.sendEmptyMessageDelayed(REFRESH_EVENT_200, 200);
    }

    /**
     * Refreshes one row without scrolling, then pushes the to-do memos to the device. Both the
     * clear path and the confirm path of a note use it.
     */
    private void notifyAdapterNormalAndSyn(RemaxBdChatGptAdapter chatGPTAdapter, int pos) {
        if (null != chatGPTAdapter) {
            chatGPTAdapter.notifyItemChanged(pos);
        }
        //同步到设备
        mPresenter.syncChatGptMemoToDevice();
    }
    /******************************************************************
     * UI
     *******************************************************************/

    @Override
    public void onRecordingResult(boolean isDevice, String audioPath, int time) {
        // Passes the presenter's result and the recording time back to the record button.
        binding.btVoice.updateRecordTextToEdittext(audioPath,time);
    }

    @Override
    public void queryAllChatGptDaoResult(List<ChatGptDao> allChatGptDao) {
        // Cleared and refilled rather than reassigned, because the adapter holds this list object.
        setTextClickRemax.clear();
        setTextClickRemax.addAll(allChatGptDao);

        notifyAdapter(chatGPTAdapter);
    }

    @Override
    public void updateAllChatGptDaoResult(List<ChatGptDao> allChatGptDao) {
        // Only the newest row is merged. Equal sizes mean the last reply is still being filled:
        // with 3 local and 3 new rows, the third is overwritten when the qid matches. A larger
        // incoming list appends its last row: 3 local and 4 new adds the fourth. A smaller one
        // changes nothing, yet the last row is still redrawn.
        ChatGptDao daoToday = allChatGptDao.get(allChatGptDao.size() - 1);//更新实时处理的
        if (allChatGptDao.size() == setTextClickRemax.size()) {//正在更新反馈数据
            ChatGptDao daoLast = setTextClickRemax.get(setTextClickRemax.size() - 1);//最后一项;
            if (daoLast.getQid() == daoToday.getQid()) {//(1)反馈的内容对应
                daoLast.setPrompt(daoToday.getPrompt());
                daoLast.setQuestion(daoToday.getQuestion());
            }
        } else if (allChatGptDao.size() > setTextClickRemax.size()) { //新增了 -则 更新adapter
            setTextClickRemax.add(daoToday);
        }


        // Redraws the last row and scrolls again after 200 ms so a grown reply is fully in view.
        notifyAdapterDelayScroll(chatGPTAdapter, setTextClickRemax.size() - 1);
    }

    @Override
    public void resultCheckTodo(List<ChatGptDao> daoList) {
        // Copies the isNote flag back from the given data onto each row with a matching qid, and
        // redraws only the rows whose flag differs.
        if (null == daoList || daoList.size() == 0) return;

        for (int i = 0; i < setTextClickRemax.size(); i++) {
            ChatGptDao dao = setTextClickRemax.get(i);
            for (ChatGptDao daoUpdate : daoList) {
                if (daoUpdate.getQid() == dao.getQid()) {
                    // Removing a matched entry shortens the inner search for later rows. The break
                    // right after stops the for-each loop before its iterator moves over the
                    // changed list.
                    daoList.remove(daoUpdate);
                    if (daoUpdate.getIsNote() != dao.getIsNote()) {
                        dao.setIsNote(daoUpdate.getIsNote());
                        notifyAdapter(chatGPTAdapter, i);
                    }
                    break;
                }
            }

        }

        // Full refresh afterwards, even if no flag changed.
        notifyAdapter(chatGPTAdapter);

    }

    @Override
    public void newQuestion(ChatGptDao dao) {
        // The question appears at once as a new row; newQuestionResult later fills in its reply by
        // qid.
        setTextClickRemax.add(dao);
        notifyAdapterDelayScroll(chatGPTAdapter);
    }

    @Override
    public void newQuestionResult(ChatGptDao dao) {
        // If no row has the same qid, pos stays 0 and the first row is redrawn.
        int pos = 0;
        for (int i = 0; i < setTextClickRemax.size(); i++) {
            ChatGptDao daox = setTextClickRemax.get(i);
            if (dao.getQid() == daox.getQid()) {
                daox.setPrompt(dao.getPrompt());
                daox.setIsEnded(dao.getIsEnded());
                daox.setReplyState(dao.getReplyState());
                pos = i;
                break;
            }
        }


        int finalPos = pos;
        // runOnUiThread runs the redraw at once on the main thread and posts it there otherwise. A
        // finished reply gets the extra delayed scroll; a partial one only redraws its row and
        // scrolls once.
        runOnUiThread(() -> {
            if (dao.getIsEnded()) {
                notifyAdapterDelayScroll(chatGPTAdapter, finalPos);
            } else {
                notifyAdapter(chatGPTAdapter, finalPos);
            }
        });

    }

    @Override
    public void isChatGpting() {
        RemaxToastUtils.showShort(this,getString(R.string.data_currently_being_transmitted));
    }

    @Override
    public void byteDataToPcmFileResult(int status, String filePath) {
        UteLog.d("byteDataToPcmFileResult status = " + status+",filePath = "+filePath);

        // Only status 1 sends the PCM file on to transcription; other statuses are just logged.
        if (status == 1){
            mPresenter.audio2TextByJsonBd(new File(filePath));
        }

    }

    private void showDateTimeDialog(ChatGptDao dao, int pos) {
        // The stored time is in seconds, and 0 means none yet, so the picker starts at the current
        // time. For example, 1,700,000,000,000 ms becomes 1,700,000,000 s.
        int timestamp = dao.getNoteTimeStamp();
        if (timestamp == 0)
            timestamp = (int) (System.currentTimeMillis() / 1000);

        RemaxChatDateTimeDialog.Builder timeDialogBuilder = new RemaxChatDateTimeDialog.Builder(this);
        // Confirming is what turns the row into a note: the flag, the chosen time, the save and
        // the device sync all happen only here.
        timeDialogBuilder.setConfirmButton((dialog13, which) -> {//点了确定之后，则是产生新的数据了
            dialog13.dismiss();

            int time = timeDialogBuilder.getTime();
            dao.setIsNote(true);
            dao.setNoteTimeStamp(time);
            UteLog.d("最终保存 = " + new Gson().toJson(setTextClickRemax));
            mPresenter.saveChatGptDao(dao);
            notifyAdapterNormalAndSyn(chatGPTAdapter,pos);

        });

        timeDialogBuilder.setCancelButton((dialog, which) -> {
            dialog.dismiss();
        });
        timeDialogBuilder.create().show();
        // The wheels are set up after create() and show(), starting from timestamp with a first
        // argument of 1.
        timeDialogBuilder.initWheelView(1, timestamp);
    }

    private void showNormalTitleDialog(String comment1) {
        String title = RemaxStringUtil.getInstance().getStringResources(R.string.txt_tip);
        String strPositive = RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm);
        RemaxNormalTitleDialog normalTitleDialog = new RemaxNormalTitleDialog(this);
        normalTitleDialog.show();
        normalTitleDialog.setPositiveButton(strPositive, (dialog, which) -> {
            dialog.dismiss();
        });
        // Hides the cancel button so the notice has a single confirm button.
        normalTitleDialog.setCancelButton(View.GONE, "");
        normalTitleDialog.setTitle(title);
        normalTitleDialog.setComment1(comment1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected boolean registerEventBus() {
        return true;

    }
}
