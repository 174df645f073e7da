/*
 * An Android screen where the user types or speaks a prompt, sends it to the presenter, and sees
 * earlier prompts and their image replies in a chat list whose items can open an image watch-face
 * screen. init wires the click handlers, text watcher, both RecyclerViews and the record button,
 * then calls mPresenter.subscribe(). The presenter answers through the RemaxAIWatchSmartView
 * callbacks (history, new question, question result, style list, speech text). mAIWatchSmartDaos
 * is the list the chat adapter reads, and those callbacks change it in place before notifying. The
 * style list comes from an intent extra as JSON or, failing that, from the presenter, and is shown
 * collapsed to six items or fully expanded.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.databinding.ActivityAiWatchSmartBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIWatchSmartModelImpl;
import com.yc.gloryfitpro.presenter.main.device.RemaxAIWatchSmartPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIWatchSmartAdapter;
import com.yc.gloryfitpro.ui.adapter.main.device.RemaxAIWatchSmartStyleAdapter;
import com.yc.gloryfitpro.ui.customview.home.RecordButton;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIWatchSmartView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;
import com.yc.gloryfitpro.utils.RemaxPermissoinUploadUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtePermissionsUtils;
import com.yc.gloryfitpro.utils.recycleview.RemaxMarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.RemaxMyGridLayoutManager;
import com.yc.gloryfitpro.watchface.ui.RemaxImageWatchFaceActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RemaxAIWatchSmartActivity extends RemaxBaseActivity<ActivityAiWatchSmartBinding, RemaxAIWatchSmartPresenter>
        implements RemaxAIWatchSmartView {
    private final static String TAG = "AIWatchSmartActivity";
    /**
     * Backing list handed to the chat adapter. Callbacks clear, add to or edit this same instance,
     * so the adapter sees the changes without being rebuilt.
     */
    private List<AIWatchSmartDao> mAIWatchSmartDaos = new ArrayList<>();
    private RemaxAIWatchSmartAdapter mAIWatchSmartAdapter;
    private RemaxAIWatchSmartStyleAdapter mAIWatchSmartStyleAdapter;
    /**
     * Full style list used by the expand toggle. It may be replaced by the intent JSON or the
     * presenter result, while the adapter only shows what setHideList or setExpandList give it.
     */
    private List<AIWatchStyleInfo> mAIWatchStyleInfoList = new ArrayList<>();
    /**
     * Chat layout manager that notifyAdapter scrolls. It is assigned in initRecycleViewRemax
     * before the first notifyAdapter call.
     */
    private GridLayoutManager manager;
    /**
     * Latest text from the watcher. The send button stays disabled until afterTextChanged has set
     * this to a non-empty value.
     */
    private String inputContent;


    @Override
    public void init() {
        UteLog.d(TAG, "init()");
        // Application context, used for the chat adapter, its layout manager and toasts.
        mContext = getApplicationContext();
        addClickListener(R.id.back, R.id.ivVoice, R.id.ivKeyboard, R.id.etText, R.id.btVoice, R.id.ivSend, R.id.iv_expand);

        // Start in keyboard mode; voice mode is entered only through the microphone icon.
        setInputType(true);

        // Send starts disabled because the field is empty.
        sendEnableRemax(false);
        binding.etText.addTextChangedListener(mTextWatcher);

        // Runs before subscribe so the adapters and layout manager exist before the presenter
        // callbacks that notify them.
        initRecycleViewRemax();
        //设置录音按钮接口回调
        binding.btVoice.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(boolean isShortTime, String audioPath, int recordTime) {
                UteLog.d("录音结束回调 audioPath=" + audioPath + ",time=" + recordTime);
                File file = new File(audioPath);
                // Hands the recorded file to the presenter for conversion.
                mPresenter.audio2TextByJsonBd(file);
            }

            @Override
            public void onSend(boolean isShortTime, String text) {
                UteLog.d("录音回调 onSend  content=" + text);
                // Text produced by the record button goes down the same send path as the send
                // icon.
                sendInputContent(text);
            }
        });

        // Asks for microphone access up front with an empty callback. The grant is checked again
        // in checkAndSetInputType when the user switches to voice.
        if (!RemaxUtePermissionsUtils.getInstance().checkPermissionRecordAudio(this)) {
            String[] permissions2 = {RemaxUtePermissionsUtils.getRecordAudioPermissions()};
            RemaxPermissoinUploadUtil.getInstance().requestPermission("0,1", this, permissions2, f -> {
            });
        }
        mPresenter.subscribe();
        // Shows the tip only when the presenter reports no stored items.
        setAiWatchTipVisible();
    }

    @Override
    public RemaxAIWatchSmartPresenter getPresenter() {
        // Pairs a new model with this activity as the view.
        return new RemaxAIWatchSmartPresenter(new AIWatchSmartModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            doFinishRemax();
        } else if (id == R.id.ivVoice) {
            checkAndSetInputType();
        } else if (id == R.id.ivKeyboard) {
            setInputType(true);
        } else if (id == R.id.ivSend) {
            sendInputContent(inputContent);
        } else if (id == R.id.iv_expand) {
            // Flips the current expand state and redraws from the full style list.
            setAIWatchSmartStyleAdapterList(!mAIWatchSmartStyleAdapter.getExpand(), mAIWatchStyleInfoList);
        }
    }

    /**
     * Voice mode needs microphone permission; without it the user first gets a dialog that can
     * request it.
     */
    private void checkAndSetInputType() {
        if (!RemaxUtePermissionsUtils.getInstance().checkPermissionRecordAudio(this)) {
            showNormalDialogRemax();
        } else {
            setInputType(false);
        }

    }

    private void showNormalDialogRemax() {
        String str = getString(R.string.txt_open_microphone_permission);
        RemaxNoTitleDoubleDialog uteSmartDialog = new RemaxNoTitleDoubleDialog(this);
        uteSmartDialog.show();
        uteSmartDialog.setPositiveButton(getString(R.string.txt_confirm), (dialog, which) -> {
            String[] permissions1 = {RemaxUtePermissionsUtils.getRecordAudioPermissions()};
            // Switches to voice mode only on grant; a denial leaves keyboard mode in place.
            new RxPermissions(this).request(permissions1)
                    .subscribe(granted -> {
                        if (granted) {
                            setInputType(false);
                        }
                    });
            dialog.dismiss();
        });
        uteSmartDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        uteSmartDialog.setComment1(str);
    }

    /**
     * true shows the keyboard controls and false shows the record button. The voice icon and text
     * field become INVISIBLE rather than GONE, so they keep their layout space.
     */
    private void setInputType(boolean isKey) {
        if (isKey) {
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

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This early value is replaced by afterTextChanged. For example, typing the first
            // character gives start 0 (disabled here), then length 1 in afterTextChanged enables
            // send.
            sendEnableRemax(start > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps inputContent in step with the field, including "" after a clear.
            inputContent = s.toString();
            sendEnableRemax(s.toString().length() > 0);
        }
    };

    /**
     * Changes the icon and the enabled state together, so the look always matches whether a tap is
     * accepted.
     */
    private void sendEnableRemax(boolean isBoolean) {
        if (isBoolean) {
            binding.ivSend.setImageDrawable(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_send));
            binding.ivSend.setEnabled(true);
        } else {
            binding.ivSend.setImageDrawable(RemaxStringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_unsend));
            binding.ivSend.setEnabled(false);
        }
    }


    private void initRecycleViewRemax() {
        if (mAIWatchSmartDaos == null) {
            mAIWatchSmartDaos = new ArrayList<>();
        }
        mAIWatchSmartAdapter = new RemaxAIWatchSmartAdapter(mContext, mAIWatchSmartDaos);
        binding.rvChatList.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(mContext, 0)));
        // One-column grid, so the chat behaves as a vertical list.
        manager = new RemaxMyGridLayoutManager(mContext, 1);
        binding.rvChatList.setLayoutManager(manager);
        binding.rvChatList.setAdapter(mAIWatchSmartAdapter);
        notifyAdapter(mAIWatchSmartAdapter);
        mAIWatchSmartAdapter.setOnItemClickListener((adapter, view, position) -> {
            UteLog.d("rv 点击  pos = " + position);
        });
        mAIWatchSmartAdapter.addChildClickViewIds(R.id.tvUse);
        mAIWatchSmartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvUse) {
                UteLog.d("rv 点击子控件 去使用 pos = " + position);
                // position indexes mAIWatchSmartDaos directly because the adapter shows that same
                // list.
                AIWatchSmartDao aiWatchSmartDao = mAIWatchSmartDaos.get(position);
                String picPath = aiWatchSmartDao.getPicPath();
                String picName = aiWatchSmartDao.getPicName();
                AIWatchHistoryInfo aiWatchHistoryInfo = new AIWatchHistoryInfo();
                aiWatchHistoryInfo.setFilePath(picPath);
                aiWatchHistoryInfo.setFileName(picName);
                Intent intent = new Intent(RemaxAIWatchSmartActivity.this, RemaxImageWatchFaceActivity.class);
                // The watch-face screen receives the picture path and name as JSON under
                // "ai_watch_history_key".
                intent.putExtra("ai_watch_history_key", new Gson().toJson(aiWatchHistoryInfo));
                startActivity(intent);
            }
        });


        mAIWatchSmartStyleAdapter = new RemaxAIWatchSmartStyleAdapter(mAIWatchStyleInfoList);
        // Style grid with three columns and 6 dp spacing.
        binding.rvAiStyle.addItemDecoration(new RemaxMarginDecoration(RemaxDensityUtil.dp2px(this, 6)));
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        binding.rvAiStyle.setLayoutManager(manager1);
        binding.rvAiStyle.setAdapter(mAIWatchSmartStyleAdapter);
        mAIWatchSmartStyleAdapter.setOnItemClickListener((view, position, d) -> {
            // Picking a style stores it in SPDao; nothing else on this screen changes.
            SPDao.getInstance().setCurrentAIWatchStyle(d);
        });
        // A missing or empty extra leaves the list empty, which leads to a presenter fetch below.
        String ai_watch_style_data_extra = getIntent().getStringExtra("ai_watch_style_data_key");
        if (!TextUtils.isEmpty(ai_watch_style_data_extra)) {
            Type type = new TypeToken<List<AIWatchStyleInfo>>() {
            }.getType();
            mAIWatchStyleInfoList = new Gson().fromJson(ai_watch_style_data_extra, type);
        }
        if (!mAIWatchStyleInfoList.isEmpty()) {
            // Opens collapsed at first.
            setAIWatchSmartStyleAdapterList(false, mAIWatchStyleInfoList);
        } else {
            getAIWatchStyleOverseas();
        }
    }

    private void getAIWatchStyleOverseas() {
        mPresenter.getAIWatchStyleOverseas();
    }

    private void sendInputContent(String inputContent) {
        if (inputContent.length() > 0) {
            // 清空输入框
            binding.etText.setText("");
            // 发送内容
            aiImageWithBodyV3Overseas(inputContent);
            // Hides the style panel once a prompt has been sent.
            if (binding.rlAiStyle.getVisibility() == View.VISIBLE) {
                binding.rlAiStyle.setVisibility(View.GONE);
            }
            // Rechecked from the presenter's count after sending.
            setAiWatchTipVisible();
        } else {
            // 提示用户输入内容
            RemaxToastUtils.showShort(mContext, getString(R.string.please_enter_content));
        }
    }

    private void aiImageWithBodyV3Overseas(String inputContent) {
        mPresenter.aiImageWithBodyV3Overseas(inputContent);
        UteLog.i("aiImageWithBodyV3 inputContent = " + inputContent);
    }

    private void notifyAdapter(RemaxAIWatchSmartAdapter mAIWatchSmartAdapter) {
        if (mAIWatchSmartAdapter != null) {
            mAIWatchSmartAdapter.notifyDataSetChanged();
            // Scrolls to the last row. A negative offset moves that row above the top edge,
            // bringing its lower part into view.
            manager.scrollToPositionWithOffset(mAIWatchSmartAdapter.getItemCount() - 1, -100000);
        }
    }

    private void notifyAdapter(RemaxAIWatchSmartAdapter mAIWatchSmartAdapter, int index) {
        if (mAIWatchSmartAdapter != null) {
            // Only the changed row is rebound, then the view scrolls to the end as in the full
            // refresh.
            mAIWatchSmartAdapter.notifyItemChanged(index);
            manager.scrollToPositionWithOffset(mAIWatchSmartAdapter.getItemCount() - 1, -100000);
        }
    }

    @Override
    public void onRecordingResult(String text, int resultCode) {
        binding.btVoice.updateRecordTextToEdittext(text, resultCode);
    }

    @Override
    public void queryAllAIWatchSmartDaoResult(List<AIWatchSmartDao> aiWatchSmartDaoList) {
        // Loaded history has any replyState of 1 reset to 0 before display.
        for (AIWatchSmartDao aiWatchSmartDao : aiWatchSmartDaoList) {
            if (aiWatchSmartDao.getReplyState() == 1) {
                aiWatchSmartDao.setReplyState(0);
            }
        }

        // clear plus addAll keeps the instance the adapter holds.
        mAIWatchSmartDaos.clear();
        mAIWatchSmartDaos.addAll(aiWatchSmartDaoList);
        notifyAdapter(mAIWatchSmartAdapter);
    }

    @Override
    public void newQuestion(AIWatchSmartDao aiWatchSmartDao) {
        // Appended at the end; notifyAdapter then scrolls to it.
        mAIWatchSmartDaos.add(aiWatchSmartDao);
        notifyAdapter(mAIWatchSmartAdapter);
    }

    @Override
    public void newQuestionResult(AIWatchSmartDao aiWatchSmartDao) {
        // Finds the row with the same qid and copies the prompt, picture and reply state into that
        // existing object. If no qid matches, index stays 0 and row 0 is refreshed.
        int index = 0;
        for (int i = 0; i < mAIWatchSmartDaos.size(); i++) {
            AIWatchSmartDao aiWatchSmartDao2 = mAIWatchSmartDaos.get(i);
            String qid = aiWatchSmartDao.getQid();
            String qid2 = aiWatchSmartDao2.getQid();
            if (qid.equals(qid2)) {
                aiWatchSmartDao2.setPrompt(aiWatchSmartDao.getPrompt());
                aiWatchSmartDao2.setPicPath(aiWatchSmartDao.getPicPath());
                aiWatchSmartDao2.setPicName(aiWatchSmartDao.getPicName());
                aiWatchSmartDao2.setReplyState(aiWatchSmartDao.getReplyState());
                UteLog.i("准备更新列表 aiWatchSmartDao = " + new Gson().toJson(aiWatchSmartDao2));
                index = i;
                break;
            }
        }
        notifyAdapter(mAIWatchSmartAdapter, index);
    }

    @Override
    public void getAIWatchStyleOverseasResult(boolean isOk, List<AIWatchStyleInfo> aiWatchStyleInfoList) {
        if (isOk) {
            // On failure the current list and display are kept.
            mAIWatchStyleInfoList = aiWatchStyleInfoList;
            setAIWatchSmartStyleAdapterList(false, aiWatchStyleInfoList);
        }
    }

    /**
     * Expanded shows every style with the arrow turned 90 degrees. Collapsed shows at most the
     * first six, so ten styles show items 0 to 5, and four styles show all four.
     */
    private void setAIWatchSmartStyleAdapterList(boolean isExpand, List<AIWatchStyleInfo> list) {
        if (isExpand) {
            mAIWatchSmartStyleAdapter.setExpandList(list);
            binding.ivExpand.setRotation(90);
        } else {
            binding.ivExpand.setRotation(0);
            int limitItemsNum = 6;//收起后展示的风格个数
            if (list.size() > limitItemsNum) {
                List<AIWatchStyleInfo> styleInfoList = new ArrayList<>();
                for (int i = 0; i < limitItemsNum; i++) {
                    styleInfoList.add(list.get(i));
                }
                mAIWatchSmartStyleAdapter.setHideList(styleInfoList);
            } else {
                mAIWatchSmartStyleAdapter.setHideList(list);
            }

        }
    }

    private void setAiWatchTipVisible() {
        // Count comes from the presenter, so the tip follows stored data rather than the size of
        // the in-memory list.
        long totalCount = mPresenter.getAIWatchSmartDaoCount();
        if (totalCount <= 0) {
            binding.llAiWatchTip.setVisibility(View.VISIBLE);
        } else {
            binding.llAiWatchTip.setVisibility(View.GONE);
        }
    }


    /**
     * System back behaves like the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        doFinishRemax();
    }

    private void doFinishRemax() {
        // Result code 1 goes to the caller before finishing.
        setResult(1);
        finish();
    }

}
