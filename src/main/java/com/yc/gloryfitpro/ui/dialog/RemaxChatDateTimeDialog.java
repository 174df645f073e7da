/*
 * Builds a bottom dialog where the user picks a month and day, or an hour and minute, on two
 * cyclic wheels, then checks the chosen moment before passing it on. The static Builder holds all
 * the state. create inflates the layout and wires the buttons. initWheelView with a seconds
 * timestamp then seeds the four selection fields and fills the wheels, so it must follow create.
 * Wheel change listeners write into those shared fields and read status to know whether they carry
 * date or time parts. When confirm is pressed, getTime turns the fields and the current year into
 * a seconds timestamp.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelScrollListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxToastUtils;
import com.yc.gloryfitpro.utils.chatgpt.RemaxChatGptUtil;

/**
 * 选择日期时间对话框
 */
public class RemaxChatDateTimeDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "BodySelectDialog";

    public RemaxChatDateTimeDialog(Context context) {
        super(context);
    }

    public RemaxChatDateTimeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View view) {

    }


    public static class Builder {
        public static final int DATE_STATUS = 1;//日期
        public static final int TIME_STATUS = 2;//时间

        private Context context;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        RemaxChatDateTimeDialog dialog;
        private TextView tv_title;
        private NumberPickerView typeView;
        private WheelView wheel;
        private WheelView wheel2;
        private Button confirm;
        private Button cancel;

        private final int MAX_MONTH = 12;// 月最大值
        private final int MAX_DAY = 31;//日最大值
        private final int MAX_HOUR = 23;// 时最大值
        private final int MAX_MINUTE = 59;// 分最大值
        private final int MIN_MONTH = 1;// 月最小值
        private final int MIN_DAY = 1;// 日最小值
        private final int MIN_HOUR = 0;// 时最小值
        private final int MIN_MINUTE = 0;// 分最小值

        private final int scale = 1;//间隔值

        /**
         * Scroll callbacks are empty; selection values are tracked only through the changed
         * listeners below.
         */
        private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
            }
        };

        private OnWheelChangedListener changedListener;

        private OnWheelScrollListener scrolledListener2 = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
            }
        };

        private OnWheelChangedListener changedListener2;
        private TextView tvDateTime;

        /**
         * Both change listeners read this through isDate at the moment they fire, so the same
         * listener objects feed the month and day fields in date mode and the hour and minute
         * fields in time mode.
         */
        private int status = DATE_STATUS;
        /**
         * Month and day are kept as zero-based wheel indexes (value minus one, since their wheels
         * start at 1). Hour and minute indexes equal their values because those wheels start at 0.
         * getTime adds the one back.
         */
        private int newValueMonth = 4;//月索引
        private int newValueDay = 2;//日索引
        private int newValueHour = 10;// 时索引
        private int newValueMinute = 11;// 分索引


        public Builder(Context context) {
            this.context = context;

            changedListener = new OnWheelChangedListener() {
                //监听界面滑动改变时间
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // 获取到滑动后的值
                    if (isDate()) {
                        // In date mode the first wheel is the month, so changing it can shrink the
                        // day range. With month index 1 and day index 30, getMaxDay returns 28 or
                        // 29 for the current year, and the day index is clamped to 27 or 28.
                        newValueMonth = newValue;
                        int maxDay = getMaxDay(newValueMonth);
                        if (newValueDay > maxDay - 1) {
                            newValueDay = maxDay - 1;
                        }
                        // The day wheel gets a new adapter rather than just a new selection, so
                        // its length follows the chosen month.
                        wheel2.setAdapter(new NumericWheelAdapter(MIN_DAY, maxDay, scale));
                        wheel2.setCurrentItem(newValueDay);
                    } else {
                        newValueHour = newValue;
                    }
                }
            };

            changedListener2 = new OnWheelChangedListener() {
                //监听界面滑动改变时间
                public void onChanged(WheelView wheel, int oldValue, int newValue) {

                    // 获取到滑动后的值
                    if (isDate()) {
                        // The second wheel is the day in date mode and the minute in time mode.
                        newValueDay = newValue;
                    } else {
                        newValueMinute = newValue;
                    }
                }
            };

        }

        /**
         * Set the confirm button listener
         *
         * @param listener
         * @return
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        /**
         * Set the cancel button listener
         *
         * @param listener
         * @return
         */
        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }


        /**
         * Must run before initWheelView, isShowing or any click, because this is where the dialog
         * and every view field are assigned. Buttons get handlers only when their listener was set
         * beforehand, so setConfirmButton and setCancelButton must be called first.
         */
        public RemaxChatDateTimeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new RemaxChatDateTimeDialog(context, R.style.BottomAnimDialogStyle);
            View layout = inflater.inflate(R.layout.date_time_dialog, null);

            dialog.addContentView(layout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            tv_title = layout.findViewById(R.id.title);
            typeView = layout.findViewById(R.id.typeView);

            wheel = layout.findViewById(R.id.wheel1);
            wheel2 = layout.findViewById(R.id.wheel2);

            wheel.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
            wheel2.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);

            confirm = (Button) layout.findViewById(R.id.confirm);
            cancel = (Button) layout.findViewById(R.id.cancel);

            tvDateTime = (TextView) layout.findViewById(R.id.tvDateTime);

            if (confirmClickListener != null) {
                confirm.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Confirm goes through two checks on the seconds timestamp: one shows a
                        // toast when the time is too small, the other when an event already exists
                        // at it. Only when both pass is the caller's listener invoked, and the
                        // dialog is not dismissed here.
                        int timestamp = getTime();
                        if (RemaxChatGptUtil.getInstance().timeTooSmall(timestamp)) {
                            RemaxToastUtils.showShort(MyApplication.getContext(), RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_time_smaller));
                        } else if (RemaxChatGptUtil.getInstance().eventIsExist(timestamp)) {
                            RemaxToastUtils.showShort(MyApplication.getContext(), RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_exist));
                        } else {
                            confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
            }

            if (cancelClickListener != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        cancelClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);

                    }
                });
            }

            tvDateTime.setOnClickListener(v -> {
                // Toggles between date and time mode by comparing the label with the two string
                // resources and swapping it. If the label matches neither, the tap does nothing.
                // The selection fields are kept, so switching back shows the earlier values.
                if(tvDateTime.getText().equals(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_date))) {
                    tvDateTime.setText(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_time));
                    initWheelView(TIME_STATUS);
                }else if(tvDateTime.getText().equals(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_time))) {
                    tvDateTime.setText(RemaxStringUtil.getInstance().getStringResources(R.string.chat_gpt_date));
                    initWheelView(DATE_STATUS);
                }

            });

            initUI();
            // The back key and outside touches do not cancel the dialog, which leaves the two
            // buttons as the way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Valid only after create, since dialog is assigned only there.
         */
        public boolean isShowing() {

            return dialog.isShowing();
        }

        /**
         * 初始化UI
         */
        public void initUI() {
        }

        /**
         * 初始化滚轮选择器
         */
        private void initWheel0() {
            // The picker lists date first and time second, so index 0 maps to DATE_STATUS and
            // index 1 to TIME_STATUS in the listener below.
            String[] displayedValues = new String[]{context.getString(R.string.chat_gpt_date), context.getString(R.string.chat_gpt_time)};

            // The picker starts on the entry matching the status initWheelView was given.
            typeView.setDisplayedValuesAndPickedIndex(displayedValues, isDate() ? 0 : 1, false);
            typeView.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (newVal == 0) {
                    initWheelView(DATE_STATUS);
                } else if (newVal == 1) {
                    initWheelView(TIME_STATUS);
                }
            });

        }
        /**
         * 初始化滚轮选择器
         */
        private void initWheel(int min, int max, int step, int curr_value) {
            // Holds the month in date mode and the hour in time mode; the wheel is cyclic, so
            // scrolling past the last entry wraps to the first.
            wheel.setAdapter(new NumericWheelAdapter(min, max, step));
            wheel.setCurrentItem(curr_value);
            wheel.addChangingListener(changedListener);
            wheel.addScrollingListener(scrolledListener);
            wheel.setValueTextColor(context.getResources().getColor(R.color.setting_bg_color));
            wheel.setCyclic(true);
            wheel.setInterpolator(new AnticipateOvershootInterpolator());


        }

        /**
         * 初始化滚轮选择器
         */
        private void initWheel2(int min, int max, int step, int curr_value) {
            // Holds the day in date mode and the minute in time mode, with the same cyclic
            // wrapping as the first wheel.
            wheel2.setAdapter(new NumericWheelAdapter(min, max, step));
            wheel2.setCurrentItem(curr_value);
            wheel2.addChangingListener(changedListener2);
            wheel2.addScrollingListener(scrolledListener2);
            wheel2.setCyclic(true);
            wheel2.setInterpolator(new AnticipateOvershootInterpolator());

        }

        /**
         * 设置ui-1，更新滚轮选择器中的时间
         *
         * @param timeStampSec 时间戳，单位：秒
         */
        public void initWheelView(int status, int timeStampSec) {
            // Seeds all four fields from the timestamp whatever the status, so switching modes
            // later shows the same moment. For example, a timestamp that formats to month 04 and
            // day 03 gives month index 3 and day index 2.
            this.status = status;
            newValueMonth = Integer.parseInt(RemaxCalendarUtil.timesStampToDate(timeStampSec, "MM")) - 1;
            newValueDay = Integer.parseInt(RemaxCalendarUtil.timesStampToDate(timeStampSec, "dd")) - 1;
            newValueHour = Integer.parseInt(RemaxCalendarUtil.timesStampToDate(timeStampSec, "HH"));
            newValueMinute = Integer.parseInt(RemaxCalendarUtil.timesStampToDate(timeStampSec, "mm"));

            if (isDate()) {
                initWheel(MIN_MONTH, MAX_MONTH, scale, newValueMonth);
                initWheel2(MIN_DAY, getMaxDay(newValueMonth), scale, newValueDay);
            } else {
                initWheel(MIN_HOUR, MAX_HOUR, scale, newValueHour);
                initWheel2(MIN_MINUTE, MAX_MINUTE, scale, newValueMinute);
            }

            //注意，初始化
            this.initWheel0();

            UteLog.d("status=" + status + ",月=" + newValueMonth + ",日=" + newValueDay + ",时=" + newValueHour + ",分=" + newValueMinute);
        }

        /**
         * 设置ui-2
         *
         * @param status
         */
        private void initWheelView(int status) {
            // Rebuilds both wheels for the given mode from the stored fields without reading any
            // timestamp; the label toggle and the type picker call it.
            this.status = status;
            UteLog.d("status=" + status + ",月=" + newValueMonth + ",日=" + newValueDay + ",时=" + newValueHour + ",分=" + newValueMinute);
            if (isDate()) {
                initWheel(MIN_MONTH, MAX_MONTH, scale, newValueMonth);
                initWheel2(MIN_DAY, getMaxDay(newValueMonth), scale, newValueDay);
            } else {
                initWheel(MIN_HOUR, MAX_HOUR, scale, newValueHour);
                initWheel2(MIN_MINUTE, MAX_MINUTE, scale, newValueMinute);
            }

        }

        /**
         * 是否为日期
         *
         * @return
         */
        private boolean isDate() {
            return status == DATE_STATUS;
        }

        private int getMaxDay(int monthIndex) {
            // Uses the current year, so February yields 28 or 29 depending on today's date. Day of
            // month is set to 1 before the month, so that today being, say, the 31st cannot roll
            // the date into the following month when a shorter month is set.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, monthIndex);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        private String format(int value) {
            // Zero-pads to two digits (4 becomes "04"), so every field in the date string keeps a
            // fixed width.
            return String.format("%02d", value);
        }

        /**
         * 返回时间戳，单位：秒
         *
         * @return
         */
        public int getTime() {
            // Joins the current year with two-digit month, day, hour and minute, plus fixed
            // seconds "00". With month index 3, day index 1, hour 10 and minute 11, the tail is
            // "0402101100". The parsed result is divided by 1000 and cast to int, giving seconds.
            String date = RemaxCalendarUtil.getYear() + format(newValueMonth + 1) + format(newValueDay + 1) + format(newValueHour)
                    + format(newValueMinute) + "00";

            int timestamp = (int) (RemaxCalendarUtil.dateToStamp(date) / 1000);
            UteLog.d("date=" + date + ",月=" + (newValueMonth + 1) + ",日=" + (newValueDay + 1) + ",时=" + newValueHour + ",分=" + newValueMinute + ",ts=" + timestamp);
            return timestamp;
        }


        public void saveData() {

        }
    }
}
