/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting, not served by any registry): a line chart that draws its data sets as lines scaled to the axis ranges. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    /** Alpha of a fill colour, as the library draws it. */
    private static final int FILL_ALPHA = 85;
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,##0.0");

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = toPixelX(e.getX());
                ys[i] = toPixelY(e.getY());
            }
            Path line = linePath(set.getMode(), xs, ys);
            if (set.isDrawFilledEnabled() && n > 1) {
                drawFill(canvas, set, line, xs[0], xs[n - 1]);
            }
            if (n > 1) {
                mLinePaint.setStyle(Paint.Style.STROKE);
                mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
                mLinePaint.setColor(set.getColor());
                mLinePaint.setPathEffect(set.getDashPathEffect());
                canvas.drawPath(line, mLinePaint);
            }
            if (set.isDrawCirclesEnabled()) {
                drawCircles(canvas, set, xs, ys);
            }
            if (set.isDrawValuesEnabled()) {
                drawValues(canvas, set, s, xs, ys);
            }
        }
    }

    /** Straight segments, or for HORIZONTAL_BEZIER curves whose control points sit halfway along x. */
    private static Path linePath(LineDataSet.Mode mode, float[] xs, float[] ys) {
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            // Every mode except HORIZONTAL_BEZIER gives straight segments; the library also draws
            // STEPPED and CUBIC_BEZIER lines in their own shapes.
            if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (xs[i - 1] + xs[i]) / 2f;
                path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        return path;
    }

    /** The area between the line and the bottom of the data area, with the fill drawable or colour. */
    private void drawFill(Canvas canvas, ILineDataSet set, Path line, float firstX, float lastX) {
        Path fill = new Path(line);
        fill.lineTo(lastX, mContent.bottom);
        fill.lineTo(firstX, mContent.bottom);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int count = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(count);
        } else {
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setColor(set.getFillColor());
            // The alpha is fixed; the library takes the data set's own fill alpha, of which 85 is
            // only the default.
            mFillPaint.setAlpha(FILL_ALPHA);
            canvas.drawPath(fill, mFillPaint);
        }
    }

    private void drawCircles(Canvas canvas, ILineDataSet set, float[] xs, float[] ys) {
        float radius = dp(set.getCircleRadius());
        mCirclePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < xs.length; i++) {
            mCirclePaint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, mCirclePaint);
            if (set.isDrawCircleHoleEnabled()) {
                // The hole is always white at half the radius; the library takes the set's circle
                // hole colour and hole radius.
                mCirclePaint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], radius / 2f, mCirclePaint);
            }
        }
    }

    private void drawValues(Canvas canvas, ILineDataSet set, int setIndex, float[] xs, float[] ys) {
        IValueFormatter formatter = mData.getValueFormatter();
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(mData.getValueTextColor());
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        float lift = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f;
        for (int i = 0; i < xs.length; i++) {
            Entry e = set.getEntryForIndex(i);
            String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, setIndex)
                    : mValueFormat.format(e.getY());
            canvas.drawText(text, xs[i], ys[i] - lift - dp(4f), mValuePaint);
        }
    }

    /** A vertical line through the highlighted value, dashed as the data set asks. */
    @Override
    protected void drawHighlight(Canvas canvas, Highlight h) {
        List<ILineDataSet> sets = mData.getDataSets();
        if (h.getDataSetIndex() >= sets.size()) {
            return;
        }
        ILineDataSet set = sets.get(h.getDataSetIndex());
        float x = toPixelX(h.getX());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(0.5f));
        // Colour and width are fixed and only a vertical line is drawn. The library uses the set's
        // highlight colour and line width, and by default adds a horizontal line too.
        mLinePaint.setColor(HIGHLIGHT_COLOR);
        mLinePaint.setPathEffect(set.getDashPathEffectHighlight());
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
    }
}
