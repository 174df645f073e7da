/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a pie (or ring) chart drawing one slice per entry, sized by value, in the set's colours. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {
    /** How far a highlighted slice stands out, in dp. */
    private static final float SELECTION_SHIFT = 6f;

    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawSlicesUnderHole = false;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;

    private final RectF mCircle = new RectF();
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A hole in the middle makes the pie a ring. */
    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    /** true draws whole slices and paints the hole over them; false cuts the hole out of them. */
    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
        invalidate();
    }

    /** Alpha 0..255 of the see-through ring around the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
        invalidate();
    }

    /** Outer radius of the see-through ring in percent of the pie's radius; shown only when larger than the hole. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** Kept; no centre text can be set on this stand-in, so none is drawn. */
    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    /** Draws each entry's label on its slice. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    /** Value texts show each slice's share in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    private IPieDataSet dataSet() {
        return mData != null ? mData.getDataSet() : null;
    }

    private boolean valuesOutside(IPieDataSet set) {
        return set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    /** Places the circle in the view, leaving the offsets, the legend and room for outside values. */
    private void computeCircle(IPieDataSet set) {
        float min = dp(mMinOffset);
        float left = dp(mExtraLeft) + min;
        float top = dp(mExtraTop) + min;
        float right = getWidth() - dp(mExtraRight) - min;
        float bottom = getHeight() - dp(mExtraBottom) - min - getLegendHeight();
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - dp(SELECTION_SHIFT));
        if (valuesOutside(set)) {
            radius *= 0.7f;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = dataSet();
        if (set == null) {
            return;
        }
        computeCircle(set);
        float radius = mCircle.width() / 2f;
        float total = total(set);
        if (radius <= 0f || total <= 0f) {
            return;
        }
        float cx = mCircle.centerX();
        float cy = mCircle.centerY();
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        boolean cutHole = mDrawHole && !mDrawSlicesUnderHole && holeRadius > 0f;
        int count = set.getEntryCount();
        // the gap between slices, as an angle at the outer edge
        float gapAngle = count > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;

        float angle = mRotationAngle;
        mSlicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * mPhaseY;
            float start = angle + gapAngle / 2f;
            float slice = sweep - gapAngle;
            angle += sweep;
            if (slice <= 0f) {
                continue;
            }
            boolean highlighted = mHighlight != null && mHighlight.getEntryIndex() == i && set.isHighlightEnabled();
            // The shift is fixed; the library takes the data set's selection shift, which is 18 dp
            // by default.
            float outer = radius + (highlighted ? dp(SELECTION_SHIFT) : 0f);
            RectF outerOval = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
            Path path = new Path();
            if (cutHole && slice >= 360f) {
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addCircle(cx, cy, outer, Path.Direction.CW);
                path.addCircle(cx, cy, holeRadius, Path.Direction.CW);
            } else if (cutHole) {
                RectF innerOval = new RectF(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);
                path.arcTo(outerOval, start, slice, true);
                path.arcTo(innerOval, start + slice, -slice);
            } else if (slice >= 360f) {
                path.addCircle(cx, cy, outer, Path.Direction.CW);
            } else {
                path.moveTo(cx, cy);
                path.arcTo(outerOval, start, slice);
            }
            path.close();
            mSlicePaint.setColor(set.getColor(i));
            canvas.drawPath(path, mSlicePaint);
        }

        if (mDrawHole) {
            float ringRadius = radius * mTransparentCircleRadiusPercent / 100f;
            if (ringRadius > holeRadius && mTransparentCircleAlpha > 0) {
                mHolePaint.setColor(mTransparentCircleColor);
                mHolePaint.setAlpha(Math.min(255, mTransparentCircleAlpha));
                Path ring = new Path();
                ring.setFillType(Path.FillType.EVEN_ODD);
                ring.addCircle(cx, cy, ringRadius, Path.Direction.CW);
                ring.addCircle(cx, cy, holeRadius, Path.Direction.CW);
                canvas.drawPath(ring, mHolePaint);
            }
            if (Color.alpha(mHoleColor) > 0) {
                mHolePaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, holeRadius, mHolePaint);
            }
        }
        drawTexts(canvas, set, total, radius, holeRadius);
    }

    /** Entry labels on the slices and value texts inside or outside them. */
    private void drawTexts(Canvas canvas, IPieDataSet set, float total, float radius, float holeRadius) {
        boolean values = set.isDrawValuesEnabled();
        if (!values && !mDrawEntryLabels) {
            return;
        }
        float cx = mCircle.centerX();
        float cy = mCircle.centerY();
        boolean outside = valuesOutside(set);
        IValueFormatter formatter = mData.getValueFormatter();
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float inner = (radius + holeRadius) / 2f;
            if (mDrawEntryLabels && e.getLabel() != null) {
                // Entry labels are always white at 13 dp, the library's defaults; the library lets
                // setEntryLabelColor and setEntryLabelTextSize change them.
                mValuePaint.setColor(Color.WHITE);
                mValuePaint.setTextSize(dp(13f));
                float labelY = cy + inner * sin + (outside || !values ? dp(4f) : -dp(2f));
                canvas.drawText(e.getLabel(), cx + inner * cos, labelY, mValuePaint);
            }
            if (!values) {
                continue;
            }
            float value = mUsePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
            String text = formatter != null ? formatter.getFormattedValue(value, e, 0) : mValueFormat.format(value);
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(mData.getValueTextColor());
            if (outside) {
                // a line from inside the slice out past its edge, then a short level part to the text
                float from = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                // The proportions are fixed. The library sizes the two parts of the line from the
                // set's part-one and part-two lengths, and the stroke from its value line width.
                float elbow = radius * 1.15f;
                float endX = cx + elbow * cos + (cos >= 0 ? radius * 0.15f : -radius * 0.15f);
                mSlicePaint.setColor(set.getValueLineColor());
                mSlicePaint.setStrokeWidth(dp(1f));
                canvas.drawLine(cx + from * cos, cy + from * sin, cx + elbow * cos, cy + elbow * sin, mSlicePaint);
                canvas.drawLine(cx + elbow * cos, cy + elbow * sin, endX, cy + elbow * sin, mSlicePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, endX + (cos >= 0 ? dp(2f) : -dp(2f)),
                        cy + elbow * sin - (mValuePaint.ascent() + mValuePaint.descent()) / 2f, mValuePaint);
                mValuePaint.setTextAlign(Paint.Align.CENTER);
            } else {
                float valueY = cy + inner * sin + (mDrawEntryLabels && e.getLabel() != null ? -mValuePaint.ascent() : dp(4f));
                canvas.drawText(text, cx + inner * cos, valueY, mValuePaint);
            }
        }
    }

    /** One legend entry per slice. */
    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        IPieDataSet set = dataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    /** The slice under the point, found by its angle from the start angle. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = dataSet();
        if (set == null || mCircle.isEmpty()) {
            return null;
        }
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > mCircle.width() / 2f) {
            return null;
        }
        float total = total(set);
        if (total <= 0f || !set.isHighlightEnabled()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((angle - mRotationAngle) % 360f + 360f) % 360f;
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            sum += Math.abs(e.getY()) / total * 360f;
            if (fromStart < sum) {
                return new Highlight(i, e.getY(), 0, i);
            }
        }
        return null;
    }

    /** The middle of the highlighted slice's outer edge. */
    @Override
    protected float[] getMarkerPosition(Highlight h) {
        IPieDataSet set = dataSet();
        if (set == null) {
            return null;
        }
        float total = total(set);
        if (total <= 0f) {
            return null;
        }
        float angle = mRotationAngle;
        for (int i = 0; i < h.getEntryIndex() && i < set.getEntryCount(); i++) {
            angle += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
        }
        angle += Math.abs(set.getEntryForIndex(h.getEntryIndex()).getY()) / total * 180f;
        double rad = Math.toRadians(angle);
        // The marker sits on the outer edge here; the library moves it inward, to the middle of
        // the ring when a hole is drawn.
        float r = mCircle.width() / 2f;
        return new float[]{mCircle.centerX() + r * (float) Math.cos(rad), mCircle.centerY() + r * (float) Math.sin(rad)};
    }
}
