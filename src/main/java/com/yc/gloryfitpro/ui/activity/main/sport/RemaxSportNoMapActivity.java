/*
 * Runs a workout without a map. init starts a SportDataDao record, tells the watch to start, and
 * subscribes a one-second tick. Unless the state is paused or finished, each tick advances the
 * counted duration, derives pace and speed, keeps a sample every fifth second, refreshes the five
 * slots and sends the figures to the watch. The EventBus handlers write the watch's live figures
 * into the same record and turn its state reports into handler messages. workoutState is shared by
 * the tick, the buttons, the finish dialog and the watch reports. A finish from the long-press
 * dialog or from the watch sets it to 4, saves the workout when it lasted at least
 * MIN_SAVE_SECONDS, plays a prompt and closes the screen 500 ms later.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.ActivitySportNoMapBinding;
import com.yc.gloryfitpro.entity.sport.ExerciseFinish;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxSportMapActivityPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.customview.sport.RemaxItemSelectorView;
import com.yc.gloryfitpro.ui.customview.sport.RemaxLongPressToFinishButton;
import com.yc.gloryfitpro.ui.dialog.RemaxNoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.sport.SportMapActivityView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxAudioManagerUtil;
import com.yc.gloryfitpro.utils.sport.RemaxRxCountDown;
import com.yc.gloryfitpro.utils.sport.RemaxSimpleExoPlayerListener;
import com.yc.gloryfitpro.utils.sport.RemaxSportUtil;
import com.yc.gloryfitpro.utils.sport.RemaxVoiceUtil;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen of a workout without GPS (indoor and ball sports, swimming, ...), started with a
 * connected watch: a one-second timer counts the duration; steps, heart rate, cadence and
 * calories come from the watch's live reports (5905), and distance, where the watch reports a
 * stride, from steps and stride. Start, pause, continue and finish go to the watch, and its own
 * pause, continue and finish (5890) come back. On finish the workout and its 5-second samples are
 * saved.
 */
