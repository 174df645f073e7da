/*
 * Bottom sheet for choosing a test interval from a fixed list that depends on the device platform:
 * 10, 30 and 60 on RK, and 5, 10, 30 and 60 otherwise. The constructor stores the starting
 * interval and the callback, and onCreate sizes the window and calls init(). init() builds the
 * list, preselects the matching entry and tracks picker changes in interval. OK passes interval to
 * onOk, and Cancel only closes the dialog.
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
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;

/**
 * <pre>
 *     ProjectName: GloryFitPro
 *     Description: 测试的频率
 * </pre>
 */
public class RemaxTestCircleSetDialog extends Dialog implements View.OnClickListener {
    private Context context;

    OnSelectItemValue onSelectItemValue;

    NumberPickerView npvType;

    private  int interval =10;

    /**
     * init() replaces this with the platform-specific list, so this initial list is not what the
     * picker shows.
     */
    private String[] typeItem = {"5", "10", "30", "60"};

    public interface OnSelectItemValue {
        void onOk(int interval);
    }

    public RemaxTestCircleSetDialog(Context context,  int interval, @NonNull OnSelectItemValue onSelectItemValue) {
        super(context, R.style.ActionSheetDialogStyle2);
        this.context = context;
        this.interval = interval;
        this.onSelectItemValue = onSelectItemValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is anchored to the bottom at full width with 8dp side padding, and is offset
        // from the bottom by that margin.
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
            dismiss();
        } else if (id == R.id.txtOk) {//确认
            // OK reports and then closes, but only when a callback is set. Cancel closes without
            // any callback.
            if (onSelectItemValue != null) {
                onSelectItemValue.onOk(interval);
                dismiss();
            }
        }
    }

    public void init() {
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_test_circle,null);
        setContentView(dialogView);
        dialogView.findViewById(R.id.txtOk).setOnClickListener(this);
        dialogView.findViewById(R.id.txtCancel).setOnClickListener(this);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        npvType = dialogView.findViewById(R.id.typeView);
        if (DevicePlatform.getInstance().isRKPlatform()) {
            typeItem = new String[]{"10", "30", "60"};
        }else{
            typeItem = new String[]{"5", "10", "30", "60"};
        }
        // An interval absent from the list, e.g. 5 on RK, shows index 0 (10), and interval is
        // then set to the shown value so OK returns it.
        int index=0;
        // The first match wins, and values are compared as parsed ints. For example, interval 30
        // selects index 1 on RK and index 2 elsewhere.
        for (int i = 0; i < typeItem.length; i++) {
            if(interval == Integer.parseInt(typeItem[i])){
                index = i;
                break;
            }
        }
        npvType.setDisplayedValuesAndPickedIndex(typeItem,index,false);
        interval = Integer.parseInt(typeItem[index]);
        // newVal indexes typeItem, and the chosen string is parsed so that interval tracks the
        // item on screen.
        npvType.setOnValueChangedListener((picker, oldVal, newVal) -> interval = Integer.parseInt(typeItem[newVal]));
    }

}
