/*
 * Shows the weekly training plan as seven day views, Sunday through Saturday. The saved week value
 * marks which days have a plan. The screen shows the running count of plan days and today's step
 * and distance progress. init reads the targets and the saved TrainingSetInfo, then builds the
 * per-day flag array cycleByte from the week value. It then asks RemaxTrainPlanPresenter to
 * subscribe and to count finished days. The presenter reports back through the TrainPlanView
 * callbacks, which fill the day titles, the selection, the progress bars and the totals. listTitle
 * must be filled before these presenter calls, because every callback indexes into it.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityTrainingPlanBinding;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.RemaxTrainPlanModelImpl;
import com.yc.gloryfitpro.presenter.main.mime.RemaxTrainPlanPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.customview.mime.RemaxTrainLinDayView;
import com.yc.gloryfitpro.ui.view.main.mime.TrainPlanView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;

//运动计划-----运动计划, 按照周分的
public class RemaxTrainingPlanActivity extends RemaxBaseActivity<ActivityTrainingPlanBinding, RemaxTrainPlanPresenter> implements TrainPlanView {
    private final String TAG = this.getClass().getSimpleName();
    private boolean isMetriceUnit = true;//单位 米制 英制 miter
    private final String gang = "-";
    /**
     * Holds one flag per day, Sunday first. A value of 1 means that day has a plan, and showDetail
     * relies on it.
     */
    private byte[] cycleByte = new byte[7];//周日到周六是否有计划的标识
    private String trainingStratCalendar = "";//开始计划的时间
    private int trainingStartTime = 0;//开始时间
    private int trainingWeek = 0;//周循环功能
    private int trainingStepGoal = 5000;
    /**
     * Only the step goal is replaced by the saved plan. The distance target always comes from the
     * daily target in SPDao.
     */
    private int distanceTarget = 5000;
    List<RemaxTrainLinDayView> listTitle = new ArrayList<>();

    @Override
    public RemaxTrainPlanPresenter getPresenter() {
        return new RemaxTrainPlanPresenter(new RemaxTrainPlanModelImpl(), this);
    }

    @Override
    public void init() {
        binding.rlTitle.tvTitle.setText(getString(R.string.training_schedule));
        String accumulateDay = getString(R.string.grand_total) + "(" + getString(R.string.txt_day) + ")";
        binding.tvAccumulateDay.setText(accumulateDay);
        String objectDay = getString(R.string.goal_complete) + "(" + getString(R.string.txt_day) + ")";
        binding.tvObjectDay.setText(objectDay);

        addClickListener(R.id.back, R.id.settings, R.id.tldvSun, R.id.tldvMon, R.id.tldvTue, R.id.tldvWed,
                R.id.tldvThu, R.id.tldvFri, R.id.tldvSat);

        // The order of additions fixes the index mapping 0 = Sunday through 6 = Saturday. The
        // click handler, titleString and cycleByte all use that mapping.
        listTitle.add(binding.tldvSun);
        listTitle.add(binding.tldvMon);
        listTitle.add(binding.tldvTue);
        listTitle.add(binding.tldvWed);
        listTitle.add(binding.tldvThu);
        listTitle.add(binding.tldvFri);
        listTitle.add(binding.tldvSat);

        trainingStepGoal = SPDao.getInstance().getTodayStepsTarget();
        distanceTarget = SPDao.getInstance().getTodayDistanceTarget();

        TrainingSetInfo trainingSetInfo = SPDao.getInstance().getTrainingSetting();//当前的设置标识
        if (trainingSetInfo != null) {//读取之前保存的数据
            trainingStratCalendar = trainingSetInfo.getCalendar();
            trainingStartTime = trainingSetInfo.getTrainingStartTime();
            trainingWeek = trainingSetInfo.getTrainingWeek();
            trainingStepGoal = trainingSetInfo.getTrainingStepGoal();
        }
        // The week value becomes its binary text without leading zeros, so 5 gives "101".
        // RemaxTrainUtil turns that text into the per-day flag array.
        String HTB = Integer.toBinaryString(trainingWeek);
        UteLog.i("trainingWeek =" + trainingWeek + ",HTB =" + HTB);
        cycleByte = RemaxTrainUtil.byte2String(HTB);
        for (int i = 0; i < cycleByte.length; i++) {
            // The guard stops a returned array longer than seven entries from indexing past the
            // day views.
            if (i < listTitle.size())
                listTitle.get(i).setExistPlay(cycleByte[i]);//是否有计划
        }

        updateTotalDayCount();
        mPresenter.subscribe();//启动计算步数

        mPresenter.finishPlanCount(trainingStratCalendar, trainingStepGoal);//完成的计划的天数， 开始的日期 以及目标步数，需要计算周的步数
    }

    private void updateTotalDayCount() {
        int cycleDays = 0;
        try {
            // Counts plan days from the plan's start day to today. Any exception, such as the
            // empty start string when nothing is saved, leaves the count at 0, and a negative
            // result is also shown as 0.
            cycleDays = RemaxTrainUtil.cycleDaysCount(trainingStratCalendar, RemaxCalendarUtil.getCalendar(), cycleByte);//累计的天数
        } catch (Exception e) {
            e.printStackTrace();
        }
        cycleDays = (cycleDays >= 0) ? cycleDays : 0;
        binding.totalDay.setText(String.valueOf(cycleDays));
    }

    private void showDetail(int index) {
        if (index >= 0 && index < cycleByte.length) {
            // Only a flag of exactly 1 shows the has-plan panel. Indices outside the array leave
            // both panels unchanged.
            if (cycleByte[index] == 1) {
                binding.clHasPlanParent.setVisibility(View.VISIBLE);
                binding.clNoPlanParent.setVisibility(View.GONE);
            } else {
                binding.clHasPlanParent.setVisibility(View.GONE);
                binding.clNoPlanParent.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Unlike the title back button, which only finishes, the system back action also reopens
        // the main screen.
        super.onBackPressed();
        doFinishRemax();
    }

    private void doFinishRemax() {
        Intent intent = new Intent(mContext, RemaxMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.settings) {//运动计划设置
            Intent intent = new Intent(this, RemaxTrainSetActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.tldvSun) {//周日
            // Selection goes through the presenter, which answers through showIndexView with the
            // same index.
            mPresenter.showIndexView(0);
        } else if (v.getId() == R.id.tldvMon) {//周一
            mPresenter.showIndexView(1);
        } else if (v.getId() == R.id.tldvTue) {//周二
            mPresenter.showIndexView(2);
        } else if (v.getId() == R.id.tldvWed) {//周三
            mPresenter.showIndexView(3);
        } else if (v.getId() == R.id.tldvThu) {//周四
            mPresenter.showIndexView(4);
        } else if (v.getId() == R.id.tldvFri) {//周五
            mPresenter.showIndexView(5);
        } else if (v.getId() == R.id.tldvSat) {//周六
            mPresenter.showIndexView(6);
        }
    }

    private String titleString(int index) {//周几的标题
        String[] string_array = mContext.getResources().getStringArray(R.array.week_days);
        // Returns an empty title when the index is past the string array.
        return index < string_array.length ? string_array[index] : "";
    }


    @Override
    public void setTitleResource(List<String> titleDay) {
        // titleDay must have no more than seven entries, because each one is written to listTitle
        // by position.
        for (int i = 0; i < titleDay.size(); i++) {
            listTitle.get(i).setTextView(titleString(i), titleDay.get(i));
        }
    }

    /**
     * 显示当前索引的 view
     */
    @Override
    public void showIndexView(int index, String s) {
        for (int i = 0; i < listTitle.size(); i++) {
            if (i == index) {//选中
                listTitle.get(i).setSelected(true);
                showDetail(index);
            } else {
                listTitle.get(i).setSelected(false);
            }
        }

        // Needs at least seven characters. The first four and the next two are joined with a dash,
        // so "12345678" shows "1234-56".
        if (!TextUtils.isEmpty(s) && s.length() > 6) {
            String time = s.substring(0, 4) + "-" + s.substring(4, 6);
            binding.tvMonth.setText(time);
        }
    }

    @Override
    public void showCurrentStep(int currTodayTotalSteps, int currTodayTotalDistances) {//当前的 步数
        //步数--------运动目标的百分比,
        int stepProgress = currTodayTotalSteps * 100 / trainingStepGoal;
        binding.pbTrainingStep.setProgress(stepProgress);
        binding.tvStepUnitTValue.setText(String.valueOf(currTodayTotalSteps));//步数

        //-------------距离-----运动目标的百分比，
        int disProgress = currTodayTotalDistances * 100 / distanceTarget;//m
        binding.pbTrainingDistance.setProgress(disProgress);

        // Metres become kilometres, so 1234 m gives 1.234. The value is converted to miles, with
        // the unit label switched, when SPDao reports a non-km setting.
        float distanceKm = currTodayTotalDistances / 1000.0f;//m
        String kmMile = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_km);
        if (!SPDao.getInstance().isKmType()) {//mile 英制
            distanceKm = UnitUtils.kmToMile2(distanceKm);
            kmMile = RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_mile);
        }
        float distanceTxt = RemaxUtils.roundingToFloat(2, distanceKm);
        binding.tvDistanceUnitTValue.setText(String.valueOf(distanceTxt));
        binding.tvDistanceUnitTxt.setText(kmMile);
    }

    @Override
    public void showWeekStep(int stepWeekCount) {
        binding.totalStep.setText(String.valueOf(stepWeekCount));//累计步数
    }

    @Override
    public void showObjectFinish(int objectDayCount) {
        binding.tvDoneDay.setText(String.valueOf(objectDayCount));
    }

}
