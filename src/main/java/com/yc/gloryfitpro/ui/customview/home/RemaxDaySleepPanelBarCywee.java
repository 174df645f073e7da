package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;

/**
 * The night on the sleep day page: its stages side by side in time order, each as wide as its
 * share of the night and drawn on the row of its stage (awake on top, then REM, light, deep at the
 * bottom), with the fall-asleep and wake-up times under the ends. A finger on a stage reports it
 * to the listener: the stage (0 deep, 1 light, 2 awake, 3 REM), its minutes and its span as
 * "HH:mm-HH:mm"; lifting the finger clears the read-out.
 */
public class RemaxDaySleepPanelBarCywee extends RemaxTouchBarView {

    /** Touch read-out of a stage; clear when the finger lifts. */
    public interface ItemListener {
        void result(int index, int position, String formatTime);

        void clear();
    }

    private static final int STAGES = 4;
    /** Row of each stage from the top: deep 3, light 2, awake 0, REM 1. */
    private static final int[] ROW = {3, 2, 0, 1};

    private final Paint[] stagePaints = new Paint[STAGES];
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int[] minutes = new int[0];
    private int[] stages = new int[0];
    private int[] startTimes = new int[0];
    private int total;
    private ItemListener listener;

    public RemaxDaySleepPanelBarCywee(Context context) {
        this(context, null);
    }

    public RemaxDaySleepPanelBarCywee(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemaxDaySleepPanelBarCywee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int[] colors = {R.color.sleep_deep, R.color.sleep_shallow, R.color.sleep_active, R.color.sleep_rem};
        for (int i = 0; i < STAGES; i++) {
            stagePaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            stagePaints[i].setColor(ContextCompat.getColor(context, colors[i]));
        }
        selectedPaint.setColor(Color.parseColor("#55000000"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(dp(10));
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * The night's stages: their minutes, stage (0 to 3) and start (minute of the day), index for
     * index. Nulls (a night without sleep) empty the chart.
     */
    public void update(int[] sleepMinutes, int[] sleepStages, int[] sleepStartTimes) {
        if (sleepMinutes == null || sleepStages == null || sleepStartTimes == null) {
            minutes = new int[0];
            stages = new int[0];
            startTimes = new int[0];
        } else {
            int n = Math.min(sleepMinutes.length, Math.min(sleepStages.length, sleepStartTimes.length));
            minutes = new int[n];
            stages = new int[n];
            startTimes = new int[n];
            for (int i = 0; i < n; i++) {
                minutes[i] = Math.max(0, sleepMinutes[i]);
                stages[i] = Math.max(0, Math.min(STAGES - 1, sleepStages[i]));
                startTimes[i] = sleepStartTimes[i];
            }
        }
        total = 0;
        for (int m : minutes) {
            total += m;
        }
        selected = -1;
        invalidate();
    }

    private static String clock(int minuteOfDay) {
        return RemaxCalendarUtil.minToTime(((minuteOfDay % 1440) + 1440) % 1440);
    }

    private float chartWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Without a fixed height the chart is 140dp tall. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) dp(140), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total <= 0 || getWidth() <= 0) {
            return;
        }
        float labelHeight = textPaint.getTextSize() + dp(6);
        float top = getPaddingTop();
        float rowHeight = (getHeight() - getPaddingBottom() - labelHeight - top) / STAGES;
        float x = getPaddingLeft();
        float width = chartWidth();
        for (int i = 0; i < minutes.length; i++) {
            float w = width * minutes[i] / total;
            float y = top + rowHeight * ROW[stages[i]];
            rect.set(x, y, x + w, y + rowHeight);
            canvas.drawRect(rect, stagePaints[stages[i]]);
            if (i == selected) {
                rect.set(x, top, x + w, top + rowHeight * STAGES);
                canvas.drawRect(rect, selectedPaint);
            }
            x += w;
        }
        float textY = getHeight() - getPaddingBottom() - dp(2);
        int last = minutes.length - 1;
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(clock(startTimes[0]), getPaddingLeft(), textY, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(clock(startTimes[last] + minutes[last]), getWidth() - getPaddingRight(), textY, textPaint);
    }

    /** The stage under x, or -1. */
    private int indexAt(float x) {
        if (total <= 0 || chartWidth() <= 0) {
            return -1;
        }
        float minute = (x - getPaddingLeft()) / chartWidth() * total;
        int sum = 0;
        for (int i = 0; i < minutes.length; i++) {
            sum += minutes[i];
            if (minute < sum) {
                return i;
            }
        }
        return minutes.length - 1;
    }

    @Override
    protected int barAt(float x) {
        return indexAt(x);
    }

    @Override
    protected void onBarSelected(int i) {
        if (listener != null) {
            String span = clock(startTimes[i]) + "-" + clock(startTimes[i] + minutes[i]);
            listener.result(stages[i], minutes[i], span);
        }
    }

    @Override
    protected void onBarReleased() {
        if (listener != null) {
            listener.clear();
        }
    }
}
