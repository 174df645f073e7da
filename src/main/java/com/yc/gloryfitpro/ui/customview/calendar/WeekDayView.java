package com.yc.gloryfitpro.ui.customview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DateFormatSymbols;

/**
 * The weekday header above the calendar month grid: the short day names, Sunday to Saturday, one
 * per column as the grid lays out its weeks.
 */
public class WeekDayView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WeekDayView(Context context) {
        this(context, null);
    }

    public WeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#888888"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Without a fixed height the header is 32dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (32 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        float cellW = getWidth() / 7f;
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(names[i + 1], cellW * i + cellW / 2f, y, textPaint);
        }
    }
}
