/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): the base chart view that keeps its data and settings and draws them. */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    private Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    private IMarker mMarker;
    /**
     * Always true; the library lets setDrawMarkers turn marker drawing off, but that cannot be
     * done here.
     */
    private final boolean mDrawMarkers = true;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    /** Extra room around the chart in dp: left, top, right, bottom. */
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private OnChartValueSelectedListener mSelectionListener;
    /** The highlighted value, null when nothing is highlighted. */
    protected Highlight mHighlight;
    /** Animation progress 0..1 along x and y; 1 when no animation runs. */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private ValueAnimator mAnimator;
    private float mDownX, mDownY;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets the data and clears the highlight; the chart redraws. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        // A null description is replaced with a new one, whereas the library stores null as given.
        // The description is also never drawn here, while the library draws it.
        mDescription = description != null ? description : new Description();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    /** The marker drawn at the highlighted value. */
    public void setMarker(IMarker marker) {
        mMarker = marker;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Whether a tap highlights the value under it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Kept for flings, 0 to 0.999 (this stand-in has no fling). */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /** Extra room around the chart in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    /** Draws the chart growing from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        animate(true, false, durationMillis, new LinearInterpolator());
    }

    /** Draws the chart growing along y (a pie: sweeping round) over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(false, true, durationMillis, easing != null ? easing : new LinearInterpolator());
    }

    private void animate(final boolean x, final boolean y, int durationMillis, TimeInterpolator curve) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.setInterpolator(curve);
        animator.addUpdateListener(a -> {
            float phase = (float) a.getAnimatedValue();
            if (x) {
                mPhaseX = phase;
            }
            if (y) {
                mPhaseY = phase;
            }
            invalidate();
        });
        if (x) {
            mPhaseX = 0f;
        }
        if (y) {
            mPhaseY = 0f;
        }
        mAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mPhaseX = 1f;
        mPhaseY = 1f;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        if (mHighlight != null && mDrawMarkers && mMarker != null) {
            Entry e = mData.getEntryForHighlight(mHighlight);
            float[] pos = e != null ? getMarkerPosition(mHighlight) : null;
            if (pos != null) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    /** Draws axes and data. */
    protected abstract void drawChart(Canvas canvas);

    /** The value under the point (x, y) px, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a highlighted value is drawn, in px, or null. */
    protected abstract float[] getMarkerPosition(Highlight h);

    /** Labels and colours of the legend: one per data set; pies override this with one per slice. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }

    /** Height the legend takes at the bottom, 0 when nothing is drawn. */
    protected float getLegendHeight() {
        if (mData == null || !mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<>());
        for (String label : labels) {
            if (label != null && !label.trim().isEmpty()) {
                return Math.max(dp(mLegend.getTextSize()), dp(mLegend.getFormSize())) + dp(8f);
            }
        }
        return 0f;
    }

    private void drawLegend(Canvas canvas) {
        float height = getLegendHeight();
        if (height <= 0f) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(mLegend.getFormSize());
        // The legend always goes in a single row at the bottom left, after the left offset. The
        // library honours the legend's alignment, orientation and word wrap.
        float x = dp(mExtraLeft) + dp(4f);
        float centerY = getHeight() - dp(mExtraBottom) - height / 2f;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            if (label == null || label.trim().isEmpty()) {
                continue;
            }
            // Only CIRCLE draws a shape; any other form leaves a blank slot. The library also
            // draws SQUARE, LINE and its default form.
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                mFormPaint.setColor(colors.get(i));
                canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mFormPaint);
            }
            x += formSize + dp(4f);
            canvas.drawText(label, x, centerY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
            x += mTextPaint.measureText(label) + dp(8f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        // Only taps are acted on. Other moves are consumed but do nothing, while the library's
        // touch listeners also drag, zoom and fling line charts and rotate pies.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    if (mHighlightPerTapEnabled) {
                        tapAt(event.getX(), event.getY());
                    }
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** A tap on a value highlights it; a tap on the highlighted value or on nothing clears it. */
    private void tapAt(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        Entry e = h != null ? mData.getEntryForHighlight(h) : null;
        if (e == null || h.equalTo(mHighlight)) {
            mHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mHighlight = h;
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }
}
