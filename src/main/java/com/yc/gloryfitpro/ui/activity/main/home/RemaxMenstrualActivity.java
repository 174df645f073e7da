/*
 * Shows a monthly cycle calendar: it reads cycle length, period length and the first start date
 * from SPDao, finds the cycle start nearest today, and marks menstrual and fertile days on the
 * month view. setMenstualCalenar resets the view to today and picks the anchor cycle. setData then
 * turns curMenstrualCalendar and viewCalendar into the two day lists, refreshes the previous and
 * next month anchors, and re-binds the date-click callback. Left and right arrows move
 * viewCalendar by a month and reuse those anchors. Label updates go through a main-looper Handler
 * as numbered messages. GlobalVariable.isMenstruationChange decides whether onResume reloads the
 * settings.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityMenstrualBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.RemaxMenstrualModelImpl;
import com.yc.gloryfitpro.presenter.main.home.RemaxMenstrualPresenter;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxMenstruationMonthDateView;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.home.MenstrualView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  经期记录界面
 */
public class RemaxMenstrualActivity extends RemaxBaseActivity<ActivityMenstrualBinding, RemaxMenstrualPresenter> implements MenstrualView {

    /**
     * Result code passed to setResult on both exit paths (back button and system back), so the
     * caller can tell it returned from this screen.
     */
    public static final int RESULT_OK_MENSTRUAL = 20230822;
    private final String TAG = "MenstrualActivity--";

    /**
     * Month being viewed, as yyyyMMdd; only its MM digits are compared by monthIsSame, and each
     * arrow click shifts it by one month.
     */
    private String viewCalendar;//制定日期的时间 yyyyMMdd

    /**
     * Earliest recorded start date as yyyyMMdd; every computed menstrual or fertile day
     * numerically below it is left off the calendar.
     */
    private String startTimeSp;//经期开始来的时间，存入
    private String currCalendar;//当前日期
    /**
     * Cycle start that becomes curMenstrualCalendar when the left arrow is pressed; setData
     * recomputes it after each move.
     */
    private String lastMonthMenstrualCalendar;//上个月的经期  yyyyMMdd
    private String curMenstrualCalendar;//经量当月的经期  yyyyMMdd
    private String nextMonthMenstrualCalendar;//下个月的经期  yyyyMMdd
    /**
     * Defaults apply until setMenstualCalenar parses the stored settings; initData uses period to
     * seed the neighbouring anchors.
     */
    private int duration = 5;//默认持续经期5天
    private int period = 28;//默认周期28天
    /**
     * Both lists are replaced, not cleared, in setData; the click callback reads the fields, so it
     * always sees the latest lists.
     */
    private List<String> menstrualList = new ArrayList<>();//经期日期的list
    private List<String> ovulateList = new ArrayList<>();//排卵期/易孕期日期的list


