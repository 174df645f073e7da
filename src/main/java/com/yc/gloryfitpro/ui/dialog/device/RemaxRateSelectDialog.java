/*
 * Bottom dialog with a number wheel for setting either the high (100–200) or the low (40–100)
 * heart-rate alarm, stored through SPDao. The Builder holds all the state. The caller sets the
 * button listeners, calls create(dm) to inflate the layout and attach them, then calls
 * initWheelWiew(1 or 2) to choose the range and load the stored value and title. Each wheel move
 * updates newValue and the title, and saveData() turns the wheel index back into a value and
 * stores it.
 */
package com.yc.gloryfitpro.ui.dialog.device;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

public class RemaxRateSelectDialog extends Dialog implements
        View.OnClickListener {
    private static final String TAG = "RateSelectDialog";
    public RemaxRateSelectDialog(Context context) {
        super(context);
    }

    public RemaxRateSelectDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    public void onClick(View v) {

    }

    public static class Builder {
        private Context context;


        /**
         * Keeps the wheel's current index in newValue and refreshes the title to match it.
         */
        private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                Builder.this.newValue = newValue;
                updateTitle(newValue);
            }
        };



        private DialogInterface.OnClickListener cancelClickListener;
        private DialogInterface.OnClickListener confirmClickListener;
        private Button comfire;
        private Button cancel;
        private TextView tv_title;
        RemaxRateSelectDialog dialog;
        private WheelView wheel;

        /**
         * Holds a wheel index, not a heart rate. The rate is newValue * scale plus the minimum of
         * the current range.
         */
        private   int newValue;
        private final int MAX_HIGH=200;
        /** 最小值 */
        private final int MIN_HIGH=100;


        private final int MAX_LOW=100;
        /** 最小值 */
        private final int MIN_LOW=40;

        /**
         * The step between wheel items; with 1, every value in the range can be selected.
         */
        private int scale = 1;  //倍数

        /**
         * Stays 0 until initWheelWiew runs. saveData and updateTitle only act on HIGH_STATUS (1)
         * or LOW_STATUS (2).
         */
        private int WHEEL_STATUS=0;
        private final int HIGH_STATUS=1;
        private final int LOW_STATUS=2;




        public Builder(Context context) {
            this.context = context;
        }



        /**
         * Call this before create(), which attaches each listener only if it is already set at
         * that point.
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        /**
         * Must run before initWheelWiew, setTitle and isShowing, because they use the views and
         * dialog created here. The confirm listener receives the dialog with BUTTON_POSITIVE, and
         * the cancel listener receives it with BUTTON_NEGATIVE.
         */
        @SuppressLint("SetTextI18n")
        public RemaxRateSelectDialog create(DisplayMetrics dm) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new RemaxRateSelectDialog(context, R.style.BottomAnimDialogStyle);

            View view = inflater.inflate(R.layout.dialog_goal_select, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
            tv_title=view.findViewById(R.id.title);


            wheel = view.findViewById(R.id.passw_1);
            //设置背景图片
            wheel.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
            wheel.setCurrentPixel(dm);

            comfire = view.findViewById(R.id.comfire);
            cancel = view.findViewById(R.id.cancel);

            // set the confirm button

            if (confirmClickListener != null) {
                comfire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }


            // set the cancel button

            if (cancelClickListener != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }



            initUI();

            // Back presses and outside taps cannot close the dialog, so only the button listeners
            // decide when it goes away.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * 控件是否显示
         */
        public boolean isShowing() {
            // Requires create() to have run first, because dialog is null before that.
            return dialog.isShowing();
        }
        public void setTitle(String s) {
            tv_title.setText(s);
        }

        /**
         * Installs a cyclic wheel over min..max at the given step and starts it at index newValue,
         * so newValue must be set before this call.
         */
        private void initWheel(int min,int max,int scale) {
            wheel.setAdapter(new NumericWheelAdapter(min,max,scale));
            wheel.setCurrentItem(newValue);
            wheel.addChangingListener(changedListener);
            wheel.setMaxTextLength(3);
            wheel.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.times_in_min));
            wheel.setCyclic(true);
            wheel.setInterpolator(new AnticipateOvershootInterpolator());
        }

        public void initUI() {

        }

        /**
         * heightOrLow selects the range: 1 for high, 2 for low; any other value only records the
         * status. For example, in the high range a stored 150 gives index (150 - 100) / 1 = 50, so
         * the wheel opens on 150.
         */
        public void initWheelWiew(int heightOrLow) {
            WHEEL_STATUS=heightOrLow;
            switch (heightOrLow) {
                case HIGH_STATUS://高心率

                    newValue=SPDao.getInstance().getRate24HightValue()-MIN_HIGH;
                    newValue=newValue/scale;

                    initWheel(MIN_HIGH,MAX_HIGH,scale);
                    tv_title.setText(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_alarm_highest_des), SPDao.getInstance().getRate24HightValue()));
                    break;
                case LOW_STATUS://低心率
                    newValue=SPDao.getInstance().getRate24LowestValue()-MIN_LOW;
                    newValue=newValue/scale;
                    initWheel(MIN_LOW,MAX_LOW,scale);
                    tv_title.setText(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_alarm_lowest_des), SPDao.getInstance().getRate24LowestValue()));
                    break;
            }
        }
        /**
         * Reverses initWheelWiew's mapping: index 50 in the high range gives 50 * 1 + 100 = 150,
         * which is stored and returned. Before initWheelWiew, or with any other status, nothing is
         * stored and 0 is returned.
         */
        public int saveData() {
            int value=0;
            switch (WHEEL_STATUS) {
                case HIGH_STATUS://高心率
                    value=newValue*scale+MIN_HIGH;
                    SPDao.getInstance().setRate24HightValue(value);
                    break;
                case LOW_STATUS://低心率
                    value=newValue*scale+MIN_LOW;
                    SPDao.getInstance().setRate24LowestValue(value);
                    break;
            }
            return value;
        }

        /**
         * Uses the same index-to-rate mapping as saveData, but only shows the result in the title
         * without storing it. For example, index 20 in the low range shows 60.
         */
        private void updateTitle(int newValue) {
            switch (WHEEL_STATUS) {
                case HIGH_STATUS://高心率
                    int hight=newValue*scale+MIN_HIGH;
                    tv_title.setText(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_alarm_highest_des), hight));
                    break;
                case LOW_STATUS://低心率
                    hight=newValue*scale+MIN_LOW;
                    tv_title.setText(String.format(RemaxStringUtil.getInstance().getStringResources(R.string.heart_rate_alarm_lowest_des), hight));
                    break;
            }

        }

    }

}
