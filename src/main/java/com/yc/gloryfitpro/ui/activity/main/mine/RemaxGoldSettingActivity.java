/*
 * Shows and edits four daily goals: steps, calories, exercise minutes and distance, with distance
 * stored in metres. `init` wires the row clicks, shows or hides the calorie and distance rows,
 * fills every row from `SPDao`, and registers connection observers that only log. Tapping a row
 * opens a wheel dialog. On confirm, `sendTargetToBle` merges the picked value with the other
 * stored goals and hands all four to the presenter, but only while a device is connected. The
 * result arrives in `setMotionGoalResult`, which saves and shows only the changed goal on success.
 * Type codes 2 exercise time, 3 calories, 4 steps and 5 distance link the dialogs, the send step
 * and the result.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityGoalBinding;
import com.yc.gloryfitpro.entity.eventbus.NormalEvent;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxGoalSettingModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.RemaxGoalSettingPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCountSetDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxTargetDistanceDialog;
import com.yc.gloryfitpro.ui.view.main.mime.GoalSettingView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 目标设置
 */
public class RemaxGoldSettingActivity extends RemaxBaseActivity<ActivityGoalBinding, RemaxGoalSettingPresenter> implements GoalSettingView {

    private final String TAG = "GoldSettingActivity";

    /**
     * Guards against stacking dialogs: it is set just before a dialog is shown and cleared by its
     * confirm and cancel buttons, and every row branch in `onClick` returns early while it is
     * true.
     */
    private boolean isTaskDialogShow = false;

    @Override
    public RemaxGoalSettingPresenter getPresenter() {
        // Passes this activity as the `GoalSettingView`, so the loading, error and goal-result
        // methods below are the view side of this presenter.
        return new RemaxGoalSettingPresenter(new RemaxGoalSettingModelImpl(), this);
    }

    @Override
    public void init() {

        addClickListener(R.id.back,
                R.id.rl_step,
                R.id.rl_cal,
                R.id.rl_distance,
                R.id.rl_exercise_time);


        // Row visibility depends only on `RkSupportUtils`, so it is set before the values are
        // filled in.
        setItemVisibility();

        initViewValue();

        initObserveBleConnectState();
    }

    /**
     * Reads the four stored goals and writes them to their rows as plain integers, except
     * distance, which needs unit conversion.
     */
    private void initViewValue() {
        //步数
        int todayStepsTarget = SPDao.getInstance().getTodayStepsTarget();
        binding.tvStepValue.setText(String.valueOf(todayStepsTarget));

        //卡路里
        int todayCaloriesTarget = SPDao.getInstance().getTodayCaloriesTarget();
        binding.tvCalValue.setText(String.valueOf(todayCaloriesTarget));

        //运动时间
        int todayExerciseTimeTarget = SPDao.getInstance().getTodayExerciseTimeTarget();
        binding.tvExerciseTimeValue.setText(String.valueOf(todayExerciseTimeTarget));

        //距离
        int todayDistanceTarget = SPDao.getInstance().getTodayDistanceTarget();

        showSetDistanceView(todayDistanceTarget);
    }

