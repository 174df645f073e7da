/*
 * A settings screen for sport voice prompts. It reads every switch from SPDao preferences, shows
 * them on checkable rows, and writes each change straight back to SPDao. The master voice switch
 * locks the dependent rows: when it is off they show unchecked and cannot be clicked, but their
 * stored values are kept, and turning it back on restores them from SPDao. The heart-rate warning
 * switch turns on only through a dialog, and each change is reported to the presenter. The listen
 * button fills exerciseData with random sample values and calls voicePlay, which queues voice
 * clips (Chinese when the locale language contains "zh", English otherwise) on a player that is
 * created on first use and released in onDestroy.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.view.View;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.databinding.ActivitySportSettingBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.RemaxSportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.RemaxSportSettingActivityPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.customview.dialog.RemaxHeartAlarmSetDialog;
import com.yc.gloryfitpro.ui.customview.sport.RemaxBobaoPinlvSetDialog;
import com.yc.gloryfitpro.ui.view.main.sport.SportSettingActivityView;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.sport.RemaxAudioManagerUtil;
import com.yc.gloryfitpro.utils.sport.RemaxSimpleExoPlayerListener;
import com.yc.gloryfitpro.utils.sport.RemaxVoiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RemaxSportSettingActivity extends RemaxBaseActivity<ActivitySportSettingBinding, RemaxSportSettingActivityPresenter> implements SportSettingActivityView {

    private static final String TAG = "SportSettingActivity--";
    /**
     * Created on the first voicePlay and reused by every later one; each prepare call replaces the
     * queued clips.
     */
    private SimpleExoPlayer player;

    /**
     * Sample values for the preview. They stay at the object's defaults until the listen click
     * fills them, and voicePlay reads them.
     */
    private SportDataDao exerciseData = new SportDataDao();
    /**
     * Set in init before any click can reach voicePlay; it turns raw resources and digit strings
     * into playable media sources.
     */
    private RemaxVoiceUtil mVoiceUtil;

    @Override
    public void init() {
        // These are the view IDs that onClick switches on; the checkable rows use their own
        // listeners below instead.
        addClickListener(new int[]{
                R.id.rlHeartYujing,
                R.id.heartYuSwitch,
                R.id.heartSwitch,
                R.id.rlPinlv,
                R.id.txtListen
        });

        binding.toolbar.setOnLeftIconClickEvent(v -> finish());

        // Logged only for diagnosis; the extra defaults to 0 when the intent lacks it.
        UteLog.i(TAG, "自定义目标类型 =" + getIntent().getIntExtra("key_sport_target_edit_type", 0));

        mVoiceUtil = RemaxVoiceUtil.getInstance(getApplicationContext());

        // The label and both heart icons are drawn from stored values before any listener is
        // attached.
        getBobaoValue();
        updateHeartAlarmStatus();
        updateHeartSwitchStatus();
        binding.yuyinItemView.setChecked(SPDao.getInstance().getSportVoicePlaySwitch());
        // The master switch is saved first, so changeOtherCheck reads current values when it
        // restores the dependent rows.
        binding.yuyinItemView.setOnCheckItemClick(check -> {
            binding.yuyinItemView.setChecked(check);
            SPDao.getInstance().setSportVoicePlaySwitch(check);
            changeOtherCheck(check);
        });

        binding.lineJuli.setChecked(SPDao.getInstance().getSportVoicePlayDistanceSwitch());
        // The row saves without checking the master switch, because changeOtherCheck makes it
        // unclickable while the master is off.
        binding.lineJuli.setOnCheckItemClick(check -> {
            binding.lineJuli.setChecked(check);
            SPDao.getInstance().setSportVoicePlayDistanceSwitch(check);
        });
        binding.lineShichang.setChecked(SPDao.getInstance().getSportVoicePlayDurationSwitch());
        binding.lineShichang.setOnCheckItemClick(check -> {
            binding.lineShichang.setChecked(check);
            SPDao.getInstance().setSportVoicePlayDurationSwitch(check);
        });
        binding.lineAvgPeisu.setChecked(SPDao.getInstance().getSportVoicePlayPaceSwitch());
        binding.lineAvgPeisu.setOnCheckItemClick(check -> {
            binding.lineAvgPeisu.setChecked(check);
            SPDao.getInstance().setSportVoicePlayPaceSwitch(check);
        });

        // The pace row is hidden for non-Chinese locales, which matches voicePlay: its English
        // branch has no pace segment.
        if (!getResources().getConfiguration().locale.getLanguage().contains("zh")) {
            binding.lineAvgPeisu.setVisibility(View.GONE);
        }

        // Runs after all rows are bound. If the stored master switch is off, rows that loaded as
        // checked are shown unchecked and locked, while their stored values stay as they are.
        changeOtherCheck(SPDao.getInstance().getSportVoicePlaySwitch());
    }

    @Override
    public RemaxSportSettingActivityPresenter getPresenter() {
        // Each call builds a new presenter on its own model instance.
        return new RemaxSportSettingActivityPresenter(new RemaxSportModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtListen:
                // Sample ranges: pace is 0–4 plus a fraction, so it lies in [0, 5); duration is
                // 1400–1499; distance is 5000–5999; heart rate is the stored warning value plus
                // 0–9, so it stays above zero whenever that value is positive.
                Random mRandom = new Random();
                exerciseData.setPace(mRandom.nextInt(5) + mRandom.nextFloat());
                exerciseData.setDuration(mRandom.nextInt(100) + 1400);
                exerciseData.setDistance(mRandom.nextInt(1000) + 5000);
                exerciseData.setHeart(mRandom.nextInt(10) + SPDao.getInstance().getHeartRateWarnValue());

                // Passing false makes voicePlay obey the stored switches, so nothing plays while
                // the master switch is off.
                voicePlay(false);
                break;
            case R.id.rlPinlv:
                // onOk ignores type and value and just redraws the label from SPDao through
                // getBobaoValue.
                new RemaxBobaoPinlvSetDialog(this, new RemaxBobaoPinlvSetDialog.OnSelectItemValue() {
                    @Override
                    public void onOk(int type, int value) {
                        getBobaoValue();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.rlHeartYujing:
                showAlarmDialogRemax();
                break;
            case R.id.heartYuSwitch:
                // Turning the warning off needs no confirmation. Turning it on goes through the
                // dialog, which sets the switch only from onOk, so a cancel leaves it off.
                if (SPDao.getInstance().getHeartRateWarnSwitch()) {
                    SPDao.getInstance().setHeartRateWarnSwitch(false);
                    updateHeartAlarmStatus();
                    mPresenter.setHeartRateZone(false);
                } else {
                    showAlarmDialogRemax();
                }
                break;
            case R.id.heartSwitch:
                // This flips the stored heart-rate voice flag. It is not gated by the master
                // switch here, because changeOtherCheck makes heartSwitch unclickable while the
                // master is off.
                SPDao.getInstance().setSportVoicePlayHeartRateSwitch(!SPDao.getInstance().getSportVoicePlayHeartRateSwitch());
                updateHeartSwitchStatus();
                break;
        }
    }


    /**
     *   根据语音播报总开关关闭或恢复其他播报选项
     */
    private void changeOtherCheck(boolean b) {
        // When b is false, the rows are only shown unchecked and SPDao is left untouched, which is
        // what lets the else branch restore them later.
        if (!b) {
            binding.lineJuli.setChecked(b);
            binding.lineShichang.setChecked(b);
            binding.lineAvgPeisu.setChecked(b);
            binding.heartSwitch.setBackgroundResource(R.drawable.ivclose);
        }
        else {
            binding.lineJuli.setChecked(SPDao.getInstance().getSportVoicePlayDistanceSwitch());
            binding.lineShichang.setChecked(SPDao.getInstance().getSportVoicePlayDurationSwitch());
            binding.lineAvgPeisu.setChecked(SPDao.getInstance().getSportVoicePlayPaceSwitch());
            // Redraws both heart icons from SPDao, because the false branch forced heartSwitch to
            // the closed image.
            updateHeartSwitchStatus();
            updateHeartAlarmStatus();
        }

        // Only these five views follow the master switch. heartYuSwitch and rlHeartYujing stay
        // clickable, so the heart warning can still be changed while voice is off.
        binding.lineJuli.setClickable(b);
        binding.lineShichang.setClickable(b);
        binding.lineAvgPeisu.setClickable(b);
        binding.rlPinlv.setClickable(b);
        binding.heartSwitch.setClickable(b);
    }


    /**
     * 显示设置心率报警弹出框
     */
    private void showAlarmDialogRemax() {
        // onOk ignores the chosen value. It only enables the warning, redraws its icon and tells
        // the presenter the zone is on.
        new RemaxHeartAlarmSetDialog(this, new RemaxHeartAlarmSetDialog.OnSelectItemValue() {
            @Override
            public void onOk(int value) {
                SPDao.getInstance().setHeartRateWarnSwitch(true);
                updateHeartAlarmStatus();
                mPresenter.setHeartRateZone(true);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Shows the stored heart-rate warning flag as the open or closed image on heartYuSwitch.
     */
    void updateHeartAlarmStatus(){
        if (SPDao.getInstance().getHeartRateWarnSwitch()) {
            binding.heartYuSwitch.setBackgroundResource(R.drawable.ivopen);
        }
        else {
            binding.heartYuSwitch.setBackgroundResource(R.drawable.ivclose);
        }
    }

    /**
     * Shows the stored heart-rate voice flag as the open or closed image on heartSwitch.
     */
    void updateHeartSwitchStatus(){
        if (SPDao.getInstance().getSportVoicePlayHeartRateSwitch()) {
            binding.heartSwitch.setBackgroundResource(R.drawable.ivopen);
        }
        else {
            binding.heartSwitch.setBackgroundResource(R.drawable.ivclose);
        }
    }


    void getBobaoValue() {
        // Frequency type 0 shows the stored distance value with a kilometre or mile unit, chosen
        // by isKmType; any other type shows the stored duration value in minutes.
        if (SPDao.getInstance().getSportVoicePlayFrequencyType() == 0) {
            if (SPDao.getInstance().isKmType()){
                binding.txtBoBaoValue.setText(SPDao.getInstance().getSportVoicePlayDistanceValue() + getString(R.string.length_unit_kilometer));
            }
            else {
                binding.txtBoBaoValue.setText(SPDao.getInstance().getSportVoicePlayDistanceValue() + getString(R.string.length_unit_mile));
            }
        } else {
            binding.txtBoBaoValue.setText(SPDao.getInstance().getSportVoicePlayDurationValue() + getString(R.string.time_unit_minute_f));
        }
    }

    /**
     * 语音播报
     */
    private void voicePlay(boolean isSound) {

        String language = getResources().getConfiguration().locale.getLanguage(); //获取手机语言

        // Returns unless isSound is true or the master switch is on. With isSound true, every
        // segment is included whatever its own switch says, though heart rate still needs
        // isSupportHeartFunction.
        if (!(isSound || SPDao.getInstance().getSportVoicePlaySwitch())) {
            return;
        }

        if (language.contains("zh")) {
            // The player is created lazily and reused; its listener is attached only once, at
            // creation.
            if (player == null) {
                player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                player.addListener(new RemaxSimpleExoPlayerListener());
            }
            DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(),
                    Util.getUserAgent(getApplicationContext(), "UcyPro"));
            // Clips are appended in the order they will be spoken: opening, distance, duration,
            // pace, heart rate.
            List<MediaSource> mediaSources = new ArrayList<>();
            //开始
            if (isSound || SPDao.getInstance().getSportVoicePlayDistanceSwitch()
                    || SPDao.getInstance().getSportVoicePlayDurationSwitch()
                    || (SPDao.getInstance().getSportVoicePlayHeartRateSwitch() && SPDao.getInstance().isSupportHeartFunction())) {
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.start_voice_play));
            }

            //语音播报--距离
            if (isSound || SPDao.getInstance().getSportVoicePlayDistanceSwitch()) {
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.sport_run_for));

                //距离
                List<MediaSource> msList = mVoiceUtil.getDigitMediaSource(mediaDataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000f));
                mediaSources.addAll(msList);

                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.kilometer));
            }


            //语音播报--时长
            if (isSound || SPDao.getInstance().getSportVoicePlayDurationSwitch()) {
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.spend_time));

                //发音时长规则
                //大于1个小时：以“小时”为单位
                //大于1分钟：以“分钟”为单位
                //大于1秒钟：以“秒钟”为单位
                //例如：二十二分钟五十九秒
                if (exerciseData.getDuration() > 60 * 60) {//大于1小时
                    mediaSources.addAll(mVoiceUtil.getDigitMediaSource(mediaDataSourceFactory, exerciseData.getDuration() / (60 * 60) + ""));
                    mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.hour));
                }
                //分钟
                mediaSources.addAll(mVoiceUtil.getDigitMediaSource(mediaDataSourceFactory, (exerciseData.getDuration() % (60 * 60)) / 60 + ""));
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.minute));

                //秒
                mediaSources.addAll(mVoiceUtil.getDigitMediaSource(mediaDataSourceFactory, exerciseData.getDuration() % (60) + ""));
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.second));
            }

            //语音播报--平均配速
            if (isSound || SPDao.getInstance().getSportVoicePlayPaceSwitch()) {
                //平均配速
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.averagespeed_pace));

                String distanceValue = RemaxUtils.formatSimpleData(exerciseData.getPace());
                // The formatted pace must contain a '.' with digits on both sides, or the index
                // access or the parse throws. The whole part becomes the spoken minutes.
                int avgPaceM = Integer.valueOf(distanceValue.split("\\.")[0]);
                int avgPaceSDuo = Integer.valueOf(distanceValue.split("\\.")[1]);

                //分钟
                List<MediaSource> msList2 = mVoiceUtil.getDigitMediaSource(mediaDataSourceFactory, avgPaceM + "");
                mediaSources.addAll(msList2);
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.minute));

                //小数部分转成秒
                String temp = String.valueOf(avgPaceSDuo / 100f * 60);
                int avgPaceS = (int) (Float.valueOf(temp) % 60);
                // Seconds under 10 get an extra zero clip, so 7 is spoken as "0" then "7".
                if (avgPaceS < 10) {
                    mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.num_0));
                }

                //秒
                List<MediaSource> msList3 = mVoiceUtil.getDigitMediaSource(mediaDataSourceFactory, avgPaceS + "");
                mediaSources.addAll(msList3);
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.second));
            }


            //语音播报--心率
            if (SPDao.getInstance().isSupportHeartFunction() && (isSound || SPDao.getInstance().getSportVoicePlayHeartRateSwitch())) {
                // Heart rate is spoken only when it is positive; no clip is added for zero or
                // negative values.
                if (exerciseData.getHeart() > 0) {
                    //心率
                    mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.heartrate));

                    List<MediaSource> msList4 = mVoiceUtil.getDigitMediaSource(mediaDataSourceFactory, exerciseData.getHeart() + "");
                    mediaSources.addAll(msList4);
                }
            }

            // Joins the clips into one queue, so prepare plays them back to back in list order.
            ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
            mediaSource.addMediaSources(mediaSources);

            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        } else {
            // The English branch always adds the opening clip, has no pace segment and uses the En
            // digit builder and _en resources. Otherwise its checks match the Chinese branch.
            if (player == null) {
                player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector());
                player.addListener(new RemaxSimpleExoPlayerListener());
            }

            DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(),
                    Util.getUserAgent(getApplicationContext(), "UcyPro"));
            List<MediaSource> mediaSources = new ArrayList<>();
            //开始
            mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.start_voice_play));
            //语音播报--距离
            if (isSound || SPDao.getInstance().getSportVoicePlayDistanceSwitch()) {
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.sport_walk_for_en));

                //距离
                List<MediaSource> msList = mVoiceUtil.getDigitMediaSourceEn(mediaDataSourceFactory, RemaxUtils.formatSimpleData(exerciseData.getDistance() / 1000f));
                mediaSources.addAll(msList);

                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.kilometer_en));
            }

            //语音播报--时长
            if (isSound || SPDao.getInstance().getSportVoicePlayDurationSwitch()) {
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.spend_time_en));

                //发音时长规则，例如：二十二分钟五十九秒
                if (exerciseData.getDuration() > 60 * 60) {//大于1小时
                    mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(mediaDataSourceFactory, exerciseData.getDuration() / (60 * 60) + ""));
                    mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.hour_en));
                }
                //分钟
                mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(mediaDataSourceFactory, (exerciseData.getDuration() % (60 * 60)) / 60 + ""));
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.minute_en));

                //秒
                mediaSources.addAll(mVoiceUtil.getDigitMediaSourceEn(mediaDataSourceFactory, exerciseData.getDuration() % (60) + ""));
                mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.second_en));
            }

            //语音播报--心率
            if (SPDao.getInstance().isSupportHeartFunction() && (isSound || SPDao.getInstance().getSportVoicePlayHeartRateSwitch())) {
                if (exerciseData.getHeart() > 0) {
                    //心率
                    mediaSources.add(mVoiceUtil.extractorMediaSource(mediaDataSourceFactory, R.raw.heartrate_en));

                    List<MediaSource> msList4 = mVoiceUtil.getDigitMediaSourceEn(mediaDataSourceFactory, exerciseData.getHeart() + "");
                    mediaSources.addAll(msList4);
                }
            }

            ConcatenatingMediaSource mediaSource = new ConcatenatingMediaSource();
            mediaSource.addMediaSources(mediaSources);

            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player if one was ever created and gives up audio focus when the screen
        // closes.
        super.onDestroy();

        if (player != null){
            player.release();
        }

        RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();
    }
}
