/*
 * Builds a fixed three-part bar in code inside a RelativeLayout. The two icons are 48 dp squares
 * pinned to the start and end edges and centred vertically; the title is centred on the whole bar.
 * The right icon stays GONE until setOnRightIconClickEvent gets a non-null listener. Passing null
 * hides it again.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Title bar of the sport screens: a back icon on the left, the title in the middle and an action
 * icon on the right, shown once a listener is set for it.
 */
public class RemaxAppToolBar extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final ImageView ivRight;

    public RemaxAppToolBar(Context context) {
        this(context, null);
    }

    public RemaxAppToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels. It serves as the bar's minimum height and as each icon's square side,
        // so the icons match the bar height.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(size);

        ivLeft = new ImageView(context);
        ivLeft.setId(R.id.toolbar_left_icon);
        ivLeft.setImageResource(R.drawable.icon_sport_toolbar_back);
        // CENTER draws the drawable unscaled in the middle of the 48 dp square, so the touch area
        // is larger than the icon.
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams left = new LayoutParams(size, size);
        // START and END follow the layout direction, so in right-to-left layouts the back and
        // action icons swap sides.
        left.addRule(ALIGN_PARENT_START);
        left.addRule(CENTER_VERTICAL);
        addView(ivLeft, left);

        tvTitle = new TextView(context);
        tvTitle.setId(R.id.toolbar_title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar rather than between the icons, so it stays put
        // whether or not the right icon shows.
        title.addRule(CENTER_IN_PARENT);
        addView(tvTitle, title);

        ivRight = new ImageView(context);
        ivRight.setId(R.id.toolbar_right_icon);
        ivRight.setImageResource(R.drawable.icon_sport_toolbar_share);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        // Hidden at first; it is shown by setting a listener.
        ivRight.setVisibility(GONE);
        LayoutParams right = new LayoutParams(size, size);
        right.addRule(ALIGN_PARENT_END);
        right.addRule(CENTER_VERTICAL);
        addView(ivRight, right);
    }

    public void setOnLeftIconClickEvent(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setOnRightIconClickEvent(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        // Visibility follows the listener, so a caller removes the action by passing null.
        ivRight.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }
}
