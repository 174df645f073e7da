package com.yc.gloryfitpro.ui.customview.mime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * One day of the training plan's week strip: the weekday's name, the day of the month under it
 * (filled circle when the day is selected, see setSelected) and a dot under the number when the
 * plan trains on that weekday.
 */
public class RemaxTrainLinDayView extends View {
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String title = "";
    private String day = "";
    private boolean existPlay;

    public RemaxTrainLinDayView(Context context) {
        this(context, null);
    }

    public RemaxTrainLinDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        titlePaint.setColor(Color.parseColor("#888888"));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(dp(12));
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(dp(15));
        circlePaint.setColor(Color.parseColor("#2FBF71"));
        dotPaint.setColor(Color.parseColor("#FF8A00"));
    }

    /**
     * @param title the weekday's name
     * @param date  the day as yyyyMMdd; the day of the month is shown ("20240307" shows 7)
     */
    public void setTextView(String title, String date) {
        this.title = title == null ? "" : title;
        String d = "";
        if (!TextUtils.isEmpty(date) && date.length() >= 8) {
            try {
                d = String.valueOf(Integer.parseInt(date.substring(6, 8)));
            } catch (NumberFormatException e) {
                d = "";
            }
        }
        this.day = d;
        invalidate();
    }

    /** 1: the plan trains on this weekday; any other value: rest day. */
    public void setExistPlay(byte existPlay) {
        this.existPlay = existPlay == 1;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) dp(40), widthMeasureSpec);
        int h = resolveSize((int) dp(64), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float unit = getHeight() / 8f;
        canvas.drawText(title, cx, unit * 2, titlePaint);
        float cy = unit * 4.5f;
        if (isSelected()) {
            canvas.drawCircle(cx, cy, Math.min(cx, unit * 1.6f), circlePaint);
            dayPaint.setColor(Color.WHITE);
        } else {
            dayPaint.setColor(Color.parseColor("#222222"));
        }
        float baseline = cy - (dayPaint.descent() + dayPaint.ascent()) / 2;
        canvas.drawText(day, cx, baseline, dayPaint);
        if (existPlay) {
            canvas.drawCircle(cx, unit * 7, dp(2.5f), dotPaint);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
