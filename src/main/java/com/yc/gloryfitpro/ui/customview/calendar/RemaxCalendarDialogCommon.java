/*
 * Shows a month calendar inside an AlertDialog and lets the user pick a day or jump to today. A
 * picked day is turned into a day distance from RemaxCalendarUtil and stored in the shared
 * GlobalVariable.DaySelectionPageCount. A delayed runnable then reports the choice through
 * DialogDismiss and closes the dialog. Going the other way, setDialogType reads that shared count
 * back into year, month and day so the calendar opens on the matching day. Those fields are
 * applied only once onCreateDialog has inflated the calendar view.
 */
package com.yc.gloryfitpro.ui.customview.calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RemaxCalendarDialogCommon extends DialogFragment {

    private Context mContext;
    private final String TAG = "CalendarDialogCommon";
    private int year;
    private int month;
    private int day;
    private TextView tv_date;
    private TextView tv_week;
    private RemaxMonthDateView monthDateView;
    private Button tv_today;
    private Button cancel;

    private RelativeLayout rl_bg;
    private WeekDayView mWeekDayView;
    private ImageView iv_left;
    private ImageView iv_right;
    private Handler mHandler;
    private List<String> dateList = new ArrayList<>();


    public static final int TYPE_STEP = 0;
    public static final int TYPE_SLEEP = 1;
    public static final int TYPE_RATE = 2;
    public static final int TYPE_BP = 3;
    public static final int TYPE_TEMPERATURE = 4;
    public static final int TYPE_OXYGEN = 5;
    public static final int TYPE_MENSTRUAL = 6;
    public static final int TYPE_UNDEFINED = -1;

    /**
     * Each named type from TYPE_STEP to TYPE_MENSTRUAL writes the page count the same way.
     * TYPE_UNDEFINED or any other value skips that write, but the dialog still calls back and
     * dismisses.
     */
    private int dialogType = TYPE_STEP;
    private DialogDismiss dialogDismiss = null;
    /**
     * Both methods default to no-ops. setBack always calls the no-argument one first, then the
     * dated one only when selectDayCalendar is non-empty.
     */
    public interface DialogDismiss{
        default void newSelectDate(){}
        //带返回日期的
        default void newSelectDate(String date){}
    }

    /**
     * This is the date string that setBack reports. It is seeded from the view's current selection
     * in onCreateDialog and replaced by the zero-padded year-month-day string when a valid day is
     * tapped.
     */
    private String selectDayCalendar;
    private int BG_COLOR = 2085741;
    private AlertDialog.Builder builder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // DialogFragment builds the dialog in onCreateDialog before onCreateView runs, so
        // getDialog() already exists here. The transparent window lets the inflated layout's own
        // background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Integer> list = new ArrayList<Integer>();
        list.add(10);
        list.add(12);
        list.add(15);
        list.add(16);

        builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_date, null);

        rl_bg = dialogView.findViewById(R.id.rl_bg);
        mWeekDayView = dialogView.findViewById(R.id.mWeekDayView);
        iv_left = dialogView.findViewById(R.id.iv_left);
        iv_right = dialogView.findViewById(R.id.iv_right);
        monthDateView = dialogView.findViewById(R.id.monthDateView);
        tv_date = dialogView.findViewById(R.id.date_text);
        tv_week = dialogView.findViewById(R.id.week_text);
        tv_today = dialogView.findViewById(R.id.tv_today);
        cancel = dialogView.findViewById(R.id.cancel);

        monthDateView.setTextView(tv_date, tv_week);
        monthDateView.setmCircleColor(getResources().getColor(R.color.main));
        monthDateView.setDaysHasThingList(list);
        monthDateView.setDaysHasDataList(dateList);
        // This seeds the reported date, so a callback fired from the today button still has a
        // non-empty value to pass.
        selectDayCalendar = monthDateView.getDate(monthDateView.getmSelDay());


        // This applies the date that setDataTime stored before the dialog existed. At that earlier
        // point monthDateView was null, so the forwarding call did nothing.
        setInitDate();

        monthDateView.setDateClick(new RemaxMonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                // A selected day of 0 is treated as no selection, and the tap is ignored.
                if(monthDateView.getmSelDay() == 0){
                    return;
                }
                String month_str;
                String day_str;
                // The view's month index is turned into the 1-based month used in the string. For
                // example, index 2 becomes 3 and is padded below to "03".
                int month = monthDateView.getmSelMonth() + 1;
                int year = monthDateView.getmSelYear();
                int day = monthDateView.getmSelDay();
                // Month and day are padded to two digits, giving year+MM+dd. For example, month 3
                // and day 7 become year+"0307". This keeps the string at 8 characters for a
                // four-digit year.
                if (month < 10) {
                    month_str = "0" + month;
                } else {
                    month_str = month + "";
                }
                if (day < 10) {
                    day_str = "0" + day;
                } else {
                    day_str = day + "";
                }
                String selDate = year + month_str + day_str;
                if(selDate.length() == 8) {
                    int dayDistance = RemaxCalendarUtil.getDayDistance(RemaxCalendarUtil.getCalendar(0), selDate);
                    // A negative distance from getDayDistance leaves the dialog open with nothing
                    // stored or reported.
                    if(dayDistance < 0) {
                        return;
                    }
                    selectDayCalendar = selDate;
                    if (dialogType == TYPE_STEP) {
                        GlobalVariable.DaySelectionPageCount = dayDistance;
                    }else if (dialogType == TYPE_SLEEP) {
                        GlobalVariable.DaySelectionPageCount = dayDistance;
                    }else if (dialogType == TYPE_RATE) {
                        GlobalVariable.DaySelectionPageCount = dayDistance;
                    }else if(dialogType == TYPE_BP){
                        GlobalVariable.DaySelectionPageCount = dayDistance;
                    }else if(dialogType == TYPE_TEMPERATURE){
                        GlobalVariable.DaySelectionPageCount = dayDistance;
                    }else if(dialogType == TYPE_OXYGEN){
                        GlobalVariable.DaySelectionPageCount = dayDistance;
                    }else if(dialogType == TYPE_MENSTRUAL){
                        GlobalVariable.DaySelectionPageCount = dayDistance;
                    }
                    // The callback and dismiss run later on mHandler's looper, not inside the
                    // touch handling of the calendar view.
                    mHandler.postDelayed(mRunnable, 100);

                }
            }
        });
        builder.setView(dialogView);
        setOnlistener();
        return builder.create();
    }

    /**
     * DialogFragment needs a public no-argument constructor to recreate itself. A fragment built
     * this way has an empty dateList and dialogType back at TYPE_STEP. The Handler binds to the
     * looper of the thread that constructs the fragment.
     */
    public RemaxCalendarDialogCommon() {
        mHandler = new Handler();
    }

    /**
     * dateList is stored by reference and handed to the calendar view in onCreateDialog as the
     * days that have data.
     */
    public RemaxCalendarDialogCommon(Context context, List<String> dateList, int BG_COLOR) {

        this.mContext = context;
        this.BG_COLOR = BG_COLOR;
        mHandler = new Handler();
        this.dateList = dateList;
    }

    public void setDialogDismiss(DialogDismiss dialogDismiss) {
        this.dialogDismiss = dialogDismiss;
    }

    private void setBack(){
        if(dialogDismiss != null){
            dialogDismiss.newSelectDate();
            if(!TextUtils.isEmpty(selectDayCalendar)){
                dialogDismiss.newSelectDate(selectDayCalendar);
            }
        }
    }



    /**
     * removeCallbacks drops any other pending post of this same runnable. For example, if a date
     * tap and the today button both posted it, the callback runs only once.
     */
    private Runnable mRunnable = new Runnable(){
        @Override
        public void run() {
            setBack();
            dismiss();
            mHandler.removeCallbacks(mRunnable);
        }
    };


    private void setOnlistener(){
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthDateView.onLeftClick();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthDateView.onRightClick();
            }
        });
        tv_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A page count of 0 means today. The runnable still reports selectDayCalendar,
                // which is the seeded or last tapped value.
                monthDateView.setTodayToView();
                if(dialogType == TYPE_STEP){
                    GlobalVariable.DaySelectionPageCount = 0;
                }else if(dialogType == TYPE_SLEEP){
                    GlobalVariable.DaySelectionPageCount = 0;
                }else if(dialogType == TYPE_RATE){
                    GlobalVariable.DaySelectionPageCount = 0;
                }else if(dialogType == TYPE_BP){
                    GlobalVariable.DaySelectionPageCount = 0;
                }else if(dialogType == TYPE_TEMPERATURE){
                    GlobalVariable.DaySelectionPageCount = 0;
                }else if(dialogType == TYPE_OXYGEN){
                    GlobalVariable.DaySelectionPageCount = 0;
                }else if(dialogType == TYPE_MENSTRUAL){
                    GlobalVariable.DaySelectionPageCount = 0;
                }
                mHandler.postDelayed(mRunnable, 200);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without invoking DialogDismiss and without touching the
                // shared page count.
                dismiss();
            }
        });
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Call this before the dialog is shown so onCreateDialog can apply the stored date. If it is
     * called later, setInitDate pushes the date straight into the existing view.
     */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
        setDateByType();
    }

    public void setBackgroundColor(int color) {
        this.BG_COLOR = color;
    }

    private void setDateByType(){
        //间隔天数为当前时间-选中的时间
        if(dialogType == TYPE_STEP){
            // The stored count is negated into an offset for Calendar.add. For example, a count of
            // 3 gives -3, so the calendar opens three days before today.
            int dayCount = 0 - GlobalVariable.DaySelectionPageCount;
            setDataTime(dayCount);
        }else if(dialogType == TYPE_SLEEP){
            int dayCount = 0 - GlobalVariable.DaySelectionPageCount;
            setDataTime(dayCount);
        }else if(dialogType == TYPE_RATE){
            int dayCount = 0 - GlobalVariable.DaySelectionPageCount;
            setDataTime(dayCount);
        }else if(dialogType == TYPE_BP){
            int dayCount = 0 - GlobalVariable.DaySelectionPageCount;
            setDataTime(dayCount);
        }else if(dialogType == TYPE_TEMPERATURE){
            int dayCount = 0 - GlobalVariable.DaySelectionPageCount;
            setDataTime(dayCount);
        }else if(dialogType == TYPE_OXYGEN){
            int dayCount = 0 - GlobalVariable.DaySelectionPageCount;
            setDataTime(dayCount);
        }else if(dialogType == TYPE_MENSTRUAL){
            int dayCount = 0 - GlobalVariable.DaySelectionPageCount;
            setDataTime(dayCount);
        }
    }

    private void setInitDate (){
        // Year and day both still 0 means setDataTime never ran, so the view keeps its own default
        // date.
        if(year != 0 && day != 0){
            setInitDate(year, month, day);
        }
    }


    public void setInitDate (int year, int month, int day){
        if(monthDateView != null){
            monthDateView.setInitDate(year,month,day);
        }
    }

    /**
     * Calendar.add rolls the date across month and year boundaries. month is kept zero-based, as
     * Calendar.MONTH returns it.
     */
    public void setDataTime(int dayCount){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, dayCount);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DATE);
        setInitDate(year, month,day);

    }

}