    /**
     * Renders a distance given in metres in the unit chosen in `SPDao`; it is also used after a
     * successful save, so the row and the stored value stay in step.
     */
    private void showSetDistanceView(int todayDistanceTarget) {
        boolean kmType = SPDao.getInstance().isKmType();
        if (kmType) {
            // Integer division truncates: 5500 m shows as 5 km, and anything under 1000 m would
            // show 0.
            int value = todayDistanceTarget / 1000;
            // Keeps the kilometre display at least 1, so 500 m shows as 1 km rather than 0.
            if (value <= 0) {
                value = 1;
            }
            binding.tvDistanceValue.setText(String.valueOf(value));
            binding.tvDistanceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kilometer));
        } else {
            // 5500 m becomes 5.5 km before the mile conversion; unlike the km branch, no minimum
            // of 1 is applied here.
            float milInterval = todayDistanceTarget / 1000F;
            float mil = UnitUtils.kmToMile2(milInterval);
            binding.tvDistanceValue.setText(String.valueOf(RemaxUtils.roundingToFloat(1, mil)));
            binding.tvDistanceUnit.setText(RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile));
        }
    }


    /**
     * 监听蓝牙连接状态
     */
    private void initObserveBleConnectState() {
        // Connection state changes are only logged here; they do not change the rows or the
        // dialogs.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer connectState) {
                UteLog.e(TAG, " 得到的数据 bleConnectState " + connectState);

            }
        });

        // The sync state is likewise only logged.
        appCommonViewModel.syncDataState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                UteLog.i(TAG, "首页 接收同步状态 "+code);

            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_step) {   // 步数目标
            // Each goal row first checks the dialog flag, so a second tap while a dialog is open
            // does nothing.
            if (isTaskDialogShow) return;
            CountSetInfo countSetInfo = new CountSetInfo();
            countSetInfo.setCount(SPDao.getInstance().getTodayStepsTarget());
            // Steps range from 1000 to 30000 in steps of 1000; the text-length limit of 5 matches
            // the five digits of 30000.
            countSetInfo.setMin(1000);
            countSetInfo.setMax(30000);
            countSetInfo.setScale(1000);
            countSetInfo.setMaxTextLength(5);
            countSetInfo.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps));
            showCountSetDialog(countSetInfo, 4);
        } else if (v.getId() == R.id.rl_cal) {  // 卡路里目标
            if (isTaskDialogShow) return;
            //卡路里
            CountSetInfo countSetInfo = new CountSetInfo();
            countSetInfo.setCount(SPDao.getInstance().getTodayCaloriesTarget());
            // Calories range from 50 to 1000 in steps of 50, so the longest value, 1000, fits the
            // length limit of 4.
            countSetInfo.setMin(50);
            countSetInfo.setMax(1000);
            countSetInfo.setScale(50);
            countSetInfo.setMaxTextLength(4);
            countSetInfo.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_kcal));
            showCountSetDialog(countSetInfo, 3);
        } else if (v.getId() == R.id.rl_distance) {
            if (isTaskDialogShow) return;
            showTargetDistanceDialog();
        } else if (v.getId() == R.id.rl_exercise_time) {
            if (isTaskDialogShow) return;
            //运动时间
            CountSetInfo countSetInfo = new CountSetInfo();
            countSetInfo.setCount(SPDao.getInstance().getTodayExerciseTimeTarget());
            // Exercise time ranges from 15 to 240 minutes in steps of 15, so 240 fits the length
            // limit of 3.
            countSetInfo.setMin(15);
            countSetInfo.setMax(240);
            countSetInfo.setScale(15);
            countSetInfo.setMaxTextLength(3);
            countSetInfo.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.time_unit_minute));
            showCountSetDialog(countSetInfo, 2);
        }
    }


    /**
     * Created lazily on the first `showLoadingRemax` and then reused by later show and dismiss
     * calls.
     */
    private RemaxCustomCardProgressDialog.Builder mGetAccountBalanceDialog;

    @Override
    public void dismissLoadingRemax() {
        // The dialog may never have been created, for example when loading was requested while the
        // activity was not resumed, so dismissing checks for null first.
        if (mGetAccountBalanceDialog != null) {
            mGetAccountBalanceDialog.dismissDialog();
        }
    }

    @Override
    public void showError(String error) {
        // An empty or null message skips the toast, but the `NormalEvent` is still posted.
        if (!TextUtils.isEmpty(error)) {
            RemaxToastUtils.showShort(this, error);
        }
        // Posted on every call, including the success and failure paths of `setMotionGoalResult`.
        EventBus.getDefault().post(new NormalEvent());
    }

    @Override
    public void showLoadingRemax() {
        // Shows nothing unless the activity is resumed, so a loading request arriving in the
        // background produces no dialog.
        if (isActivityResume) {
            if (mGetAccountBalanceDialog == null) {
                mGetAccountBalanceDialog = new RemaxCustomCardProgressDialog.Builder(this);
            }
            // A new dialog is created from the shared builder on each call, and its message is
            // cleared after showing.
            mGetAccountBalanceDialog.create().show();
            mGetAccountBalanceDialog.setMessage("");
        }
    }


    @Override
    public void setMotionGoalResult(boolean result, int type, int todayStepsTarget, int todayCaloriesTarget, int todayDistanceTarget, int todayExerciseTimeTarget) {
        // Only the goal named by `type` is written to the row and to `SPDao`; the other three
        // target arguments are ignored. On failure nothing is stored, so the rows keep their
        // previous values.
        if (result) {

            switch (type) {
                case 4:   //步数设置
                    binding.tvStepValue.setText(String.valueOf(todayStepsTarget));
                    SPDao.getInstance().setTodayStepsTarget(todayStepsTarget);
                    break;
                case 3://卡路里设置
                    binding.tvCalValue.setText(String.valueOf(todayCaloriesTarget));
                    SPDao.getInstance().setTodayCaloriesTarget(todayCaloriesTarget);
                    break;
                case 2:   //运动时间设置
                    binding.tvExerciseTimeValue.setText(String.valueOf(todayExerciseTimeTarget));
                    SPDao.getInstance().setTodayExerciseTimeTarget(todayExerciseTimeTarget);
                    break;
                case 5://距离设置

                    // The distance is in metres, for example 5000 m, which renders as 5 km or as a
                    // mile value depending on the unit setting.
                    showSetDistanceView(todayDistanceTarget);

                    SPDao.getInstance().setTodayDistanceTarget(todayDistanceTarget);

                    break;
            }

            // `showError` also delivers the success toast, so the `NormalEvent` is posted on
            // success as well as on failure.
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
        } else {
            showError(RemaxStringUtil.getInstance().getStringResources(R.string.setting_fail));
        }
    }

    /**
     * @param tag 2 运动时长，3 卡路里目标，4 步数目标
     */
    private void showCountSetDialog(CountSetInfo countSetInfo, final int tag) {
        // The confirm button reads the wheel's current count and passes it on with the type tag.
        // The flag is cleared on confirm, on the cancel button and on any other cancel, such as
        // the back key.
        RemaxCountSetDialog.Builder builder = new RemaxCountSetDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int count = builder.getCurrentInfo().getCount();
                sendTargetToBle(tag,count);
                isTaskDialogShow = false;
                dialog.dismiss();
            }
        });

        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isTaskDialogShow = false;
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isTaskDialogShow = false;
            }
        });
        // The flag is raised before `show()`, so the guard in `onClick` is already active once the
        // dialog appears.
        isTaskDialogShow = true;
        builder.create().show();

        // Defaults to the step-goal title, and each known tag replaces it; the wheel is
        // initialised with the title and range only after the dialog has been created and shown.
        String title = RemaxStringUtil.getInstance().getStringResources(R.string.foot_steps_goal);
        switch (tag){
            case 2://运动时长
                title= RemaxStringUtil.getInstance().getStringResources(R.string.custom_exercise_time);
                break;
            case 3://卡路里目标
                title= RemaxStringUtil.getInstance().getStringResources(R.string.home_Heat);
                break;
            case 4://步数目标
                title= RemaxStringUtil.getInstance().getStringResources(R.string.foot_unit_steps_s);
                break;
        }

        builder.initWheelWiew(title, countSetInfo);
    }

    /**
     * 设置距离目标
     */
    private void showTargetDistanceDialog() {
        RemaxTargetDistanceDialog.Builder builder = new RemaxTargetDistanceDialog.Builder(this);
        builder.setConfirmButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The picked value is in kilometres or miles, depending on the unit setting; it is
                // converted to metres before sending.
                float value = builder.getValue();
                UteLog.i("km mile = " + value);
                int distance;
                if (SPDao.getInstance().isKmType()) {//公制
                    // The cast truncates: a value of 5.5 becomes 5500 m, and 5.0004 becomes 5000
                    // m.
                    distance = (int) (value * 1000);
                } else {//英制
                    // Miles are converted to km, scaled to metres and rounded, and any result
                    // below 1000 m is raised to 1000. The km branch applies no such minimum.
                    distance = Math.max(RemaxUtils.roundingToInt(UnitUtils.mileToKm(value) * 1000F), 1000);
                }

                sendTargetToBle(5, distance);
                isTaskDialogShow = false;
                dialog.dismiss();
            }
        });

        builder.setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isTaskDialogShow = false;
                dialog.dismiss();
            }
        });
        isTaskDialogShow = true;
        builder.create().show();

        builder.initWheelWiew();
    }


    /**
     * When no device is connected, the method returns without any message, and nothing is sent or
     * saved. The caller still clears the dialog flag and dismisses the dialog.
     */
    private void sendTargetToBle(int tag, int count) {
        if (!isConnected()) return;

        // All four goals are sent together, so the unchanged ones are taken from `SPDao`; an
        // unknown tag sends the stored values unchanged. Nothing is saved here, because storing
        // waits for a successful `setMotionGoalResult`.
        int todayStepsTarget = SPDao.getInstance().getTodayStepsTarget();
        int todayCaloriesTarget = SPDao.getInstance().getTodayCaloriesTarget();
        int todayDistanceTarget = SPDao.getInstance().getTodayDistanceTarget();
        int todayExerciseTimeTarget = SPDao.getInstance().getTodayExerciseTimeTarget();

        switch (tag) {
            case 4://步数
                todayStepsTarget = count;
                break;
            case 5://距离
                todayDistanceTarget = count;
                break;
            case 3://卡路里
                todayCaloriesTarget = count;
                break;
            case 2://运动时间
                todayExerciseTimeTarget = count;
                break;
        }

        // 根据设置的单位m来设置
        mPresenter.setMotionGoal(tag, todayStepsTarget, todayCaloriesTarget, todayDistanceTarget, todayExerciseTimeTarget);
    }


    /**
     * 设置布局的显示/影藏，需要根据相对应的ui文件调整
     */
    private void setItemVisibility() {
        // Only the calorie and distance rows are switched; the step and exercise-time rows are
        // left as the layout defines them.
        if (RkSupportUtils.isSupRkGoldSetting()) {
            binding.rlCal.setVisibility(View.VISIBLE);
            binding.rlDistance.setVisibility(View.VISIBLE);
        } else {
            binding.rlCal.setVisibility(View.GONE);
            binding.rlDistance.setVisibility(View.GONE);
        }

    }

}