    /**
     * Message codes handled by mHandler; codes 1 to 5 set the classification label, 6 and 7 toggle
     * the back-to-today button, 8 formats a date into the date label.
     */
    private final int MENSTTUAL_DAY_MSG = 1;//这一天是月经期
    private final int FORECAST_MENSTTUAL_DAY_MSG = 2;//预测月经期
    private final int OVULATE_DAY_MSG = 3;//这一天是排卵期
    private final int EASY_PREGNANCY_MSG = 4;//这一天是易孕期
    private final int SAFE_DAY_MSG = 5;//这一天是安全期
    private final int SELETE_OTHER_DAY_MSG = 6;//选择了其他天
    private final int SELETE_TODAY_MSG = 7;//选择了今天
    private final int SHOW_SELETE_CALENDAR_MSG = 8;//显示选择的时间

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String prediction_on = RemaxStringUtil.getInstance().getStringResources(R.string.prediction_on);
            String forecastTip = RemaxStringUtil.getInstance().getStringResources(R.string.prediction_on);
            switch (msg.what) {
                case MENSTTUAL_DAY_MSG://这一天是月经期
                    String menstruation = RemaxStringUtil.getInstance().getStringResources(R.string.menstruation);
                    String menstruationTip = prediction_on + " '" + menstruation + "'";
                    binding.tvSeleteMenstrual.setText(menstruationTip);
                    break;
                case FORECAST_MENSTTUAL_DAY_MSG://预测月经期
                    String tip1 = forecastTip + " '" + RemaxStringUtil.getInstance().getStringResources(R.string.menstruation) + "'";
                    binding.tvSeleteMenstrual.setText(tip1);
                    break;
                case OVULATE_DAY_MSG://这一天是排卵期
                    String ovulation = RemaxStringUtil.getInstance().getStringResources(R.string.ovulation);
                    String ovulationTip = prediction_on + " '" + ovulation + "'";
                    binding.tvSeleteMenstrual.setText(ovulationTip);
                    break;
                case EASY_PREGNANCY_MSG://这一天是易孕期
                    String easy_pregnancy = RemaxStringUtil.getInstance().getStringResources(R.string.easy_pregnancy);
                    String easy_pregnancyTip = prediction_on + " '" + easy_pregnancy + "'";
                    binding.tvSeleteMenstrual.setText(easy_pregnancyTip);
                    break;
                case SAFE_DAY_MSG://这一天是安全期
                    String safe_period = RemaxStringUtil.getInstance().getStringResources(R.string.safe_period);
                    String safe_periodTip = prediction_on + " '" + safe_period + "'";
                    binding.tvSeleteMenstrual.setText(safe_periodTip);
                    break;
                case SELETE_OTHER_DAY_MSG://选择了其他天，显示回到今天按钮
                    binding.btnBackToday.setVisibility(View.VISIBLE);
                    break;
                case SELETE_TODAY_MSG://选择了今天，隐藏回到今天按钮
                    binding.btnBackToday.setVisibility(View.GONE);
                    break;
                case SHOW_SELETE_CALENDAR_MSG://显示选择的日期
                    // obj must be a yyyyMMdd String, since it is cast and passed to
                    // displayDateWeekFormat.
                    String dateStr = (String) msg.obj;
                    binding.tvSeleteCalendar.setText(RemaxCalendarUtil.displayDateWeekFormat(dateStr));
                    break;
            }
        }
    };
    @Override
    public void init() {
        addClickListener(R.id.back, R.id.setting,R.id.iv_left,R.id.iv_right,R.id.btn_back_today);
        // Only fills blank fields with defaults; the stored settings are read later in onResume,
        // through setMenstualCalenar.
        initData();

    }


    @Override
    public RemaxMenstrualPresenter getPresenter() {
        return new RemaxMenstrualPresenter(new RemaxMenstrualModelImpl(),this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回

                UteLog.i(TAG,"点击返回");
                // Finishes with the same result and intent as onBackPressed.
                Intent in = new Intent(this, RemaxMainActivity.class);
                setResult(RESULT_OK_MENSTRUAL, in);
                finish();
                break;
            case R.id.setting://跳转设置页
                startActivity(new Intent(this, RemaxMenstrualSettingActivity.class));
                break;
            case R.id.iv_left://上一月
                binding.monthDateView.onLeftClick();//日历左滑
                // viewCalendar must move before setData runs, because setData decides which cycles
                // to draw from the viewed month.
                if (!TextUtils.isEmpty(viewCalendar))
                    viewCalendar = RemaxCalendarUtil.getMonthAgo(viewCalendar, -1);
                // Uses the anchor setData stored on its last run; setData then computes new
                // neighbours around it.
                curMenstrualCalendar = lastMonthMenstrualCalendar;
                setData();
                binding.btnBackToday.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_right://下一月
                binding.monthDateView.onRightClick();//日历右滑
                if (!TextUtils.isEmpty(viewCalendar))
                    viewCalendar = RemaxCalendarUtil.getMonthAgo(viewCalendar, 1);
                curMenstrualCalendar = nextMonthMenstrualCalendar;
                setData();
                binding.btnBackToday.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_back_today://回到今天
                // Reloads settings and redraws today's month, which also rebuilds both lists.
                setMenstualCalenar();
                binding.btnBackToday.setVisibility(View.GONE);
                break;
        }
    }
    private void initData() {
        // Setting the flag here makes the first onResume call setMenstualCalenar, so the calendar
        // is filled on first display.
        GlobalVariable.isMenstruationChange = true;
        if (TextUtils.isEmpty(curMenstrualCalendar))//当前显示的
            curMenstrualCalendar = RemaxCalendarUtil.getCalendar();//获得今天时间20210619
        if (TextUtils.isEmpty(startTimeSp))//经期开始时间
            startTimeSp = RemaxCalendarUtil.getCalendar();//获得今天时间20210619
        if (TextUtils.isEmpty(lastMonthMenstrualCalendar))//上个月
            lastMonthMenstrualCalendar = RemaxCalendarUtil.getDateStr(RemaxCalendarUtil.getCalendar(), -period);
        if (TextUtils.isEmpty(nextMonthMenstrualCalendar))//下个月
            nextMonthMenstrualCalendar = RemaxCalendarUtil.getDateStr(RemaxCalendarUtil.getCalendar(), period);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UteLog.i(TAG,"onResume isMenstruationChange ="+GlobalVariable.isMenstruationChange);
        // The flag is cleared before reloading, so returning without it being set again keeps the
        // displayed month.
        if (GlobalVariable.isMenstruationChange) {//从设置页返回进入经期记录
            GlobalVariable.isMenstruationChange = false;
            setMenstualCalenar();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UteLog.i(TAG,"onDestroy isMenstruationChange ="+GlobalVariable.isMenstruationChange);
        // Leaves the flag set so the next opening of this screen reloads from settings.
        GlobalVariable.isMenstruationChange = true;
    }

    /**
     * 读取经期设置，显示今天所在月份的经期
     */
    private void setMenstualCalenar() {
        binding.monthDateView.setTodayToView();
        // Assumes the stored duration and period are numeric strings; parseInt throws otherwise,
        // and a zero period makes the division below throw.
        duration = Integer.parseInt(SPDao.getInstance().getMenstruationDuration());
        period = Integer.parseInt(SPDao.getInstance().getMenstruationPeriod());
        startTimeSp = SPDao.getInstance().getMenstruationStartTime();
        UteLog.d("startTimeSp="+startTimeSp);
        currCalendar = RemaxCalendarUtil.getCalendar();//获得今天时间20210619
        viewCalendar = currCalendar;
        UteLog.d("viewCalendar="+viewCalendar);
        // Integer division gives how many whole periods have passed since the first start. For
        // example, with a gap of 40 days and period 28, count is 1: this cycle starts 28 days
        // after startTimeSp, the previous one starts at startTimeSp, and the next at day 56.
        int gap = RemaxCalendarUtil.getGapCount(startTimeSp, currCalendar);
        int count = gap / period;
        String menstruationTime = RemaxCalendarUtil.getDateStr(startTimeSp, count * period);//当前经期的开始时间
        String lastMenstruationTime = RemaxCalendarUtil.getDateStr(startTimeSp, (count-1) * period);//上次经期
        String nextMenstruationTime = RemaxCalendarUtil.getDateStr(startTimeSp, (count+1) * period);//下次经期时间
        // Picks whichever of the three candidate starts falls in today's month, checked in the
        // order current, previous, next; if none does, the current one is used.
        if (monthIsSame(currCalendar,menstruationTime)) {
            curMenstrualCalendar = menstruationTime;
        }else if (monthIsSame(currCalendar,lastMenstruationTime)) {
            curMenstrualCalendar = lastMenstruationTime;
        }else if (monthIsSame(currCalendar,nextMenstruationTime)) {
            curMenstrualCalendar = nextMenstruationTime;
        }else {
            curMenstrualCalendar = menstruationTime;
        }
        // Lists must be rebuilt before today is classified below, since the checks read
        // menstrualList and ovulateList.
        setData();
        if (menstrualList.contains(currCalendar)) {//当前日期为经期时间
            mHandler.sendEmptyMessage(MENSTTUAL_DAY_MSG);//通知选择日期为月经期
        }else if (ovulateList.contains(currCalendar)) {//当前日期为排卵期
            // Index 5 holds the ovulation day itself when a full ten-day window was added first,
            // because each window starts five days before ovulation. Other fertile days get the
            // easy-pregnancy label.
            if (ovulateList.size()>6&&currCalendar.equals(ovulateList.get(5))){
                mHandler.sendEmptyMessage(OVULATE_DAY_MSG);//选择日期为排卵期
            }else {
                mHandler.sendEmptyMessage(EASY_PREGNANCY_MSG);//选择日期为易孕期
            }
        }else {//当前日期为安全期
            mHandler.sendEmptyMessage(SAFE_DAY_MSG);//选择日期为安全期
        }
        // Sent last so the date label shows today after the classification label.
        Message msg = new Message();
        msg.what = SHOW_SELETE_CALENDAR_MSG;
        msg.obj = currCalendar;
        mHandler.sendMessage(msg);
    }
    //设置数据，以当前经期为准前后各推一个周期
    private void setData() {
        // Each of the three cycles (previous, current, next) is drawn only when its start or end
        // date, or the edge of its fertile window, falls in the viewed month.
        menstrualList = new ArrayList<>();
        ovulateList = new ArrayList<>();
        String lastCalendar = RemaxCalendarUtil.getDateStr(curMenstrualCalendar, -period);//前推一个周期
        String nextCalendar = RemaxCalendarUtil.getDateStr(curMenstrualCalendar, period);//后推一个周期
        String endCalendar = RemaxCalendarUtil.getDateStr(curMenstrualCalendar, duration - 1);//当前经期结束日
        // Current cycle touches the viewed month. If the previous or next cycle starts in the same
        // month too, as with a short period, that anchor skips one more period so the arrow lands
        // in a different month.
        if (monthIsSame(viewCalendar,curMenstrualCalendar)||monthIsSame(viewCalendar,endCalendar)) {//查看的经期在当月
            if (monthIsSame(viewCalendar,lastCalendar)) {//当月经期和上个经期在同一个月
                lastMonthMenstrualCalendar = RemaxCalendarUtil.getDateStr(lastCalendar, -period);//上个月经期再前推一个周期
            }else {
                lastMonthMenstrualCalendar = lastCalendar;
            }

            if (monthIsSame(viewCalendar,nextCalendar)) {//当月经期和下个经期在同一个月
                nextMonthMenstrualCalendar = RemaxCalendarUtil.getDateStr(nextCalendar, period);//nextCalendar 再后推一个周期
            }else {
                nextMonthMenstrualCalendar = nextCalendar;
            }
        }else {//查看的经期不是在当月
            // Viewed month holds neither end of the current cycle. When the current cycle lies in
            // the month before the viewed one, it becomes the left anchor; otherwise it becomes
            // the right anchor.
            if (!TextUtils.isEmpty(viewCalendar)){
                String viewMonthAgo = RemaxCalendarUtil.getMonthAgo(viewCalendar, -1);//往前推一个月
                if (monthIsSame(viewMonthAgo,curMenstrualCalendar)) {//当前经期在上个月
                    lastMonthMenstrualCalendar = curMenstrualCalendar;
                }else {//当前经期在下个月
                    nextMonthMenstrualCalendar = curMenstrualCalendar;//下个月的时间
                }
            }
        }

        // End dates let a cycle that starts in one month and runs into the next be drawn in both
        // months.
        String lastEndCalendar = RemaxCalendarUtil.getDateStr(lastCalendar, duration - 1);//上个经期结束日
        String nextEndCalendar = RemaxCalendarUtil.getDateStr(nextCalendar, duration - 1);
        if (monthIsSame(viewCalendar,curMenstrualCalendar)||monthIsSame(viewCalendar,endCalendar)) {//月经开始时间在当月
            for (int i = 0; i < duration; i++) {//获取经期时间
                String durationTime = RemaxCalendarUtil.getDateStr(curMenstrualCalendar, i);//当前时间向下推
                // yyyyMMdd strings compare correctly as integers, e.g. 20210531 < 20210601, so
                // days before the first recorded start are dropped.
                if (Integer.valueOf(durationTime)>=Integer.valueOf(startTimeSp))
                    menstrualList.add(durationTime);//这段经期的时间加到集合
            }
        }
        if (monthIsSame(viewCalendar,lastCalendar)||monthIsSame(viewCalendar,lastEndCalendar)) {//月经开始时间在上个月
            for (int i = 0; i < duration; i++) {//获取经期时间
                String durationTime = RemaxCalendarUtil.getDateStr(lastCalendar, i);//当前时间向下推
                if (Integer.valueOf(durationTime)>=Integer.valueOf(startTimeSp))
                    menstrualList.add(durationTime);//这段经期的时间加到集合
            }
        }
        if (monthIsSame(viewCalendar,nextCalendar)||monthIsSame(viewCalendar,nextEndCalendar)) {//月经开始时间在下个月
            for (int i = 0; i < duration; i++) {//获取经期时间
                String durationTime = RemaxCalendarUtil.getDateStr(nextCalendar, i);//当前时间向下推
                if (Integer.valueOf(durationTime)>=Integer.valueOf(startTimeSp))
                    menstrualList.add(durationTime);//这段经期的时间加到集合
            }
        }

        //易孕期
        String ovulateCalendar_0 = RemaxCalendarUtil.getDateStr(curMenstrualCalendar, -14);//排卵日
        String ovulateCalendar_0_1 = RemaxCalendarUtil.getDateStr(ovulateCalendar_0, -5);//排卵日前五天
        String ovulateCalendar_0_2 = RemaxCalendarUtil.getDateStr(ovulateCalendar_0, 4);//排卵日后四天
        if (monthIsSame(viewCalendar,ovulateCalendar_0_1)||monthIsSame(viewCalendar,ovulateCalendar_0_2)) {//当前经期对应的排卵期
            // Ten steps cover offsets 0 to 9 from the window start, so offset 5 is the ovulation
            // day.
            for (int i = 0; i < 10; i++) {//获取排卵时间
                String calendar = RemaxCalendarUtil.getDateStr(ovulateCalendar_0_1, i);
                if (Integer.valueOf(calendar)>=Integer.valueOf(startTimeSp))//不早于经期开始时间
                     ovulateList.add(calendar);//当前所有的排卵期时间
            }
        }
        String ovulateCalendar_1 = RemaxCalendarUtil.getDateStr(lastCalendar, -14);//排卵日
        String ovulateCalendar_1_1 = RemaxCalendarUtil.getDateStr(ovulateCalendar_1, -5);//排卵日前五天
        String ovulateCalendar_1_2 = RemaxCalendarUtil.getDateStr(ovulateCalendar_1, 4);//排卵日后四天
        if (monthIsSame(viewCalendar,ovulateCalendar_1_1)||monthIsSame(viewCalendar,ovulateCalendar_1_2)) {//上个经期对应的排卵期
            for (int i = 0; i < 10; i++) {//获取排卵时间
                String calendar = RemaxCalendarUtil.getDateStr(ovulateCalendar_1_1, i);
                if (Integer.valueOf(calendar)>=Integer.valueOf(startTimeSp))//不早于经期开始时间
                    ovulateList.add(calendar);//当前所有的排卵期时间
            }
        }
        String ovulateCalendar_2 = RemaxCalendarUtil.getDateStr(nextCalendar, -14);//排卵日
        String ovulateCalendar_2_1 = RemaxCalendarUtil.getDateStr(ovulateCalendar_2, -5);//排卵日前五天
        String ovulateCalendar_2_2 = RemaxCalendarUtil.getDateStr(ovulateCalendar_2, 4);//排卵日后四天
        if (monthIsSame(viewCalendar,ovulateCalendar_2_1)||monthIsSame(viewCalendar,ovulateCalendar_2_2)) {//下个经期对应的排卵期
            for (int i = 0; i < 10; i++) {//获取排卵时间
                String calendar = RemaxCalendarUtil.getDateStr(ovulateCalendar_2_1, i);
                if (Integer.valueOf(calendar)>=Integer.valueOf(startTimeSp))//不早于经期开始时间
                    ovulateList.add(calendar);//当前所有的排卵期时间
            }
        }
        // Lists are handed to the month view after all three cycles and windows have been added.
        binding.monthDateView.setTextView(binding.dateText, binding.weekText);
        binding.monthDateView.setMenstruationPeriodList(menstrualList);
        binding.monthDateView.setOvulatePeriodList(ovulateList);
        // Listener is set again on every setData call; its body reads the fields at click time,
        // not copies made here.
        binding.monthDateView.setDateClick(new RemaxMenstruationMonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                // Day 0 means nothing is selected yet, so no label is changed.
                if (binding.monthDateView.getmSelDay()==0)
                    return;
                int year = binding.monthDateView.getmSelYear();
                // One is added because the view reports months from zero.
                int month = binding.monthDateView.getmSelMonth() + 1;
                int day = binding.monthDateView.getmSelDay();
                UteLog.i(TAG,"点击了："+year+month+day);
                // Pads month and day to two digits, e.g. 2021, 6, 9 gives 20210609; the length
                // check below holds for four-digit years.
                String oneDayCalendar = year + (month<10?"0" + month:"" + month) + (day<10?"0" + day:"" + day);//当前选择日期,形式应该为yyyyMMdd字符串长度为8
                if (oneDayCalendar.length() ==8) {
                    int distanceDay = RemaxCalendarUtil.getDayDistance(RemaxCalendarUtil.getCalendar(0),oneDayCalendar);
                    UteLog.i(TAG,"距离天数distanceDay="+distanceDay+",oneDayCalendar="+oneDayCalendar+",今天="+RemaxCalendarUtil.getCalendar(0));
                    if (menstrualList.contains(oneDayCalendar)) {//当前日期为经期时间
                        mHandler.sendEmptyMessage(MENSTTUAL_DAY_MSG);//通知选择日期为月经期
                    }else if (ovulateList.contains(oneDayCalendar)) {//当前日期为排卵期
                        if (ovulateList.size()>6&&oneDayCalendar.equals(ovulateList.get(5))){
                            mHandler.sendEmptyMessage(OVULATE_DAY_MSG);//选择日期为排卵期
                        }else {
                            mHandler.sendEmptyMessage(EASY_PREGNANCY_MSG);//选择日期为易孕期
                        }
                    }else {//当前日期为安全期
                        mHandler.sendEmptyMessage(SAFE_DAY_MSG);//选择日期为安全期
                    }
                    // Back-to-today button is shown only when the chosen day differs from
                    // currCalendar as set in setMenstualCalenar.
                    if (oneDayCalendar.equals(currCalendar)) {//选择的是今天
                        mHandler.sendEmptyMessage(SELETE_TODAY_MSG);
                    }else {
                        mHandler.sendEmptyMessage(SELETE_OTHER_DAY_MSG);
                    }
                    Message msg = new Message();
                    msg.what = SHOW_SELETE_CALENDAR_MSG;
                    msg.obj = oneDayCalendar;
                    mHandler.sendMessage(msg);
                }
            }
        });


    }

    /**
     * Compares only the MM digits (positions 4 and 5) of two yyyyMMdd strings, so the same month
     * in different years also matches. Strings shorter than six characters throw.
     */
    private boolean monthIsSame(String calendar1,String calendar2) {
        String currentCalendarMonth = calendar1.substring(4,6);
        String durationCalendarMonth = calendar2.substring(4,6);
        return currentCalendarMonth.equals(durationCalendarMonth);
    }
    /**
     * Builds and shows an auto-closing dialog, then sets its message or icon by type code after
     * show; type 28 also sets a 500 ms animation before create.
     */
    private void showAlphaDismissDialogRemax(int type) {
        RemaxCustomAutoQuitDialog.Builder builder = null;
        builder = new RemaxCustomAutoQuitDialog.Builder(this);
        if(type == 28){
            builder.setAnimDuration(500);//动画播放时长
        }
        RemaxCustomAutoQuitDialog dialog = builder.create();
        dialog.show();
        switch (type) {
            case 1://蓝牙未连接
                // For type 1, a connection status of 1 selects the connecting text; any other
                // status selects the not-connected text.
                builder.setMessage(GlobalVariable.CONNECTION_STATUS==1?RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting):RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;

            case 21://测量中
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 28://只显示图标
                builder.setImageRes( R.drawable.icon_gou);
                builder.setMessageVisible(false);
                break;
            case 4://同步数据
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5://设置成功
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes( R.drawable.icon_gou);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent in = new Intent(this, RemaxMainActivity.class);
        setResult(RESULT_OK_MENSTRUAL, in);
        finish();
    }
}
