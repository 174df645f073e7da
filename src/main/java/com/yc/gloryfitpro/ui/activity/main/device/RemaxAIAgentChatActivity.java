/*
 * Runs a chat screen for one AI agent: the agent arrives as JSON in the launching intent, and the
 * user can type, pick a preset question or record voice, including recordings started from a
 * paired device. Each message goes to the presenter, which calls back through the view methods
 * below with new questions, streamed replies, refreshed lists and speech-to-text results. These
 * callbacks change the shared setTextClickRemax list, which the chat adapter renders, and then
 * scroll the nested scroll view to the bottom. Replies can be turned into timed reminders (at most
 * MAX_TODO) that are saved and synced to the device, or shared as text.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGpt;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGptVoice;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.databinding.ActivityAiAgegntChatBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentChatModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAIAgentChatPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIAgentChatAdapter;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIAgentPresetQuestionAdapter;
import com.yc.gloryfitpro.ui.customview.home.RecordButton;
import com.yc.gloryfitpro.ui.dialog.RemaxAgencyReminderDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxChatDateTimeDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxNormalTitleDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIAgentChatView;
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

public class RemaxAIAgentChatActivity extends RemaxBaseActivity<ActivityAiAgegntChatBinding, RemaxAIAgentChatPresenter>
        implements RemaxAIAgentChatView {
    private static final String TAG = "ChatGPTActivity";

    /**
     * Chat rows shown by chatGPTAdapter; the adapter receives this same list object, so every
     * change here must be followed by a notify call to show up.
     */
    private List<AIAgentChatDao> setTextClickRemax;
    /**
     * Preset questions shown in the preset grid; updateTitle replaces it with the agent's list, so
     * it must run before initQuestionRecycleView hands it to the adapter.
     */
    private List<String> quetionList;
    private RemaxAIAgentChatAdapter chatGPTAdapter;

    private RemaxAIAgentPresetQuestionAdapter questionAdapter;

    private GridLayoutManager manager;

    /**
     * Upper limit on rows marked as reminders; setNoteReminder refuses a new one once the
     * presenter's count reaches this value.
     */
    public static final int MAX_TODO = 5;

    /**
     * Latest text of etText, kept current by mTextWatcher and sent by the send button.
     */
    private String inputContent;
    private ActivityResultLauncher<Intent> resultLauncher = null;

    private AIAgentBean aiAgentBean;

    public RemaxAIAgentChatActivity() {
        this.setTextClickRemax = new ArrayList<>();
        this.quetionList = new ArrayList<>();
        this.resultLauncher = null;
    }

    @Override
    public void init() {
        UteLog.d(TAG, "init()");
        mContext = getApplicationContext();

        addClickListener(new int[]{R.id.back, R.id.ivVoice, R.id.ivKeyboard, R.id.etText, R.id.btVoice, R.id.ivSend,
                R.id.tvChatTodo, R.id.tvChatHistory});

        // The agent is read before the recycler views are built so that the preset question list
        // and greeting are already in place; a malformed extra is swallowed and the screen opens
        // without agent data.
        String jsonStr = getIntent().getStringExtra("ai_agent_chat_key");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Gson gson = new Gson();
                aiAgentBean = gson.fromJson(jsonStr, AIAgentBean.class);
                updateTitle();
                mPresenter.setAiAgentBean(aiAgentBean);
            } catch (Exception e) {
                //ignore
            }
        }

        // Starts in text mode with the send button disabled; the watcher added next enables it
        // once text is typed.
        setInputType(true);
        sendEnableRemax(false);
        binding.etText.addTextChangedListener(mTextWatcher);

        initRecycleViewRemax();

        initQuestionRecycleView();

        // Only phone-side recordings are converted to text here; device recordings reach
        // audio2TextByJsonBd through onEventBusChatGptVoice and byteDataToPcmFileResult instead.
        binding.btVoice.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(boolean isDevice, String audioPath, int time) {
                UteLog.d("录音结束回调 audioPath = " + audioPath + ",isDevice = " + isDevice + ",time = " + time);
                if (!isDevice) {
                    File audioFile = new File(audioPath);
                    mPresenter.audio2TextByJsonBd(audioFile);
                }
            }

            @Override
            public void startRecord(boolean isDevice) {

            }

            @Override
            public void onSend(boolean isDevice, String content) {
                sendInputContent(isDevice, content);
            }

            @Override
            public boolean isChatGpting() {
                // Lets the record button ask the presenter whether a reply is still in progress.
                return mPresenter.isChatGpting();
            }

            @Override
            public void cancel(boolean isDevice) {

            }
        });

        // Asks for the microphone permission up front; the grant result is ignored here, and
        // checkAndSetInputType checks again before voice mode is shown.
        if (!RemaxUtePermissionsUtils.getInstance().checkPermissionRecordAudio(RemaxAIAgentChatActivity.this)) {
            String[] permissions = {
                    RemaxUtePermissionsUtils.getRecordAudioPermissions()
            };
            RemaxPermissoinUploadUtil.getInstance().requestPermission("0,1", RemaxAIAgentChatActivity.this, permissions, granted -> {
            });
        }

        initActivityResult();

        // Starts the presenter's work only after the adapters exist, because its results are
        // written into setTextClickRemax and the adapters are notified.
        mPresenter.subscribe();

        //delay again
        binding.smartLayout.postDelayed(()-> notifyAdapterFirst(chatGPTAdapter), 500L);
    }

    /**
     * One launcher serves both the reminder and history screens; whatever result code comes back,
     * all chat rows are reloaded, which arrive in queryAllChatGptDaoResult and pick up any edits
     * made there.
     */
    private void initActivityResult() {
        resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Here, no request code
                UteLog.e(TAG, "initActivityResult .getResultCode = " + result.getResultCode());
                mPresenter.queryAllChatGptDao();
            });
    }

    private void updateTitle() {
        if (aiAgentBean != null) {
            binding.tvTitle.setText(aiAgentBean.getName());
            binding.includePreset.tvPresetGreet.setText(aiAgentBean.getPresetGreet());
            quetionList = aiAgentBean.getPresetQuiz();
        }
    }

    /**
     * Handles the second, delayed scroll requested by the DelayScroll methods, 200 ms after the
     * first one, when the list has had time to re-measure; it does nothing before the chat adapter
     * exists.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (chatGPTAdapter == null) {
                return;
            }

            if (msg.what == REFRESH_EVENT_200) {
                notifyAdapter200s(chatGPTAdapter);
            }
        }
    };

    @Override
    public RemaxAIAgentChatPresenter getPresenter() {
        return new RemaxAIAgentChatPresenter(new AIAgentChatModelImpl(), this);
    }

    /**
     * Device-side events: type 2 opens the record button in device mode and switches to voice
     * input, type 3 finishes that recording, type 4 closes the screen, and type 65537 reloads the
     * rows, which arrive in updateAllChatGptDaoResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusChatGpt(EventBusChatGpt bus) {
        if (bus.getEventType() == 2) {
            UteLog.d(TAG, "设备端开始录音");
            binding.btVoice.init(true);
            binding.btVoice.initDialogAndStartRecord();
            setInputType(false);
        } else if (bus.getEventType() == 3) {
            UteLog.d(TAG, "设备端结束录音");
            binding.btVoice.finishRecord();
        } else if (bus.getEventType() == 4) {
            finish();
        } else if (bus.getEventType() != 8 && bus.getEventType() == 65537) {
            UteLog.d("GPT - 发送更新 UI --- 接收 ");
            mPresenter.updateAllChatGptDao();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusChatGptVoice(EventBusChatGptVoice event) {
        UteLog.e(TAG, "onEventBusChatGptVoice event = " + new Gson().toJson(event));
        if (event.getEventType() == 1) {
            mPresenter.byteDataToPcmFile(event.getGptVoiceInfo());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.ivVoice) {
            checkAndSetInputType();
        } else if (v.getId() == R.id.ivKeyboard) {
            setInputType(true);
        } else if (v.getId() == R.id.ivSend) {
            // While a reply is still arriving, a toast is shown instead of sending a second
            // question.
            if (!mPresenter.isChatGpting()) {
                sendInputContent(false, inputContent);
            } else {
                isChatGpting();
            }
        } else if (v.getId() == R.id.tvChatTodo) {
            resultLauncher.launch(new Intent(this, RemaxAIAgentChatTodoActivity.class));
        } else if (v.getId() == R.id.tvChatHistory) {
            resultLauncher.launch(new Intent(this, RemaxAIAgentChatHistoryActivity.class));
        }
    }

    /**
     * Voice mode is only shown when the record-audio permission is held; otherwise a dialog
     * explains why and can request it.
     */
    private void checkAndSetInputType() {
        if (!RemaxUtePermissionsUtils.getInstance().checkPermissionRecordAudio(RemaxAIAgentChatActivity.this)) {
            showNormalDialogRemax();
        } else {
            setInputType(false);
        }
    }

    /**
     * 弹窗 - - 麦克风权限
     */
    private void showNormalDialogRemax() {
        String message = getString(R.string.txt_open_microphone_permission);
        RemaxNoTitleDoubleDialog remaxNoTitleDoubleDialog = new RemaxNoTitleDoubleDialog(this);
        remaxNoTitleDoubleDialog.show();
        // Confirming requests the permission through RxPermissions and switches to voice mode only
        // if it was granted; the dialog closes at once in either case.
        remaxNoTitleDoubleDialog.setPositiveButton(getString(R.string.txt_confirm), (dialog, which) -> {
            String[] permissions = {RemaxUtePermissionsUtils.getRecordAudioPermissions()};
            RxPermissions rxPermissions = new RxPermissions(RemaxAIAgentChatActivity.this);
            rxPermissions.request(permissions)
                    .subscribe(granted -> {
                        if (granted) {
                            setInputType(false);
                        }
                    });
            dialog.dismiss();
        });
        remaxNoTitleDoubleDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        remaxNoTitleDoubleDialog.setComment1(message);
    }

    /**
     * In voice mode the text field and voice icon become INVISIBLE rather than GONE, so they keep
     * their space in the bar while the record button and keyboard icon are shown.
     */
    private void setInputType(boolean isInputText) {
        if (isInputText) {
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
     * Message code for the delayed scroll; the DelayScroll methods remove any pending copy first,
     * so a burst of updates leaves only one scroll queued.
     */
    private final int REFRESH_EVENT_200 = 200;

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            sendEnableRemax(i > 0);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            inputContent = editable.toString();
            boolean b = editable.toString().length() > 0;
            sendEnableRemax(b);
        }
    };

    private void sendEnableRemax(boolean enable) {
        if (enable) {
            binding.ivSend.setImageDrawable(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_send));
            binding.ivSend.setEnabled(true);
        } else {
            binding.ivSend.setImageDrawable(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_unsend));
            binding.ivSend.setEnabled(false);
        }
    }

    private void initRecycleViewRemax() {
        if (setTextClickRemax == null) {
            setTextClickRemax = new ArrayList<>();
        }
        // The adapter gets setTextClickRemax itself, not a copy, which is why the callbacks below
        // change that list in place.
        chatGPTAdapter = new RemaxAIAgentChatAdapter(mContext, setTextClickRemax);
        binding.rvChatList.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(mContext, 0)));
        manager = new RemaxMyGridLayoutManager(mContext, 1);
        binding.rvChatList.setLayoutManager(manager);
        binding.rvChatList.setAdapter(chatGPTAdapter);
        notifyAdapter(chatGPTAdapter);
        chatGPTAdapter.addChildClickViewIds(R.id.tvTodo, R.id.tvShare);

        // The position is used as an index into setTextClickRemax, so the list and the adapter
        // must stay in step; share sends the row's reply text.
        chatGPTAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvTodo) {
                //点击todo
                setNoteReminder(position);
            } else if (view.getId() == R.id.tvShare) {
                UteLog.d("rv 点击子控件 分享 pos = " + position);
                RemaxCustomShareUtils.shareCustomApkTxtRemax(setTextClickRemax.get(position).getPrompt(), RemaxAIAgentChatActivity.this);
            }
        });
    }

    private void initQuestionRecycleView() {
        if (setTextClickRemax == null) {
            setTextClickRemax = new ArrayList<>();
        }
        questionAdapter = new RemaxAIAgentPresetQuestionAdapter(quetionList);
         binding.includePreset.rvPresetQuiz.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(mContext, 0)));
        // The manager field is reassigned here, so afterwards it refers to the preset grid's
        // layout manager, not the chat list's.
        manager = new RemaxMyGridLayoutManager(mContext, 1);
        binding.includePreset.rvPresetQuiz.setLayoutManager(manager);
        binding.includePreset.rvPresetQuiz.setAdapter(questionAdapter);

        // Tapping a preset question sends its text as a typed, non-device message.
        questionAdapter.setOnItemClickListener((view, position, obj) -> {
            sendInputContent(false, (String) obj);
        });
    }

    /**
     * Tapping the reminder action on a row that is already a reminder clears it, saves it and
     * syncs right away. Otherwise the count is checked first: with 5 reminders saved the limit
     * dialog is shown, with 4 the flow goes on. The reminder dialog is filled with the row's
     * question and reply, its positive button copies the edited title and the reply into the note
     * fields, and only confirming the date-time dialog afterwards sets isNote and saves.
     */
    private void setNoteReminder(int pos) {
        AIAgentChatDao remaxChatGptEntity = setTextClickRemax.get(pos);
        if (remaxChatGptEntity.getIsNote()) {
            //取消提醒
            remaxChatGptEntity.setIsNote(false);
            mPresenter.saveChatGptDao(remaxChatGptEntity);
            notifyAdapterNormalAndSyn(chatGPTAdapter, pos);
            return;
        }

        //在设置提醒
        long chatGptNoteCount = mPresenter.getChatGptNoteCount();
        if (chatGptNoteCount >= MAX_TODO) {
            showNormalTitleDialog(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_upper_limit));
            return;
        }

        RemaxAgencyReminderDialog remaxAgencyReminderDialog = new RemaxAgencyReminderDialog(RemaxAIAgentChatActivity.this);
        remaxAgencyReminderDialog.show();
        remaxAgencyReminderDialog.setPositiveButton((dialog, which) -> {

            String title = remaxAgencyReminderDialog.getTitleString();
            remaxChatGptEntity.setNoteQuestion(title);
            remaxChatGptEntity.setNotePrompt(remaxChatGptEntity.getPrompt());
            showDateTimeDialog(remaxChatGptEntity, pos);

        });
        remaxAgencyReminderDialog.setTitle(remaxChatGptEntity.getQuestion());
        remaxAgencyReminderDialog.setContent(remaxChatGptEntity.getPrompt());
    }

    /**
     * The parameter shadows the field. A non-empty message clears the input box (which through the
     * watcher disables send) and goes to the presenter; an empty one only shows a toast.
     */
    private void sendInputContent(boolean isDevice, String inputContent) {
        int length = inputContent.length();
        if (length > 0) {
            binding.etText.setText("");
            mPresenter.chatWithBodyBd(isDevice, inputContent);
        } else {
            RemaxToastUtils.showShort(mContext, getString(R.string.please_enter_content));
        }
    }

    private void notifyAdapter(RemaxAIAgentChatAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // 100000 px is just a delta larger than the content; the scroll view clamps it to the
            // bottom.
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }
    }

    private void notifyAdapterDelayScroll(RemaxAIAgentChatAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }

        handler.removeMessages(REFRESH_EVENT_200);
        handler.sendEmptyMessageDelayed(REFRESH_EVENT_200, 200L);
    }

    private void notifyAdapter200s(RemaxAIAgentChatAdapter adapter) {
        if (adapter != null) {
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }
    }

    private void notifyAdapterFirst(RemaxAIAgentChatAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Scrolls over one second; subtracting the current offset makes the current position
            // plus the delta come to Integer.MAX_VALUE instead of overflowing, and the view clamps
            // it to the bottom.
            binding.mNestedScrollView.smoothScrollBy(0, Integer.MAX_VALUE - binding.mNestedScrollView.getScrollY(), 1000);
        }
    }

    private void notifyAdapter(RemaxAIAgentChatAdapter adapter, int pos) {
        if (adapter != null) {
            adapter.notifyItemChanged(pos);
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }
    }

    private void notifyAdapterDelayScroll(RemaxAIAgentChatAdapter adapter, int pos) {
        if (adapter != null) {
            adapter.notifyItemChanged(pos);
            binding.mNestedScrollView.smoothScrollBy(0, 100000);
        }

        handler.removeMessages(REFRESH_EVENT_200);
        handler.sendEmptyMessageDelayed(REFRESH_EVENT_200, 200L);
    }

    /**
     * Used after a reminder flag changes: refreshes only that row, then has the presenter push the
     * reminders to the device.
     */
    private void notifyAdapterNormalAndSyn(RemaxAIAgentChatAdapter adapter, int pos) {
        if (adapter != null) {
            adapter.notifyItemChanged(pos);
        }

        mPresenter.syncChatGptMemoToDevice();
    }

    @Override
    public void onRecordingResult(boolean isDevice,String audioPath, int time) {
        binding.btVoice.updateRecordTextToEdittext(audioPath,time);
    }

    @Override
    public void queryAllChatGptDaoResult(List<AIAgentChatDao> result) {
        // Replaces the contents in place rather than assigning a new list, so the adapter keeps
        // pointing at the same list.
        setTextClickRemax.clear();
        setTextClickRemax.addAll(result);
        notifyAdapter(chatGPTAdapter);
    }

    @Override
    public void updateAllChatGptDaoResult(List<AIAgentChatDao> result) {
        AIAgentChatDao lastEntity = result.get(result.size() - 1);
        if (result.size() == setTextClickRemax.size()) {
            AIAgentChatDao remaxChatGptEntity = setTextClickRemax.get(setTextClickRemax.size() - 1);
            if (remaxChatGptEntity.getQid() == lastEntity.getQid()) {
                remaxChatGptEntity.setPrompt(lastEntity.getPrompt());
                remaxChatGptEntity.setQuestion(lastEntity.getQuestion());
            }
        } else if (result.size() > setTextClickRemax.size()) {
            setTextClickRemax.add(lastEntity);
        }

        notifyAdapterDelayScroll(chatGPTAdapter, setTextClickRemax.size() - 1);
    }

    @Override
    public void resultCheckTodo(List<AIAgentChatDao> result) {
        if (result == null || result.size() == 0) {
            return;
        }

        for (int i = 0; i < setTextClickRemax.size(); i++) {
            AIAgentChatDao remaxChatGptEntity = setTextClickRemax.get(i);
            for (AIAgentChatDao remaxChatGptEntity1 : result) {
                if (remaxChatGptEntity1.getQid() == remaxChatGptEntity.getQid()) {
                    result.remove(remaxChatGptEntity1);
                    boolean isNote0 = remaxChatGptEntity1.getIsNote();
                    boolean isNote1 = remaxChatGptEntity.getIsNote();
                    if (isNote0 != isNote1) {
                        remaxChatGptEntity.setIsNote(remaxChatGptEntity1.getIsNote());
                        notifyAdapter(chatGPTAdapter, i);
                    }

                    break;
                }
            }

        }
        notifyAdapter(chatGPTAdapter);
    }

    @Override
    public void newQuestion(AIAgentChatDao chatGptEntity) {
        // Adds the question row before its reply exists; newQuestionResult later fills it in by
        // qid.
        setTextClickRemax.add(chatGptEntity);
        notifyAdapterDelayScroll(chatGPTAdapter);
    }

    @Override
    public void newQuestionResult(AIAgentChatDao afterEntity) {
        int pos = 0;
        for (int i = 0; i < setTextClickRemax.size(); i++) {
            AIAgentChatDao chatGptEntity = setTextClickRemax.get(i);
            if (afterEntity.getQid() == chatGptEntity.getQid()) {
                chatGptEntity.setPrompt(afterEntity.getPrompt());
                chatGptEntity.setIsEnded(afterEntity.getIsEnded());
                chatGptEntity.setReplyState(afterEntity.getReplyState());
                pos = i;
                break;
            }
        }

        int finalPos = pos;
        runOnUiThread(() -> {
            if (afterEntity.getIsEnded()) {
                //防止列表刷新有bug，200毫秒后在滑倒底部
                notifyAdapterDelayScroll(chatGPTAdapter, finalPos);
            } else {
                notifyAdapter(chatGPTAdapter, finalPos);
            }
        });
    }

    @Override
    public void isChatGpting() {
        RemaxToastUtils.showShort(RemaxAIAgentChatActivity.this, getString(R.string.data_currently_being_transmitted));
    }

    @Override
    public void byteDataToPcmFileResult(int status, String filePath) {
        UteLog.d("byteDataToPcmFileResult status = " + status + ",filePath = " + filePath);
        if (status == 1) {
            File audioFile = new File(filePath);
            mPresenter.audio2TextByJsonBd(audioFile);
        }
    }

    private void showDateTimeDialog(AIAgentChatDao remaxChatGptEntity, int pos) {
        // Reminder times are in seconds; 0 means none has been set, so the picker starts at the
        // current time, e.g. 1,234,567,000 ms becomes 1,234,567 s.
        int time = remaxChatGptEntity.getNoteTimeStamp();
        if (time == 0) {
            time = (int) (System.currentTimeMillis() / 1000L);
        }

        RemaxChatDateTimeDialog.Builder builder = new RemaxChatDateTimeDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> {
            dialog.dismiss();
            int timeStamp = builder.getTime();
            // The row only becomes a reminder here, after a time is confirmed; cancelling leaves
            // isNote false, though the note text set earlier stays on the row.
            remaxChatGptEntity.setIsNote(true);
            remaxChatGptEntity.setNoteTimeStamp(timeStamp);
            UteLog.d("最终保存 = " + new Gson().toJson(setTextClickRemax));
            mPresenter.saveChatGptDao(remaxChatGptEntity);
            notifyAdapterNormalAndSyn(chatGPTAdapter, pos);
        });
        builder.setCancelButton((dialog, which) -> dialog.dismiss());
        builder.create().show();
        builder.initWheelView(1, time);
    }

    /**
     * Information dialog with only a confirm button; the cancel button is hidden.
     */
    private void showNormalTitleDialog(String message) {
        String title = RemaxStringUtil.getInstance().getStringResources(R.string.txt_tip);
        String confrim = RemaxStringUtil.getInstance().getStringResources(R.string.txt_confirm);
        RemaxNormalTitleDialog normalTitleDilog = new RemaxNormalTitleDialog(RemaxAIAgentChatActivity.this);
        normalTitleDilog.show();
        normalTitleDilog.setPositiveButton(confrim, (dialog, which) -> {
            dialog.dismiss();
        });
        normalTitleDilog.setCancelButton(View.GONE, "");
        normalTitleDilog.setTitle(title);
        normalTitleDilog.setComment1(message);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
