/*
 * Shows a color picker as a DialogFragment anchored to the bottom at full width, and hands the
 * picked color to a listener. The picker view reports HSV changes, which are converted to an ARGB
 * int and held until the right-hand button passes it to OnColorSelectListener; the left-hand
 * button just closes. The custom show looks for an existing fragment under the class's simple name
 * and adds this one only if none is there. It then runs pending transactions so the dialog window
 * exists before its flags are changed.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxColorPickerView;
import com.yc.gloryfitpro.utils.RemaxDensityUtil;

/**
 * 颜色选择对话框
 */
public class RemaxColorSelectDialog extends DialogFragment implements RemaxColorPickerView.OnColorChangedListener, View.OnClickListener {
    private OnColorSelectListener mOnColorSelectListener;
    private RemaxColorPickerView cpv_color_pick;
    private TextView tv_right;

    private int mSelectedColor;
    private TextView tv_left;


    public static RemaxColorSelectDialog getInstance(boolean isCancelable) {
        RemaxColorSelectDialog dialog = new RemaxColorSelectDialog();
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_color_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialogStyle(view);
        initEvent(view);
    }

    private void initDialogStyle(View v) {
        // A failure reaching the root's first child is only printed, so the window setup below
        // still runs.
        try {
            ((ViewGroup) v.getRootView()).getChildAt(0).setBackgroundResource(R.drawable.remax_body_dialog_bg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }

        Window window = getDialog().getWindow();
        // Pads the decor view by 10 dp at the sides and 25 dp at top and bottom, then anchors the
        // window to the bottom at full screen width.
        window.getDecorView().setPadding(RemaxDensityUtil.dip2px(10), RemaxDensityUtil.dip2px(25), RemaxDensityUtil.dip2px(10), RemaxDensityUtil.dip2px(25));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    private void initEvent(View v) {
        cpv_color_pick = v.findViewById(R.id.cpv_color_pick);

        // White is what confirm delivers if the picker has not reported any change yet.
        mSelectedColor = Color.parseColor("#FFFFFF");
        cpv_color_pick.setOnColorChangedListener(this);
        tv_left = v.findViewById(R.id.tv_left);
        tv_left.setOnClickListener(this);
        tv_right = v.findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);

    }

    @Override
    public void onColorChange(float[] mColors) {
        // The picker supplies hue, saturation and value, and HSVToColor turns them into an opaque
        // ARGB int.
        mSelectedColor = Color.HSVToColor(mColors);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_right) {
            // The listener is optional; without one, confirm only closes the dialog.
            if (mOnColorSelectListener != null) {
                mOnColorSelectListener.onColorSelected(mSelectedColor);
            }

            dismissAllowingStateLoss();
        }
    }

    /**
     * 颜色选中监听器
     */
    public interface OnColorSelectListener {
        /**
         * 颜色选中监听
         *
         * @param color
         */
        void onColorSelected(int color);
    }

    public RemaxColorSelectDialog setOnColorSelectListener(OnColorSelectListener listener) {
        mOnColorSelectListener = listener;
        return this;
    }


    /**
     * 显示对话框
     *
     * @param fragmentManager
     */
    public void show(FragmentManager fragmentManager) {
        // Every exception in this method is printed and swallowed, so a failed show leaves no
        // dialog and nothing is thrown to the caller.
        try {
            if (fragmentManager.isDestroyed()) {
                return;
            }

            String tag = getClass().getSimpleName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // If a fragment with this tag is already added, nothing new is shown, but the window
            // flag step below still runs.
            if (fragment == null) {
                try {
                    super.show(fragmentManager, tag);
                } catch (Exception e) {
                    // When the normal show throws, the fragment is added instead through a commit
                    // that tolerates state loss.
                    fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
                }
            }

            // Runs the add at once, so getDialog returns the created dialog for the step below.
            fragmentManager.executePendingTransactions();

            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().clearFlags(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
