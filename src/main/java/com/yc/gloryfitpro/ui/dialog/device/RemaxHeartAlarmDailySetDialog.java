/*
 * Bottom sheet for picking the high heart-rate alarm value, from 100 to 180 in steps of 5.
 * onCreate sizes the window and calls init(), which inflates the layout, wires OK and Cancel, and
 * fills the picker through generatorHeart(). Each picker change updates selectValue and the title.
 * OK hands selectValue to onOk, and Cancel calls onCancel.
 */
package com.yc.gloryfitpro.ui.dialog.device;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 心率设置对话框
 * </pre>
 */
public class RemaxHeartAlarmDailySetDialog extends Dialog implements View.OnClickListener {
    private Context context;

    OnSelectItemValue onSelectItemValue;

    NumberPickerView npvValue;

    TextView txtTitle;

    int type;

    int selectValue=0;

    String[] valueItem;

    public interface OnSelectItemValue {
        void onOk(int value);
        void onCancel();
    }

    public RemaxHeartAlarmDailySetDialog(Context context, @NonNull OnSelectItemValue onSelectItemValue) {
        super(context, R.style.ActionSheetDialogStyle2);
        this.context = context;
        this.onSelectItemValue = onSelectItemValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is anchored to the bottom at full width with 8dp side padding, and lp.y lifts
        // it off the bottom edge by the same margin.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//显示在底部
        int margin= RemaxDensityUtil.dp2px(context,8);//左右
        window.getDecorView().setPadding(margin,0,margin,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//使dialog横向填充屏幕
        lp.y=margin;
        window.setAttributes(lp);
        init();
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel closes the dialog before reporting. OK reports the value and then closes, but
        // only when a callback is set.
        if (id == R.id.txtCancel) {//取消
            dismiss();
            if (onSelectItemValue != null) {
                onSelectItemValue.onCancel();
            }
        } else if (id == R.id.txtOk) {//确认
            if (onSelectItemValue != null) {
                onSelectItemValue.onOk(selectValue);
                dismiss();
            }
        }
    }

    /**
     * Builds 17 items (100, 105 … 180) and preselects the stored high value by matching its text.
     * For example, a stored 120 gives index 4. A stored 123 is not in the list, so the index falls
     * back to 0 and selectValue becomes 100.
     */
    void generatorHeart() {
        List<String> heartList = new ArrayList<>();
        for (int i = 100; i <= 180; i += 5) {
            heartList.add(i + "");
        }
        int index = heartList.indexOf(SPDao.getInstance().getRate24HightValue()+"");
        index = index < 0 ? 0 : index;
        String[] items = new String[heartList.size()];
         valueItem = heartList.toArray(items);
        selectValue = Integer.parseInt(valueItem[index]);
        txtTitle.setText(context.getResources().getString(R.string.heart_rate_alarm_highest_des,selectValue));
        npvValue.setDisplayedValuesAndPickedIndex(valueItem,index,false);
    }

    public void init() {
        // These views exist only after onCreate has run this method, so the picker and title
        // cannot be touched before the dialog is created.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_heartyujing,null);
        setContentView(dialogView);
        dialogView.findViewById(R.id.txtOk).setOnClickListener(this);
        dialogView.findViewById(R.id.txtCancel).setOnClickListener(this);
        npvValue = dialogView.findViewById(R.id.valueView);
        txtTitle = dialogView.findViewById(R.id.txtTitle);
        // The wheel does not wrap, so scrolling stops at 100 and at 180.
        npvValue.setWrapSelectorWheel(false);
        generatorHeart();
        // Shows the picked item in the title, the same value that OK returns.
        txtTitle.setText(context.getResources().getString(R.string.heart_rate_alarm_highest_des,selectValue));
        npvValue.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (newVal > valueItem.length) {
                    return;
                }
                // newVal is an index into valueItem, and its text is parsed back into the bpm
                // value that OK returns.
                selectValue = Integer.parseInt(valueItem[newVal]);
                txtTitle.setText(context.getResources().getString(R.string.heart_rate_alarm_highest_des,selectValue));
            }
        });
    }

}
