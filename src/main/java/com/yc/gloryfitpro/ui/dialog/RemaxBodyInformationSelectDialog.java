/*
 * Bottom dialog with one or two number wheels for editing the stored age, height or weight.
 * Builder.create inflates the layout and wires the optional buttons, and initWheelWiew then picks
 * the mode, reads the stored value from SPDao in metric or imperial units, and seeds the wheel
 * positions along with newValue and newValue2. Change listeners keep those two fields in step with
 * the wheels, and saveData turns them back into a stored value. All state lives in the Builder, so
 * create must run before initWheelWiew, and saveData acts only on the mode set last.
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

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelScrollListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxStringUtil;
import com.yc.gloryfitpro.utils.RemaxUtils;
import com.yc.gloryfitpro.utils.UnitUtils;

/**
 * The dialog class carries no behaviour of its own; onClick is empty and all logic lives in
 * Builder.
 */
public class RemaxBodyInformationSelectDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "BodySelectDialog";

    public RemaxBodyInformationSelectDialog(Context context) {
        super(context);
    }

    public RemaxBodyInformationSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onClick(View v) {

    }

    public static class Builder {

        private final int MAX_AGE = 100;//年龄最大值
        private final int MAX_HEIGHT = 241;//身高上限 241cm
        private final int MAX_HEIGHT2 = 7;//英制身高的英尺上限
        private final int MAX_HEIGHT3 = 11;//英制身高的英寸上限
        private final int MAX_WEIGHT = 255;//體重要假設上限為 255.9（公斤或磅 (lb = 0.45359237kg)），轉換後為整數部分 564lb，所以要以整數值顯示
        private final int MAX_WEIGHT2 = 9;//小數点后1位
        private final int MIN_AGE = 3;//年龄最小值
        private final int MIN_HEIGHT = 91;//身高下限 91cm（3 英尺 0 英寸）
        private final int MIN_HEIGHT2 = 3;//英制身高的英尺下限
        private final int MIN_HEIGHT3 = 0;//英制身高的英寸下限
        private final int MIN_WEIGHT = 20;//體重下限為 20 公斤
        private final int MIN_WEIGHT2 = 0;//小數点后1位
        private Context context;
        private Button comfire, cancel;
        private DialogInterface.OnClickListener confirmClickListener, cancelClickListener;
        private TextView tv_title;
        private WheelView wheel, wheel2;
        private TextView decimal;
        /**
         * newValue is the first wheel's index, its offset from that wheel's minimum; newValue2 is
         * the second wheel's index, which is also its value because both second-wheel minimums are
         * 0.
         */
        private int newValue, newValue2;
        /**
         * 0 means no mode has been chosen yet, and saveData writes nothing in that state.
         */
        private int WHEEL_STATUS = 0;
        private final int AGE_STATUS = 1;
        private final int HEIGHT_STATUS = 2;
        private final int WEIGHT_STATUS = 3;
        private final int scale = 1;

        /**
         * Both scroll listeners are empty; only the change listeners affect the saved values.
         */
        private OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
            }

            public void onScrollingFinished(WheelView wheel) {
            }
        };
        private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Stores the index, not the displayed number; saveData adds the minimum back.
                Builder.this.newValue = newValue;
            }
        };
        //-----------------------小数点部分---------------------------------
        private OnWheelScrollListener scrolledListener2 = new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {

            }
        };
        private OnWheelChangedListener changedListener2 = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                Builder.this.newValue2 = newValue;
            }
        };
        RemaxBodyInformationSelectDialog dialog;

        public Builder(Context context) {
            super();
            this.context = context;
        }

        /**
         * Set the positive button action (not required)
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        /**
         * Set the negative button action (not required)
         */
        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public RemaxBodyInformationSelectDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // setConfirmButton and setCancelButton must be called before this, because the
            // listeners are read only here.
            dialog = new RemaxBodyInformationSelectDialog(context, R.style.BottomAnimDialogStyle);
            View layout = inflater.inflate(R.layout.body_information_select_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_title = (TextView) layout.findViewById(R.id.title);
            wheel = (WheelView) layout.findViewById(R.id.passw_1);
            wheel2 = (WheelView) layout.findViewById(R.id.passw_2);
            wheel.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
            wheel2.setWheelBackgroundResource(R.drawable.remax_body_wheel_bg);
            // The second wheel and the decimal label start hidden; initWheelWiew shows them for
            // imperial height and for weight.
            wheel2.setVisibility(View.GONE);
            decimal = (TextView) layout.findViewById(R.id.decimal);
            decimal.setVisibility(View.GONE);
            comfire = (Button) layout.findViewById(R.id.comfire);
            cancel = (Button) layout.findViewById(R.id.cancel);

            // set the confirm button
            if (confirmClickListener != null) {
                comfire.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The handler receives the dialog and BUTTON_POSITIVE; nothing here
                        // dismisses the dialog or calls saveData.
                        confirmClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            // set the cancel button
            if (cancelClickListener != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        cancelClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            initUI();

            // With both turned off, neither an outside touch nor the back key closes it, so the
            // buttons are the only way out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            return dialog;
        }

        public boolean isShowing() {
            // Requires create to have run, since dialog is unset before that.
            return dialog.isShowing();
        }


        /**
         * 根据状态（年龄、身高、体重）设置标题
         */
        public void setTitle(int stutas) {
            // Any status other than the three known ones gives an empty title.
            String title = "";
            if (stutas == AGE_STATUS) {
                title = RemaxStringUtil.getInstance().getStringResources(R.string.personage_age);
            } else if (stutas == HEIGHT_STATUS) {
                title = RemaxStringUtil.getInstance().getStringResources(R.string.personage_height);
            } else if (stutas == WEIGHT_STATUS) {
                // 體重要假設上限為 255.9（公斤或磅 (lb = 0.45359237kg)），轉換後為整數部分 564lb，所以要以整數值顯示
                // 體重下限為 20 公斤
                title = RemaxStringUtil.getInstance().getStringResources(R.string.personage_weight);
            } else {
                title = "";
            }
            tv_title.setText(title);
        }

        /**
         * The mode is inferred from max, so the maxima passed in by initWheelWiew must match the
         * constants tested here.
         */
        private void initWheel(int min, int max, int scale) {
            wheel.setAdapter(new NumericWheelAdapter(min, max, scale));

            if (max == MAX_AGE) {
                // Position equals the stored age minus 3, e.g. age 25 gives item 22.
                wheel.setCurrentItem(SPDao.getInstance().getPersonageAge() - MIN_AGE);
                wheel.setMaxTextLength(3);
                wheel.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.personage_year));
            } else if (max == MAX_HEIGHT || max == MAX_HEIGHT2) {
                if (SPDao.getInstance().isKmType()) {
                    // Metric position is the height in cm minus 91, e.g. 170 cm gives item 79.
                    wheel.setCurrentItem(SPDao.getInstance().getPersonageHeight() - MIN_HEIGHT);
                    wheel.setMaxTextLength(3);
                    wheel.setLabel(RemaxStringUtil.getInstance().getStringResources(R.string.length_unit_cm));
                } else {
                    String text = UnitUtils.cmToFoot(SPDao.getInstance().getPersonageHeight());
                    // The first character of the cmToFoot text is parsed as the feet count and
                    // offset by 3, e.g. a leading "5" gives item 2.
                    String text2 = text.substring(0, 1);
                    int item = Integer.valueOf(text2) - MIN_HEIGHT2;
                    wheel.setCurrentItem(item);
                }
            } else if (max == MAX_WEIGHT || max == UnitUtils.kgToPoundInt(255.9f)) {

                // Weight unit type 0 takes the kilogram path: the value is rounded at scale 1 and
                // truncated, so a rounded 70.5 kg gives 70 and item 50.
                if (SPDao.getInstance().getWeightUnitType() == 0) {
                    float weight = RemaxUtils.roundingToFloat(scale, SPDao.getInstance().getPersonageWeight());
                    int value = (int) weight;
                    wheel.setCurrentItem(value - MIN_WEIGHT);
                } else {
                    int value = (int) RemaxUtils.roundingToFloat(scale, UnitUtils.kgToPoundFloat(SPDao.getInstance().getPersonageWeight()));
                    // The pound value is held at 564, the integer pound figure that the MAX_WEIGHT
                    // comment gives for 255.9 kg.
                    if (value > 564) {
                        value = 564;
                    }
                    // Offsets by the pound conversion of the 20 kg minimum so item 0 is the lowest
                    // pound value.
                    wheel.setCurrentItem((value - UnitUtils.kgToPound(MIN_WEIGHT)));
                }
            }
            // Listeners are added after the start position is set; newValue is seeded separately
            // by initWheelWiew.
            wheel.addChangingListener(changedListener);
            wheel.addScrollingListener(scrolledListener);
            wheel.setValueTextColor(context.getResources().getColor(R.color.setting_bg_color));
            // Cyclic, so scrolling past the last value wraps around to the first.
            wheel.setCyclic(true);
            wheel.setInterpolator(new AnticipateOvershootInterpolator());
        }

        private void initWheel2(int min, int max, int scale) {
            wheel2.setAdapter(new NumericWheelAdapter(min, max, scale));
            if (max == MAX_HEIGHT3) {
                // Falls back to 7 when the cmToFoot text is empty; otherwise the characters from
                // index 2 up to the one before last are parsed as inches.
                int ft_like = 7;
                String text = UnitUtils.cmToFoot(SPDao.getInstance().getPersonageHeight());
                if (text.length() > 0) {
                    String text2 = text.substring(2, text.length() - 1);
                    ft_like = Integer.valueOf(text2);
                }
                wheel2.setCurrentItem(ft_like);
            } else if (max == MAX_WEIGHT2 || max == UnitUtils.kgToPound(MAX_WEIGHT2)) {
                if (SPDao.getInstance().getWeightUnitType() == 0) {
                    // The tenths digit is the rounded fractional part times 10, e.g. 70.5 gives 5.
                    float weight = RemaxUtils.roundingToFloat(scale, SPDao.getInstance().getPersonageWeight());
                    int value = (int) weight;
                    int value2 = RemaxUtils.roundingToInt((weight - value) * 10);
                    newValue2 = value2;
                    wheel2.setCurrentItem(value2);
                } else {
                    float weight = RemaxUtils.roundingToFloat(scale, UnitUtils.kgToPoundFloat(SPDao.getInstance().getPersonageWeight()));
                    int value = (int) weight;
                    int value5 = RemaxUtils.roundingToInt((weight - value) * 10);
                    newValue2 = value5;
                    // The pound tenths digit is offset by the pound conversion of MIN_WEIGHT2.
                    wheel2.setCurrentItem(value5 - UnitUtils.kgToPound(MIN_WEIGHT2));
                }
            }
            wheel2.addChangingListener(changedListener2);
            wheel2.addScrollingListener(scrolledListener2);
            wheel2.setValueTextColor(context.getResources().getColor(R.color.setting_bg_color));
            wheel2.setCyclic(true);
            wheel2.setInterpolator(new AnticipateOvershootInterpolator());
        }

        /**
         * Call after create; seeding newValue and newValue2 from the stored values means
         * confirming without scrolling saves the same value back.
         */
        public void initWheelWiew(int stutas) {
            setTitle(stutas);
            if (stutas == AGE_STATUS) {
                WHEEL_STATUS = AGE_STATUS;
                newValue = SPDao.getInstance().getPersonageAge() - MIN_AGE;
                initWheel(MIN_AGE, MAX_AGE, scale);
            } else if (stutas == HEIGHT_STATUS) {
                WHEEL_STATUS = HEIGHT_STATUS;
                if (SPDao.getInstance().isKmType()) {
                    newValue = SPDao.getInstance().getPersonageHeight() - MIN_HEIGHT;
                    initWheel(MIN_HEIGHT, MAX_HEIGHT, scale);
                } else {
                    wheel2.setVisibility(View.VISIBLE);
                    String feet = UnitUtils.cmToFoot(SPDao.getInstance().getPersonageHeight());
                    String text2 = feet.substring(0, 1);
                    // Feet come from the first character and inches from index 2 up to the one
                    // before last, the same slicing initWheel and initWheel2 use.
                    String text22 = feet.substring(2, feet.length() - 1);
                    newValue = Integer.valueOf(text2) - MIN_HEIGHT2;
                    newValue2 = Integer.valueOf(text22);
                    initWheel(MIN_HEIGHT2, MAX_HEIGHT2, scale);
                    initWheel2(MIN_HEIGHT3, MAX_HEIGHT3, scale);
                }
            } else if (stutas == WEIGHT_STATUS) {
                WHEEL_STATUS = WEIGHT_STATUS;
                wheel2.setVisibility(View.VISIBLE);
                decimal.setVisibility(View.VISIBLE);
                if (SPDao.getInstance().getWeightUnitType() == 0) {
                    // Kilogram weight is split into a whole part, offset by 20, and a tenths digit
                    // for the second wheel.
                    float weight = RemaxUtils.roundingToFloat(scale, SPDao.getInstance().getPersonageWeight());
                    int value = (int) weight;
                    newValue = value - MIN_WEIGHT;
                    int value2 = RemaxUtils.roundingToInt((weight - value) * 10);
                    newValue2 = value2;
                    initWheel(MIN_WEIGHT, MAX_WEIGHT, scale);
                    initWheel2(MIN_WEIGHT2, MAX_WEIGHT2, scale);
                } else {
                    // The pound value is rounded to tenths and truncated before the offset is taken;
                    // its tenths digit is filled in by initWheel2.
                    newValue = (int) RemaxUtils.roundingToFloat(scale, UnitUtils.kgToPoundFloat(SPDao.getInstance().getPersonageWeight())) - UnitUtils.kgToPound(MIN_WEIGHT);
                    // The pound wheel spans the pound conversions of 20 kg and 255.9 kg, the same
                    // maximum initWheel checks for.
                    initWheel(UnitUtils.kgToPoundInt(MIN_WEIGHT), UnitUtils.kgToPoundInt(255.9f), scale);
                    // The tenths wheel runs 0 to 9 in both units.
                    initWheel2(MIN_WEIGHT2, MAX_WEIGHT2, scale);
                }
            }
        }

        /**
         * Empty; create calls it after wiring the buttons.
         */
        public void initUI() {
        }

        /**
         * Reverses the offsets applied in initWheelWiew for the mode it set last.
         */
        public void saveData() {
            if (WHEEL_STATUS == AGE_STATUS) {
                SPDao.getInstance().setPersonageAge(newValue + MIN_AGE);
            } else if (WHEEL_STATUS == HEIGHT_STATUS) {
                if (SPDao.getInstance().isKmType()) {
                    SPDao.getInstance().setPersonageHeight(newValue + MIN_HEIGHT);
                } else {
                    // inch_like holds the first wheel's value (index plus 3) and ft holds the
                    // second wheel's value; both are passed to footToCm as strings.
                    int inch_like = newValue + MIN_HEIGHT2;
                    int ft = newValue2;
                    String text = String.valueOf(inch_like);
                    String text2 = String.valueOf(ft);
                    SPDao.getInstance().setPersonageHeight(UnitUtils.footToCm(text, text2));
                }
            } else if (WHEEL_STATUS == WEIGHT_STATUS) {
                if (SPDao.getInstance().getWeightUnitType() == 0) {
                    // E.g. newValue 50 and newValue2 5 give 50 + 20 + 0.5 = 70.5 kg.
                    float saveWeight = newValue + MIN_WEIGHT + RemaxUtils.roundingToFloat(scale, newValue2 / 10f);
                    SPDao.getInstance().setPersonageWeight(saveWeight);
                } else {
                    // This log only computes a rounded kilogram figure for display; the stored
                    // value is worked out below.
                    UteLog.d(TAG, " 保存之前的 newValue =" + newValue + ",(UnitUtils.kgToPound(MIN_WEIGHT)) =" + UnitUtils.kgToPound(MIN_WEIGHT) +
                            ",最终 =" + RemaxUtils.roundingToInt(UnitUtils.poundToKgFloat(newValue + UnitUtils.kgToPound(MIN_WEIGHT) + newValue2 / 10f)));

                    // Rebuilds the pound figure from the first wheel's index, the pound conversion
                    // of 20 kg and the tenths digit, then converts it to kilograms.
                    float saveWeightlb = newValue + UnitUtils.kgToPound(MIN_WEIGHT) + newValue2 / 10f;
                    UteLog.d(TAG, " 英镑1 saveWeight =" + saveWeightlb + ",newValue2 =" + newValue2 + ",newValue2/10f =" + (newValue2 / 10f));
                    float saveWeight = UnitUtils.poundToKgFloat(saveWeightlb);
                    UteLog.d(TAG, " 英镑2 saveWeight =" + saveWeight);
                    // Rounded at scale 4 and held at 255.9 kg so a pound entry cannot store more
                    // than the kilogram maximum.
                    saveWeight = RemaxUtils.roundingToFloat(4, saveWeight);
                    if (saveWeight > 255.9f) {
                        saveWeight = 255.9f;
                    }
                    SPDao.getInstance().setPersonageWeight(saveWeight);
                    UteLog.d(TAG, " 英镑3 saveWeight =" + saveWeight);
                }
            }
        }

    }
}