public class RemaxSportNoMapActivity extends RemaxBaseActivity<ActivitySportNoMapBinding, RemaxSportMapActivityPresenter>
        implements SportMapActivityView {

    private static final String TAG = "SportNoMapActivity--";
    /** A workout shorter than this is not worth keeping. */
    private static final int MIN_SAVE_SECONDS = 60;
    /** A sample (heart rate, cadence, calories) is kept every this many counted seconds. */
    private static final int SAMPLE_SECONDS = 5;

    /**
     * What the main-thread handler switches on; the value 3 carries the watch's new state in arg1.
     */
    private final int UPDATE_SPORT_SWITCH_STATUS_MSG = 3;
    private final int SHOW_LONGPRESS_TIP = 4;
    private final int SEND_FINISH_MSG = 5;
    private final int HR_BROADCAST_MSG = 6;

    private SPDao mSPUtil;
    private int sportType;
    private boolean isfromTarget;
    private int targetType;
    /**
     * The one record being built; the tick, the watch reports and saveSportData all read and write
     * it.
     */
    private SportDataDao exerciseData;
    /**
     * Samples for charts; replaced by a new list once handed to the presenter.
     */
    private List<RecordDetailDataDao> mRecordDetailDataList = new ArrayList<>();
    /** The watch's operator codes: 1 start, 2 pause, 3 continue, 4 finish. */
    private int workoutState = 1;
    /**
     * Counted running seconds, not wall time: paused ticks do not add to it.
     */
    private int duration;
    /**
     * While locked, slot taps are ignored and only the long-press unlock shows.
     */
    private boolean isLockState;
    /**
     * Set once the finish prompt starts; after that lock, slot taps and sportStart do nothing.
     */
    private boolean isFinishState;
    /**
     * The layout listener fires on every layout pass; this flag lets the countdown animation start
     * only once.
     */
    private boolean isLoadFinish;
    private boolean isOnDestroy;
    private RemaxNoTitleDoubleDialog mSportStatusDialog;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RemaxVoiceUtil mVoiceUtil;
    private SimpleExoPlayer player;
    /** Passed back to the watch unchanged in every live packet. */
    private int fatPercent;
    /**
     * Like fatPercent, these are the latest report's values, sent back in each live packet.
     */
    private int aerobicEffect;
    private int anaerobicEffect;
    private int fatCalorie;

    @Override
    public RemaxSportMapActivityPresenter getPresenter() {
        // Pairs a new sport model with this screen as the presenter's view.
        return new RemaxSportMapActivityPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    protected boolean registerEventBus() {
        // Opts this screen into EventBus, which the two @Subscribe handlers below need.
        return true;
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.rlSetting, R.id.llLeft, R.id.llCenter, R.id.itemMainView, R.id.itemOne,
                R.id.itemTwo, R.id.itemThr, R.id.itemFou, R.id.rlLock});
        mSPUtil = SPDao.getInstance();
        mVoiceUtil = RemaxVoiceUtil.getInstance(mContext);
        // All three extras default to 0 or false when missing.
        sportType = getIntent().getIntExtra("key_sport_type", 0);
        isfromTarget = getIntent().getBooleanExtra("key_sport_is_from_target", false);
        targetType = getIntent().getIntExtra("key_sport_target_type", 0);
        UteLog.i(TAG, "sportType=" + sportType + ",targetType=" + targetType);
        binding.tvTitle.setText(RemaxSportUtil.getInstance().getSportTypeName(sportType));

        exerciseData = new SportDataDao();
        // The record starts with the start date and time and today's calendar date; duration and
        // figures are filled in as the workout runs.
        exerciseData.setStartDate(RemaxCalendarUtil.getCalendarAndTime());
        exerciseData.setCalendar(RemaxCalendarUtil.getCalendar());
        exerciseData.setSportsType(sportType);

        // Start goes to the watch before counting begins; with no connection it is skipped.
        setDeviceOperator(1);
        // a JX watch shows its own countdown, otherwise "3 2 1" runs here before counting starts
        int delay;
        if (isConnected() && DevicePlatform.getInstance().isJXPlatform()) {
            // The first tick then comes after one second instead of three.
            delay = 1;
        } else {
            delay = 3;
            binding.rlCount.setVisibility(View.VISIBLE);
            // The circular reveal needs the view's size, so the animation waits for the first
            // layout.
            binding.rlCount.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (!isLoadFinish) {
                    isLoadFinish = true;
                    animStartShow();
                }
            });
        }
        initLongClickEvent();

        // The first tick comes after delay seconds, then one every second; ticks are handled on
        // the main thread, where the views and the state are also changed.
        compositeDisposable.add(Flowable.interval(delay, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // paused (2), finished (4) and destroyed screens do not count
                    if (workoutState == 2 || workoutState == 4 || isOnDestroy) {
                        return;
                    }
                    duration++;
                    exerciseData.setDuration(duration);
                    if (exerciseData.getDistance() > 0) {
                        // Seconds per kilometre: 600 s over 2000 m gives 600 / 2 = 300.
                        exerciseData.setPace(exerciseData.getDuration() / (exerciseData.getDistance() / 1000.0f));
                        // With 2000 m after 600 s this is 2000 * 10 / 600 ≈ 33.3; it is sent to
                        // the watch x 100.
                        exerciseData.setVerSpeed(exerciseData.getDistance() * 10 / duration);
                    }
                    // Samples are taken at counted seconds 5, 10, 15 and so on.
                    if (duration % SAMPLE_SECONDS == 0) {
                        addSample();
                    }
                    updateShowItem();
                    // Sent each counted second, so the watch shows the phone's duration.
                    setWorkoutRealTimeData();
                }));
    }

    /** One sample of the last SAMPLE_SECONDS seconds for the workout's charts. */
    private void addSample() {
        RecordDetailDataDao detail = new RecordDetailDataDao();
        // Derived from the start date and the sample's index in the list.
        detail.setId(exerciseData.getStartDate() + mRecordDetailDataList.size());
        // The parent id ties each sample to the workout through its start date.
        detail.setParentId(Long.valueOf(exerciseData.getStartDate()));
        detail.setTime(RemaxCalendarUtil.getCalendarAndTime());
        detail.setHeartRate(exerciseData.getHeart());
        detail.setStepFrequency(exerciseData.getFrequency());
        // An average over the whole workout, not the last five seconds: 300 kcal after 600 s gives
        // (int) (5 * 300 / 600) = 2.
        detail.setCalorie((int) (SAMPLE_SECONDS * exerciseData.getCalories() / duration));
        detail.setPace(exerciseData.getPace());
        mRecordDetailDataList.add(detail);
    }

    /** type: 1 start, 2 pause, 3 continue, 4 finish; the goal travels with it. */
    private void setDeviceOperator(int type) {
        // No watch connected means nothing is sent; setWorkoutRealTimeData does the same.
        if (!isConnected()) {
            return;
        }
        DeviceOperatorConfig deviceOperatorConfig = new DeviceOperatorConfig();
        deviceOperatorConfig.setOperatorType(type);
        // The sport type is always 1; the actual sport travels as the workout type.
        deviceOperatorConfig.setSportType(1);
        deviceOperatorConfig.setWorkoutType(sportType);
        // Each operator command carries the current time in Unix seconds.
        deviceOperatorConfig.setStartTime((int) (System.currentTimeMillis() / 1000));
        if (isfromTarget) {
            // km x 1000, kcal x 1000, seconds as stored
            switch (targetType) {
                case 0:
                    deviceOperatorConfig.setDistance((int) (mSPUtil.getDistanceTarget() * 1000));
                    break;
                case 1:
                    deviceOperatorConfig.setDuration(mSPUtil.getDurationTarget());
                    break;
                case 2:
                    deviceOperatorConfig.setCalorie(mSPUtil.getCaloriesTarget() * 1000);
                    break;
            }
        }
        mPresenter.setDeviceOperator(deviceOperatorConfig);
    }

    /** The phone's figures for the watch's screen (distance x 10, calories x 1000). */
    private void setWorkoutRealTimeData() {
        if (!isConnected()) {
            return;
        }
        WorkoutRealTimeData workoutRealTimeData = new WorkoutRealTimeData();
        workoutRealTimeData.setWorkoutDuration(duration);
        workoutRealTimeData.setDistance((int) (exerciseData.getDistance() * 10));
        // Pace and average pace are the same overall figure, the only pace kept here.
        workoutRealTimeData.setPace((int) exerciseData.getPace());
        workoutRealTimeData.setAvgPace((int) exerciseData.getPace());
        // Kept as float kcal on the phone and scaled back for the watch: 12.5 kcal becomes 12500.
        workoutRealTimeData.setCalorie((int) (exerciseData.getCalories() * 1000));
        workoutRealTimeData.setSteps(exerciseData.getStep());
        workoutRealTimeData.setSpeedNew((int) (exerciseData.getVerSpeed() * 100));
        // Rise and descent are sent as zero.
        workoutRealTimeData.setTotalRise(0);
        workoutRealTimeData.setTotalDescend(0);
        workoutRealTimeData.setAerobicEffect(aerobicEffect);
        workoutRealTimeData.setAnaerobicEffect(anaerobicEffect);
        workoutRealTimeData.setFatPercent(fatPercent);
        workoutRealTimeData.setFatCalorie(fatCalorie);
        mPresenter.setWorkoutRealTimeData(workoutRealTimeData);
    }

    /** The watch's live figures (relayed by the service). */
    @Subscribe
    public void onWorkoutRealTimeDataReport(WorkoutRealTimeDataReport report) {
        UteLog.i(TAG, "实时数据 = " + new Gson().toJson(report));
        // These fields are overwritten by each report; the tick copies them into samples and
        // slots.
        exerciseData.setStep(report.getStep());
        exerciseData.setHeart(report.getHeartRate());
        exerciseData.setFrequency(report.getCadence());
        exerciseData.setTotalRiseHeight(report.getTotalRise());
        exerciseData.setTotalDropHeight(report.getTotalDescend());
        // the watch counts calories x 1000
        exerciseData.setCalories(report.getCalorie() / 1000f);
        aerobicEffect = report.getAerobicEffect();
        anaerobicEffect = report.getAnaerobicEffect();
        fatPercent = report.getFatPercent();
        fatCalorie = report.getFatCalorie();
        // a zero stride keeps the last one; the stride is in cm
        if (report.getStride() != 0) {
            exerciseData.setStride(report.getStride());
        }
        // Distance in metres: 1000 steps at a 75 cm stride gives 1000 * 75 / 100 = 750. Without a
        // stride or steps the last distance, 0 at first, stays.
        if (exerciseData.getStride() > 0 && exerciseData.getStep() > 0) {
            exerciseData.setDistance(exerciseData.getStep() * exerciseData.getStride() / 100f);
        }
        // The presenter gets each heart rate; doBroadcastHR is the view callback that leads to the
        // heart-rate prompt.
        mPresenter.isBroadcastHr(report.getHeartRate());
    }

    /** Pause, continue or finish done on the watch. */
    @Subscribe
    public void onDeviceOperatorReport(DeviceOperatorReport deviceOperatorReport) {
        int operatorType = deviceOperatorReport.getOperatorType();
        UteLog.i(TAG, "设备主动上报执行状态 = " + operatorType);
        // A report equal to the current state changes nothing, so the screen and the voice prompt
        // do not repeat.
        if (operatorType != workoutState) {
            // Set at once, so the tick stops or resumes counting even before the handler has run.
            workoutState = operatorType;
            Message message = new Message();
            message.what = UPDATE_SPORT_SWITCH_STATUS_MSG;
            message.arg1 = operatorType;
            // The screen change goes through the main-thread handler, since EventBus delivers on
            // the thread that posts by default.
            mHandler.sendMessage(message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes straight away, so a field picked in RemaxSportItemSelectActivity shows without
        // waiting for the next tick.
        updateShowItem();
    }

    /** Back is swallowed: the workout ends only with the finish button or on the watch. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initLongClickEvent() {
        // Completing the long press on the unlock button brings the controls back.
        binding.include.customUnLock.setCircleColor(getResources().getColor(R.color.setting_bg_color), getResources().getColor(R.color.white));
        binding.include.customUnLock.setOnFinishListener(new RemaxLongPressToFinishButton.OnFinishListener() {
            @Override
            public void onFinish() {
                binding.include.llOper.setVisibility(View.VISIBLE);
                binding.include.rlUnlock.setVisibility(View.GONE);
                isLockState = false;
            }

            @Override
            public void onLongPressTip(boolean bLongPress) {
                if (bLongPress) {
                    // When the button reports true, a "long press" toast is posted through the
                    // handler.
                    mHandler.sendEmptyMessage(SHOW_LONGPRESS_TIP);
                }
            }
        });
        binding.include.longPress.setOnFinishListener(new RemaxLongPressToFinishButton.OnFinishListener() {
            @Override
            public void onFinish() {
                // Under MIN_SAVE_SECONDS the dialog warns, and its confirm ends the workout
                // without saving (type 1).
                if (isWorthSaving()) {
                    showFinishDialog(getString(R.string.complete_this_exercise), 2);
                } else {
                    showFinishDialog(getString(R.string.running_distance_is_too_short), 1);
                }
            }

            @Override
            public void onLongPressTip(boolean bLongPress) {
                if (bLongPress) {
                    mHandler.sendEmptyMessage(SHOW_LONGPRESS_TIP);
                }
            }
        });
    }

    private boolean isWorthSaving() {
        return exerciseData.getDuration() >= MIN_SAVE_SECONDS;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_SPORT_SWITCH_STATUS_MSG:
                    switch (msg.arg1) {
                        case 1:
                        // Start and continue both show the running controls.
                        case 3:
                            sportStart();
                            break;
                        case 2:
                            sportPause();
                            break;
                        case 4:
                            sportFinish();
                            break;
                    }
                    break;
                case SEND_FINISH_MSG:
                    // Reached 500 ms after finishSportsVoice, so the finish prompt can begin
                    // before the screen closes.
                    finish();
                    break;
                case SHOW_LONGPRESS_TIP:
                    Toast.makeText(mContext, RemaxStringUtil.getInstance().getStringResources(R.string.long_press), Toast.LENGTH_SHORT).show();
                    break;
                case HR_BROADCAST_MSG:
                    broadcastHr();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlSetting) {
            startActivity(new Intent(this, RemaxHeartAlarmActivity.class));
        } else if (id == R.id.llLeft) {
            // Resumes on the phone first, then tells the watch to continue (3); pause below does
            // the same with 2.
            sportStart();
            setDeviceOperator(3);
        } else if (id == R.id.llCenter) {
            sportPause();
            setDeviceOperator(2);
        } else if (id == R.id.rlLock) {
            // Locking is refused once the finish prompt has started.
            if (isFinishState) return;
            binding.include.llOper.setVisibility(View.GONE);
            binding.include.rlUnlock.setVisibility(View.VISIBLE);
            isLockState = true;
        } else if (id == R.id.itemMainView) {
            selectItem(binding.itemMainView, mSPUtil.getMainItem(sportType) + "_0");
        } else if (id == R.id.itemOne) {
            selectItem(binding.itemOne, mSPUtil.getFirstShowItem(sportType) + "_1");
        } else if (id == R.id.itemTwo) {
            selectItem(binding.itemTwo, mSPUtil.getSecondItem(sportType) + "_2");
        } else if (id == R.id.itemThr) {
            selectItem(binding.itemThr, mSPUtil.getThirdItem(sportType) + "_3");
        } else if (id == R.id.itemFou) {
            selectItem(binding.itemFou, mSPUtil.getFourthItem(sportType) + "_4");
        }
    }

    /** Opens the field picker for a slot ("item_slot", e.g. "3_0"). */
    private void selectItem(RemaxItemSelectorView view, String itemType) {
        // Locked or finished screens do not open the picker.
        if (isLockState || isFinishState) return;
        if (RemaxSportUtil.isClickTooFast()) return;
        Intent intent = new Intent(getApplicationContext(), RemaxSportItemSelectActivity.class);
        intent.putExtra("key_sport_type", sportType);
        intent.putExtra("key_sport_item_value", view.getTxtValue().getText().toString());
        intent.putExtra("key_sport_item_type", itemType);
        // The shared element name "share" matches the transition name the picker gives its value
        // view.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this, view.getTxtValue(), "share").toBundle());
    }

    /** Type 2 saves before ending, type 1 ends without saving. */
    private void showFinishDialog(String content, final int type) {
        // One dialog is reused; if it is already showing it is dismissed and shown again with the
        // new text.
        if (mSportStatusDialog == null) {
            mSportStatusDialog = new RemaxNoTitleDoubleDialog(this);
        }
        if (mSportStatusDialog.isShowing()) {
            mSportStatusDialog.dismiss();
        }
        mSportStatusDialog.show();
        mSportStatusDialog.setPositiveButton(RemaxStringUtil.getInstance().getStringResources(R.string.txt_hao), (dialog, which) -> {
            // stops the timer first, so the figures saved do not change any more
            workoutState = 4;
            // Type 1 skips saving but still tells the watch to finish and closes the screen.
            if (type == 2) {
                saveSportData();
            }
            // The finish goes to the watch after saving, so the saved figures are the ones the
            // tick left.
            setDeviceOperator(4);
            dialog.dismiss();
            finishSportsVoice();
        });
        mSportStatusDialog.setNegativeButton(RemaxStringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> dialog.dismiss());
        mSportStatusDialog.setComment1(content);
    }

    private void sportPause() {
        binding.include.llCenter.setVisibility(View.GONE);
        binding.include.llLeft.setVisibility(View.VISIBLE);
        binding.include.llRight.setVisibility(View.VISIBLE);
        // State 2 makes the tick skip counting.
        workoutState = 2;
        playStateVoice(R.raw.sport_pause, R.raw.sport_pause_en);
    }

    private void sportStart() {
        // After the finish prompt, neither a watch report nor a tap restarts the workout.
        if (isFinishState) return;
        // A continue, from the watch or a tap, closes a finish question left open.
        if (mSportStatusDialog != null) {
            mSportStatusDialog.dismiss();
        }
        binding.include.llCenter.setVisibility(View.VISIBLE);
        binding.include.llLeft.setVisibility(View.GONE);
        binding.include.llRight.setVisibility(View.GONE);
        binding.include.rlLock.setVisibility(View.VISIBLE);
        binding.include.rlSetting.setVisibility(View.VISIBLE);
        workoutState = 1;
        playStateVoice(R.raw.sport_continue, R.raw.sport_continue_en);
    }

    /** Finished on the watch: saved without asking when worth keeping. */
    private void sportFinish() {
        // Under MIN_SAVE_SECONDS the workout is dropped; the tick has already stopped because the
        // report set state 4.
        if (isWorthSaving()) {
            saveSportData();
        }
        finishSportsVoice();
    }

    private void saveSportData() {
        // End is start plus counted seconds, so pauses are left out: a 10:00:00 start with 1800
        // counted seconds ends at 10:30:00.
        exerciseData.setEndDate(RemaxCalendarUtil.getCalendarTimeSecondAdd(exerciseData.getStartDate(), exerciseData.getDuration()));
        UteLog.i(TAG, "saveSportData=" + new Gson().toJson(exerciseData));
        // ExerciseFinish is posted on EventBus for other screens before the data is handed to the
        // presenter.
        EventBus.getDefault().post(new ExerciseFinish());
        List<SportDataDao> list = new ArrayList<>();
        list.add(exerciseData);
        mPresenter.saveSportData(list, mRecordDetailDataList, null);
        // The handed-over list is not touched again; later samples would go to this new list.
        mRecordDetailDataList = new ArrayList<>();
    }

    private void finishSportsVoice() {
        playStateVoice(R.raw.sport_finish, R.raw.sport_finish_en);
        // Set before the delayed close, so taps in the last 500 ms are ignored.
        isFinishState = true;
        // a moment for the prompt before the screen closes
        mHandler.sendEmptyMessageDelayed(SEND_FINISH_MSG, 500);
    }

    /** The Chinese or English prompt of a state change, when voice prompts are on. */
    private void playStateVoice(int rawZh, int rawEn) {
        if (!mSPUtil.getSportVoicePlaySwitch()) {
            return;
        }
        // A language containing "zh" plays the Chinese prompt; any other language plays the
        // English one.
        String language = getResources().getConfiguration().locale.getLanguage();
        playSingleVoice(language.contains("zh") ? rawZh : rawEn);
    }

    private void updateShowItem() {
        // Fetched on every call, since index 0 may be replaced with the mile label.
        String[] showItemTypes = RemaxStringUtil.getInstance().getStringArray(R.array.showItems);
        if (!mSPUtil.isKmType()) {
            showItemTypes[0] = getString(R.string.length_unit_mile);
        }
        int main = mSPUtil.getMainItem(sportType);
        int first = mSPUtil.getFirstShowItem(sportType);
        int second = mSPUtil.getSecondItem(sportType);
        int third = mSPUtil.getThirdItem(sportType);
        int fourth = mSPUtil.getFourthItem(sportType);
        // Each slot's stored field number picks both the label and the value that
        // RemaxUtils.getItemValue reads from the record.
        binding.itemMainView.setTextLabel(showItemTypes[main]);
        binding.itemMainView.setValue(RemaxUtils.getItemValue(exerciseData, main));
        binding.itemOne.setTextLabel(showItemTypes[first]);
        binding.itemOne.setValue(RemaxUtils.getItemValue(exerciseData, first));
        binding.itemTwo.setTextLabel(showItemTypes[second]);
        binding.itemTwo.setValue(RemaxUtils.getItemValue(exerciseData, second));
        binding.itemThr.setTextLabel(showItemTypes[third]);
        binding.itemThr.setValue(RemaxUtils.getItemValue(exerciseData, third));
        binding.itemFou.setTextLabel(showItemTypes[fourth]);
        binding.itemFou.setValue(RemaxUtils.getItemValue(exerciseData, fourth));

        if (isfromTarget) {
            binding.llHaveGoal.setVisibility(View.VISIBLE);
            int percent;
            if (targetType == 0) {
                float km = mSPUtil.getDistanceTarget();
                if (mSPUtil.isKmType()) {
                    binding.txtGoals.setText(km + getString(R.string.length_unit_kilometer));
                } else {
                    binding.txtGoals.setText(RemaxUtils.formatSimpleData(RemaxUtils.km2yl(km)) + getString(R.string.length_unit_mile));
                }
                // Metres against a km goal: 2500 m of a 5 km goal gives 2500 / 50 = 50%. A zero
                // goal gives 0 instead of dividing by zero.
                percent = km > 0 ? (int) (exerciseData.getDistance() / (km * 10f)) : 0;
            } else if (targetType == 2) {
                int kcal = mSPUtil.getCaloriesTarget();
                binding.txtGoals.setText(kcal + getString(R.string.length_unit_kcal));
                // 150 kcal of a 300 kcal goal gives 50%.
                percent = kcal > 0 ? (int) (exerciseData.getCalories() * 100f / kcal) : 0;
            } else {
                // Target type 1, and any type other than 0 and 2, is treated as a duration goal.
                int seconds = mSPUtil.getDurationTarget();
                binding.txtGoals.setText(RemaxUtils.secToDetailHMS(seconds));
                // 900 counted seconds of an 1800 s goal gives 50%.
                percent = seconds > 0 ? (int) (100f * exerciseData.getDuration() / seconds) : 0;
            }
            // The text can pass 100% while the bar stops at 100.
            binding.txtFinishProgress.setText(percent + "%");
            binding.targetProgress.setProgress(Math.min(percent, 100));
            Drawable progressDrawable = getResources().getDrawable(R.drawable.remax_sport_target_progressbar_color);
            binding.targetProgress.setProgressDrawable(progressDrawable);
        } else {
            binding.llHaveGoal.setVisibility(View.INVISIBLE);
        }
    }

    /** The circle opens, "3 2 1" counts down (spoken when voice prompts are on), the circle closes. */
    private void animStartShow() {
        View myView = binding.rlCount;
        // Centre of the reveal from the extras; without them it opens from the top-left corner.
        int x = getIntent().getIntExtra("x", 0);
        int y = getIntent().getIntExtra("y", 0);
        // A radius of the larger side, so the circle grows until the overlay is fully visible.
        Animator anim = ViewAnimationUtils.createCircularReveal(myView, x, y, 0, Math.max(myView.getWidth(), myView.getHeight()));
        myView.setVisibility(View.VISIBLE);
        anim.setDuration(500).start();
        compositeDisposable.add(RemaxRxCountDown.countdown(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    // Only counts above zero are shown and spoken; counts 3 and 2 get their own
                    // prompt, any other count the "1" prompt.
                    if (count > 0) {
                        binding.txtCountDown.setText(String.valueOf(count));
                        if (count == 3) {
                            playStateVoice(R.raw.sport_sound_num3, R.raw.sport_sound_num3_en);
                        } else if (count == 2) {
                            playStateVoice(R.raw.sport_sound_num2, R.raw.sport_sound_num2_en);
                        } else {
                            playStateVoice(R.raw.sport_sound_num1, R.raw.sport_sound_num1_en);
                        }
                    }
                }, e -> UteLog.e(TAG, "countdown " + e), () -> {
                    // On completion the circle shrinks back and the overlay is hidden when the
                    // animation ends. The tick runs on its own three-second delay, not on this
                    // completion.
                    Animator hide = ViewAnimationUtils.createCircularReveal(myView, x, y, Math.max(myView.getWidth(), myView.getHeight()), 0);
                    hide.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            myView.setVisibility(View.GONE);
                        }
                    });
                    hide.start();
                }));
    }

    /** The one player of the screen's prompts, made on first use. */
    private void ensurePlayer() {
        // Made on first use, so onDestroy releases it only if a prompt was ever played.
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
            player.addListener(new RemaxSimpleExoPlayerListener());
        }
    }

    /** A newer prompt cuts off one still playing. */
    private void playSingleVoice(int rawId) {
        ensurePlayer();
        // Stopping with reset drops the old source before the new prompt is prepared.
        player.stop(true);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
        ConcatenatingMediaSource source = new ConcatenatingMediaSource();
        source.addMediaSource(mVoiceUtil.extractorMediaSource(dataSourceFactory, rawId));
        player.prepare(source);
        player.setPlayWhenReady(true);
    }

    @Override
    public void doBroadcastHR() {
        mHandler.sendEmptyMessage(HR_BROADCAST_MSG);
    }

    /** "Heart rate too fast", once. */
    private void broadcastHr() {
        // Static flag of the listener class, cleared before this prompt starts.
        RemaxSimpleExoPlayerListener.isPlayerEnd = false;
        ensurePlayer();
        String language = getResources().getConfiguration().locale.getLanguage();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), "UcyPro"));
        List<MediaSource> mediaSources = new ArrayList<>();
        // A lead-in sound then the warning, played as one concatenated source.
        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory, R.raw.start_voice_play));
        mediaSources.add(mVoiceUtil.extractorMediaSource(dataSourceFactory,
                language.contains("zh") ? R.raw.heartrate_too_fast : R.raw.heartrate_too_fast_en));
        ConcatenatingMediaSource source = new ConcatenatingMediaSource();
        source.addMediaSources(mediaSources);
        player.prepare(source);
        // Repeat off, so the warning plays through once.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        // a tick still queued is ignored
        isOnDestroy = true;
        // Disposes the tick and the countdown subscriptions.
        compositeDisposable.clear();
        // Drops queued messages, such as the delayed finish and the hint toasts, so none runs
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
        }
        // Gives up the audio focus held for the prompts through the shared helper.
        RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();
        super.onDestroy();
    }
}
