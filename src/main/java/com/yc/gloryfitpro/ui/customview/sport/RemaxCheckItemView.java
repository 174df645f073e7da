package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * A settings row with a label (the row's android:contentDescription) and an on/off switch icon.
 * A tap asks the listener to turn the row to the other state; the row shows a state only once it
 * is set with setChecked, so the listener decides (and stores) what the row shows.
 */
public class RemaxCheckItemView extends LinearLayout {

    /** Told the state a tap asks for. */
    public interface OnCheckItemClick {
        void onCheck(boolean check);
    }

    private final TextView tvLabel;
    private final ImageView ivSwitch;
    private boolean checked;
    private OnCheckItemClick onCheckItemClick;

    public RemaxCheckItemView(Context context) {
        this(context, null);
    }

    public RemaxCheckItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);
        setMinimumHeight(pad * 3);

        tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLabel.setTextColor(Color.parseColor("#222222"));
        tvLabel.setText(getContentDescription());
        addView(tvLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        ivSwitch = new ImageView(context);
        ivSwitch.setBackgroundResource(R.drawable.ivclose);
        int size = pad * 2;
        addView(ivSwitch, new LayoutParams(size * 3 / 2, size));

        setOnClickListener(v -> {
            if (onCheckItemClick != null) {
                onCheckItemClick.onCheck(!checked);
            }
        });
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        ivSwitch.setBackgroundResource(checked ? R.drawable.ivopen : R.drawable.ivclose);
    }

    public void setOnCheckItemClick(OnCheckItemClick onCheckItemClick) {
        this.onCheckItemClick = onCheckItemClick;
    }
}
