/*
 * A DialogFragment that shows a month calendar, reports the day the user picks to a DateListener
 * and then closes itself after a short delay. onCreateDialog inflates the layout, hands the date
 * and week TextViews to the month view, applies any date stored earlier and wires the arrow, today
 * and cancel buttons. Dates set through setDataTime before the dialog is built are kept in the
 * year, month and day fields and applied in onCreateDialog. The fields hold a zero-based month,
 * while the listener always receives a one-based month.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.listener.DateListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxDateUtils;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxMonthDateView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择dialog
 */
public class RemaxWebCalendarDialog extends DialogFragment {

    private AlertDialog.Builder builder;

    private RemaxMonthDateView monthDateView;

    private ImageView iv_left;
    private ImageView iv_right;
    private TextView tv_date;
    private TextView tv_week;
    private Button tv_today;
    private Button cancel;
    private Context mContext;
    private DateListener mDateListener;

    /**
     * Created in the constructors, so it posts to the looper of the thread that built the
     * fragment; used only to delay the dismissal.
     */
    private Handler mHandler;
    /**
     * Shared by the day click (100 ms) and the today button (200 ms); removing itself after
     * dismiss clears any second pending post of the same runnable.
     */
    private Runnable mRunnable = new Runnable() {
        @Override public void run() {
            dismiss();
            mHandler.removeCallbacks(mRunnable);
        }
    };
    /**
     * Last picked or preset date; month is zero-based like Calendar.MONTH, and zero in year or day
     * means nothing has been set.
     */
    private int year;
    private int month;
    private int day;



    public RemaxWebCalendarDialog (Context context) {
        super();
        mContext = context;
        mHandler = new Handler();
    }

    public RemaxWebCalendarDialog() {
        super();
        mHandler = new Handler();
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** 设置对话框背景为透明 */
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Fixed day numbers given to the month view through setDaysHasThingList; they are the same
        // for every month shown.
        List<Integer> temp = new ArrayList<Integer>();
        temp.add(10);
        temp.add(12);
        temp.add(15);
        temp.add(16);

        builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date,null);
        iv_left = view.findViewById(R.id.iv_left);
        iv_right = view.findViewById(R.id.iv_right);
        monthDateView = view.findViewById(R.id.monthDateView);
        tv_date = view.findViewById(R.id.date_text);
        tv_week = view.findViewById(R.id.week_text);
        tv_today = view.findViewById(R.id.tv_today);
        cancel = view.findViewById(R.id.cancel);

        monthDateView.setTextView(tv_date, tv_week);
        monthDateView.setDaysHasThingList(temp);

        // Must run after monthDateView is assigned, because setInitDate(int, int, int) does
        // nothing while the view is null.
        setInitDate();


        monthDateView.setDateClick(new RemaxMonthDateView.DateClick() {
            @Override public void onClickOnDate() {
                if (monthDateView.getmSelDay() == 0) {
                    //选中日为0时不处理点击事件
                    return;
                }
                int year = monthDateView.getmSelYear();
                int month = monthDateView.getmSelMonth();
                // The view's selected month is zero-based; it is shifted here for the date string
                // and the listener, while the stored field below keeps the raw value.
                month = month + 1;
                int day = monthDateView.getmSelDay();
                UteLog.i("点击了：" + year + "" + month + "" + day + ",第" + RemaxDateUtils.getWeekOfYear(year,monthDateView.getmSelMonth(),day) + "周");
                String oneDayStr = null;
                // Builds a yyyyMMdd string by zero-padding month and day, e.g. 2024, month 3, day
                // 7 gives "20240307".
                if (month < 10) {
                    oneDayStr = year + "0" + month;
                } else {
                    oneDayStr = year + "" + month + "";
                }
                if (day < 10) {
                    oneDayStr = oneDayStr + "0" + day;
                } else {
                    oneDayStr = oneDayStr + "" + day;
                }

                // Only an eight-character string, which needs a four-digit year, is compared with
                // today's calendar string.
                if (oneDayStr.length() == 8) {
                    //计算两个日期之间的距离
                    int distanceDay = RemaxCalendarUtil.getDayDistance(RemaxCalendarUtil.getCalendar(0), oneDayStr);
                    UteLog.i("距离天数distanceDay=" + distanceDay + ",oneDayCalendar=" + oneDayStr + ",今天=" + RemaxCalendarUtil.getCalendar(0));
                    // Only a distance of zero or more is accepted; for any other result the pick
                    // is ignored and the dialog stays open.
                    if (distanceDay >= 0) {
                        RemaxWebCalendarDialog.this.year = year;
                        RemaxWebCalendarDialog.this.month = monthDateView.getmSelMonth();
                        RemaxWebCalendarDialog.this.day = day;
                        // setOnDateListener must have been called before the user picks a day,
                        // since the listener is called without a null check.
                        mDateListener.onDateChange(year,month,day);
                        mHandler.postDelayed(mRunnable,100);
                    }
                }
            }
        });


        builder.setView(view);

        setOnlistener();

        return builder.create();
    }

    private void setOnlistener() {
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                monthDateView.onLeftClick();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                monthDateView.onRightClick();
            }
        });
        tv_today.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                monthDateView.setTodayToView();

                // The dismissal is posted before the listener call, and the Calendar.MONTH value
                // gets one added to match the day-click path; unlike that path, the stored year,
                // month and day fields are left unchanged.
                mHandler.postDelayed(mRunnable,200);
                Calendar instance = Calendar.getInstance();
                UteLog.i("回到今天 " + (instance.get(Calendar.MONTH) + 1) + "-" +  instance.get(Calendar.DAY_OF_MONTH));
                mDateListener.onDateChange( instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1,  instance.get(Calendar.DAY_OF_MONTH));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setContext(Context context){
        this.mContext = context;
    }

    public void setOnDateListener(DateListener listener){
        mDateListener = listener;
    }

    /** 初始日期 */
    private void setInitDate() {
        // A zero year or day means no date was stored, and the month view keeps its default.
        if (year == 0 || day == 0) {
            return;
        }
        setInitDate(year,month,day);
    }

    public void setInitDate(int year,int month,int day){
        if (monthDateView != null){
            monthDateView.setInitDate(year,month,day  );
        }
    }

    /**
     * Stores today shifted by getDifDay days, e.g. -1 for yesterday, with a zero-based month, and
     * pushes it to the month view if it already exists.
     */
    public void setDataTime(int getDifDay){
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE,getDifDay);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        setInitDate( year,month,day  );
    }

}
