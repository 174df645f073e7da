/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a chart with an x axis and left/right y axes, their grid and labels. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private final int mGridBackgroundColor = Color.rgb(240, 240, 240);

    /** The data area in px and the axis ranges it shows; set on every draw. */
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Kept; this stand-in does not drag, scale or pinch (the app switches all three off). */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoom;
    }

    /** Fills the data area with a light grey. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /** Pixel x of value x. */
    protected float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    /** Pixel y of value y. */
    protected float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** Draws the data sets inside mContent. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the highlight line and similar marks for h. */
    protected abstract void drawHighlight(Canvas canvas, Highlight h);

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        computeContent();
        if (mContent.width() <= 0f || mContent.height() <= 0f) {
            return;
        }
        float[] xLabels = labelValues(mXAxis, mXMin, mXMax);
        float[] yLabels = labelValues(mAxisLeft, mYMin, mYMax);

        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(mGridBackgroundColor);
            mGridPaint.setPathEffect(null);
            canvas.drawRect(mContent, mGridPaint);
        }
        drawGrid(canvas, xLabels, yLabels);

        int count = canvas.save();
        // animateX reveals the data from left to right
        canvas.clipRect(mContent.left, mContent.top - dp(10f),
                mContent.left + mContent.width() * mPhaseX, mContent.bottom + dp(10f));
        drawData(canvas);
        canvas.restoreToCount(count);

        drawAxisLines(canvas);
        drawLabels(canvas, xLabels, yLabels);
        if (mHighlight != null) {
            drawHighlight(canvas, mHighlight);
        }
    }

    private void computeRanges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
        }
        mXMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : xMin - mXAxis.getSpaceMin();
        // The x range subtracts the axis spaceMin below the smallest x but ignores spaceMax, which
        // MPAndroidChart adds above the largest x.
        mXMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : xMax;
        // The y range comes from the left axis alone and gets only spaceMin below it, while
        // MPAndroidChart's YAxis widens the data range by its spaceTop and spaceBottom
        // percentages, 10% each by default.
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : yMin - mAxisLeft.getSpaceMin();
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : yMax;
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    private void computeContent() {
        float left = dp(mExtraLeft);
        float top = dp(mExtraTop);
        float right = getWidth() - dp(mExtraRight);
        float bottom = getHeight() - dp(mExtraBottom) - getLegendHeight();

        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float labelHeight = mTextPaint.descent() - mTextPaint.ascent() + dp(4f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= labelHeight;
            } else {
                top += labelHeight;
            }
            // room for half of the first and last label
            float half = mTextPaint.measureText(format(mXAxis, mXMax, mXMax - mXMin)) / 2f;
            left = Math.max(left, half);
            right = Math.min(right, getWidth() - half);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += widestLabel(mAxisLeft) + dp(6f);
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right -= widestLabel(mAxisRight) + dp(6f);
        }
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float halfText = (mTextPaint.descent() - mTextPaint.ascent()) / 2f;
        // The data area is inset only by the extra offsets, the label room and the legend height,
        // while MPAndroidChart also keeps every side at least its minimum offset of 15 dp.
        mContent.set(left, top + halfText, right, bottom - (mXAxis.isEnabled() ? 0f : halfText));
    }

    private float widestLabel(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float widest = 0f;
        for (float v : labelValues(axis, mYMin, mYMax)) {
            widest = Math.max(widest, mTextPaint.measureText(format(axis, v, mYMax - mYMin)));
        }
        return widest;
    }

    /** The values that get a label: exactly labelCount when forced, else a round step. */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        float range = max - min;
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values[i] = min + step * i;
            }
            return values;
        }
        double raw = range / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * magnitude;
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step) {
            n++;
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = (float) (first + step * i);
        }
        return values;
    }

    /** Label text of value: the axis formatter's, or the number with as many decimals as the range needs. */
    private static String format(AxisBase axis, float value, float range) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        int decimals = range >= 10f ? 0 : range >= 1f ? 1 : 2;
        StringBuilder pattern = new StringBuilder("###,###,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('#');
            }
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    private void drawGrid(Canvas canvas, float[] xLabels, float[] yLabels) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : xLabels) {
                float x = toPixelX(v);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mAxisLeft.getGridColor());
            mGridPaint.setPathEffect(mAxisLeft.getGridDashPathEffect());
            for (float v : yLabels) {
                float y = toPixelY(v);
                canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        mAxisPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, y, mContent.right, y, mAxisPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mAxisPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mAxisPaint);
        }
    }

    private void drawLabels(Canvas canvas, float[] xLabels, float[] yLabels) {
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? mContent.bottom + dp(4f) - mTextPaint.ascent()
                    : mContent.top - dp(4f) - mTextPaint.descent();
            for (float v : xLabels) {
                canvas.drawText(format(mXAxis, v, mXMax - mXMin), toPixelX(v), y, mTextPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, yLabels, true);
        // The right axis reuses the left axis's range and label values, unlike MPAndroidChart,
        // which scales each y axis to the data sets bound to it.
        drawYLabels(canvas, mAxisRight, yLabels, false);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] values, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left) {
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContent.left - dp(6f) : mContent.left + dp(4f);
        } else {
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContent.right + dp(6f) : mContent.right - dp(4f);
        }
        float centre = -(mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        for (float v : values) {
            float y = toPixelY(v) + (outside ? centre : -dp(2f));
            canvas.drawText(format(axis, v, mYMax - mYMin), x, y, mTextPaint);
        }
    }

    /** The entry nearest to the tapped x (then y) over all data sets. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mContent.isEmpty()) {
            return null;
        }
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(toPixelX(e.getX()) - x);
                float dy = Math.abs(toPixelY(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s, i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{toPixelX(h.getX()), toPixelY(h.getY())};
    }
}
