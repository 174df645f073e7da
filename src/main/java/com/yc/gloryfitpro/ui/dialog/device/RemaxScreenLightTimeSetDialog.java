/*
 * Bottom sheet for choosing the screen-light time from a list of supported values given by the
 * caller. init(), run from onCreate, turns the list into picker strings, preselects the entry
 * equal to the given interval, and keeps interval in step with the picker. OK closes the dialog
 * and passes interval to onOk, while Cancel only closes it.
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

import androidx.annotation.NonNull;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;

import java.util.List;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 点亮屏幕时间
 * </pre>
 */
public class RemaxScreenLightTimeSetDialog extends Dialog implements View.OnClickListener {
    private Context context;

    private List<Integer> supportList;

    OnSelectItemValue onSelectItemValue;

    NumberPickerView npvType;

    private int interval;

    public interface OnSelectItemValue {
        void onOk(int interval );
    }

    /**
     * supportList is read in init(), so it must not be null by the time the dialog is created.
     */
    public RemaxScreenLightTimeSetDialog(Context context, List<Integer> supportList, int interval, @NonNull OnSelectItemValue onSelectItemValue) {
        super(context, R.style.ActionSheetDialogStyle2);
        this.supportList = supportList;
        this.context = context;
        this.interval = interval;
        this.onSelectItemValue = onSelectItemValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is anchored to the bottom at full width with 8dp side padding, and is lifted
        // by the same margin.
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
        if (id == R.id.txtCancel) {//取消
            // Cancel gives no callback, so the caller is not told that the user backed out.
            dismiss();
        } else if (id == R.id.txtOk) {//确认
            // The dialog is dismissed before onOk, so the callback runs while the dialog is
            // already closing.
            dismiss();
            if (onSelectItemValue != null) {
                onSelectItemValue.onOk(interval);
            }
        }
    }

    public void init() {
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_screen_light_time,null);
        setContentView(dialogView);
        dialogView.findViewById(R.id.txtOk).setOnClickListener(this);
        dialogView.findViewById(R.id.txtCancel).setOnClickListener(this);
        npvType = dialogView.findViewById(R.id.typeView);
        String[] typeItem = new String[supportList.size()];
        // If interval is not in supportList, index 0 is shown and interval takes that item's value,
        // so OK returns what is shown.
        int index=0;
        // The loop has no break, so if a value appears twice in supportList the last match is
        // preselected. For example, [5, 10, 10] with interval 10 picks index 2.
        for (int i = 0; i < supportList.size(); i++) {
            typeItem[i] = String.valueOf(supportList.get(i));
            if(interval == supportList.get(i)){
                index = i;
            }
        }
        for (int i = 0; i < typeItem.length; i++) {
        }
        // With an empty list the picker shows nothing and interval keeps the value passed in.
        if (!supportList.isEmpty()) {
            interval = supportList.get(index);
        }
        npvType.setDisplayedValuesAndPickedIndex(typeItem,index,false);
        // newVal is the picked index into typeItem, and its text is parsed back to an int.
        npvType.setOnValueChangedListener((picker, oldVal, newVal) -> interval = Integer.parseInt(typeItem[newVal]));
    }

}
