/*
 * A bottom-style dialog, built through its nested Builder, that lets the user choose a screen-on
 * time of 5, 10 or 15 from three rows, each with a check box. Builder.create inflates the layout,
 * labels each row with its number and the seconds unit string, and wires the cancel button and the
 * three rows to the listeners set earlier. A row click checks only its own box through
 * setCheckedStatus and then passes the dialog and the clicked row's view id to the item listener.
 * The check-box and title fields are filled only inside create, so it must run before
 * setCheckedStatus, initoffScreenTimeDialogDialog or isShowing is used.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

/**
 * 亮屏时间
 */
public class RemaxoffScreenTimeDialog extends Dialog {

    /**
     * The three choices, also used as the keys of setCheckedStatus and as the numbers shown in the
     * row labels.
     */
    public static final int SCREEN_LIGHT_TIME_5 = 5;
    public static final int SCREEN_LIGHT_TIME_10 = 10;
    public static final int SCREEN_LIGHT_TIME_15 = 15;

    public RemaxoffScreenTimeDialog(Context context) {
        super(context);
    }

    public RemaxoffScreenTimeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private TextView tv_title;
        private TextView tv_time_0;
        private TextView tv_time_1;
        private TextView tv_time_2;

        private CheckBox mCheckBox0;
        private CheckBox mCheckBox1;
        private CheckBox mCheckBox2;
        private RelativeLayout rl_mCheckBox0;
        private RelativeLayout rl_mCheckBox1;
        private RelativeLayout rl_mCheckBox2;
        private Button cancel;


        /**
         * Set by create and returned to the caller; the other Builder methods act on this instance
         * and the views found in its layout.
         */
        RemaxoffScreenTimeDialog dialog;

        private android.content.DialogInterface.OnClickListener cancelClickListener;
        private android.content.DialogInterface.OnClickListener confirmClickListener;
        private android.content.DialogInterface.OnClickListener mOnItemClickListener;


        public  Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be set before create's cancel button is pressed, because the click calls it without
         * a null check and passes BUTTON_NEGATIVE.
         */
        public Builder setCancelButton(
                android.content.DialogInterface.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        /**
         * Receives the view id of the clicked row as the which argument rather than a list index;
         * it must be set before any row is clicked.
         */
        public Builder setOnItemClickListener(android.content.DialogInterface.OnClickListener listener) {
            this.mOnItemClickListener = listener;
            return this;
        }

        @SuppressLint("InflateParams")
        public RemaxoffScreenTimeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new RemaxoffScreenTimeDialog(context, R.style.shareDialog);
            View layout = inflater.inflate(R.layout.off_screen_time_dialog, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tv_title = layout.findViewById(R.id.title);
            tv_time_0 = layout.findViewById(R.id.tv_time_0);
            tv_time_1 = layout.findViewById(R.id.tv_time_1);
            tv_time_2 = layout.findViewById(R.id.tv_time_2);
            tv_time_0.setText(SCREEN_LIGHT_TIME_5 + " "+ RemaxStringUtil.getInstance().getStringResources(R.string.time_unit_second));
            tv_time_1.setText(SCREEN_LIGHT_TIME_10 + " "+ RemaxStringUtil.getInstance().getStringResources(R.string.time_unit_second));
            tv_time_2.setText(SCREEN_LIGHT_TIME_15 + " "+ RemaxStringUtil.getInstance().getStringResources(R.string.time_unit_second));
            rl_mCheckBox0 =   layout.findViewById(R.id.rl_mCheckBox0);
            rl_mCheckBox1 =   layout.findViewById(R.id.rl_mCheckBox1);
            rl_mCheckBox2 =   layout.findViewById(R.id.rl_mCheckBox2);
            mCheckBox0 =   layout.findViewById(R.id.mCheckBox0);
            mCheckBox1 =   layout.findViewById(R.id.mCheckBox1);
            mCheckBox2 =   layout.findViewById(R.id.mCheckBox2);


            cancel = layout.findViewById(R.id.cancel);


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });



            // Each row updates the check boxes first, so the listener sees the new state when it
            // runs.
            rl_mCheckBox0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckedStatus(SCREEN_LIGHT_TIME_5);
                    mOnItemClickListener.onClick(dialog,v.getId());
                }
            });
            rl_mCheckBox1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckedStatus(SCREEN_LIGHT_TIME_10);
                    mOnItemClickListener.onClick(dialog,v.getId());
                }
            });

            rl_mCheckBox2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckedStatus(SCREEN_LIGHT_TIME_15);
                    mOnItemClickListener.onClick(dialog,v.getId());
                }
            });


            // Touching outside the dialog or pressing back closes it without calling the cancel
            // listener.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(layout);
            return dialog;
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        /**
         * Does nothing before create, since the title view is only found there.
         */
        public void setTittle(String title) {
            if (tv_title != null)
            {
                tv_title.setText(title);
            }
        }

        /**
         * Used to show the current setting when opening; any value other than 5, 10 or 15 leaves
         * all boxes as they are.
         */
        public void initoffScreenTimeDialogDialog(int scale) {
            setCheckedStatus(scale);
        }

        /**
         * Keeps exactly one box checked for a known value by setting all three boxes each time;
         * unknown values fall through the switch with no change.
         */
        public void setCheckedStatus(int scale){
            switch (scale){
                case SCREEN_LIGHT_TIME_5:
                    mCheckBox0.setChecked(true);
                    mCheckBox1.setChecked(false);
                    mCheckBox2.setChecked(false);
                    break;
                case SCREEN_LIGHT_TIME_10:
                    mCheckBox0.setChecked(false);
                    mCheckBox1.setChecked(true);
                    mCheckBox2.setChecked(false);
                    break;
                case SCREEN_LIGHT_TIME_15:
                    mCheckBox0.setChecked(false);
                    mCheckBox1.setChecked(false);
                    mCheckBox2.setChecked(true);
                    break;

            }
        }
    }

}
