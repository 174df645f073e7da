/*
 * Draws a day's blood-pressure chart straight onto the canvas. setData copies the readings and a
 * layout type. onDraw lays out a plot area inside the padding, draws the guide lines and
 * six-hourly labels, then one vertical bar per reading. yOf maps pressures to heights within the
 * fixed 40–200 mmHg range.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yc.gloryfitpro.entity.home.RemaxBPVOneDayInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Blood-pressure readings of one day: each reading is a bar from its diastolic to its systolic
 * value (40 to 200 mmHg) at its minute of the day, with the 90/140 mmHg guide lines.
 */
public class RemaxBpChartView extends View {
    /**
     * X positions are minutes scaled over this span, so minute 720 lands in the middle.
     */
    private static final int MINUTES_OF_DAY = 24 * 60;
    private static final float MIN_MMHG = 40f;
    private static final float MAX_MMHG = 200f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RemaxBPVOneDayInfo> data = new ArrayList<>();
    /**
     * Only 0 places readings by time; any other value puts every bar at minute 0.
     */
    private int type;

    public RemaxBpChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#E8505B"));
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        guidePaint.setColor(Color.parseColor("#DDDDDD"));
        guidePaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(dp(10));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Converts density-independent pixels to pixels, e.g. 4 dp is 8 px at density 2.
     */
    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /**
     * @param list the readings in drawing order (a copy is kept)
     * @param type 0: one day, readings placed by their minute of the day (the only layout)
     */
    public void setData(List<RemaxBPVOneDayInfo> list, int type) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        this.type = type;
        invalidate();
    }

    /** How many readings the chart shows. */
    public int getDataCount() {
        return data.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing until layout has given the view a size.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float left = getPaddingLeft() + dp(4);
        float right = getWidth() - getPaddingRight() - dp(4);
        float top = getPaddingTop() + dp(4);
        // The bottom edge leaves one text height plus 6 dp for the hour labels below the axis.
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() - dp(6);
        for (float guide : new float[]{90f, 140f}) {
            float y = yOf(guide, top, bottom);
            canvas.drawLine(left, y, right, y, guidePaint);
        }
        canvas.drawLine(left, bottom, right, bottom, guidePaint);
        // Labels go at 0, 6, 12, 18 and 24 o'clock, each centred on its x.
        for (int hour = 0; hour <= 24; hour += 6) {
            float x = left + (right - left) * hour / 24f;
            canvas.drawText(String.format(Locale.US, "%02d:00", hour), x, getHeight() - getPaddingBottom() - dp(2), textPaint);
        }
        // Bars are drawn last so they lie over the guide lines; round caps soften their ends.
        barPaint.setStrokeWidth(dp(5));
        for (RemaxBPVOneDayInfo info : data) {
            int minute = type == 0 ? Math.max(0, Math.min(MINUTES_OF_DAY, info.getTime())) : 0;
            float x = left + (right - left) * minute / MINUTES_OF_DAY;
            // Each bar runs from the reading's low value (BPV_L) to its high value (BPV_H).
            canvas.drawLine(x, yOf(info.getBPV_L(), top, bottom), x, yOf(info.getBPV_H(), top, bottom), barPaint);
        }
    }

    private static float yOf(float mmHg, float top, float bottom) {
        // This is the clamped share of the range. 120 mmHg gives (120 − 40) / 160 = 0.5, halfway
        // up; 30 mmHg is clamped to 40 and sits on the bottom line.
        float share = (Math.max(MIN_MMHG, Math.min(MAX_MMHG, mmHg)) - MIN_MMHG) / (MAX_MMHG - MIN_MMHG);
        return bottom - (bottom - top) * share;
    }
}
