/*
 * Chart marker for MPAndroidChart. It shows the highlighted entry's formatted x value on one line
 * and a prefix plus its y value on the other, and sits centered above the touched point. The
 * prefix comes from setValues and is empty by default.
 */
package com.yc.gloryfitpro.fie;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.yc.gloryfitpro.R;

/**
 * mpandroidchart---app---自定义MarkerView显示
 */
public class TrendAnalysisMarkerView extends MarkerView {

	private IAxisValueFormatter xAxisValueFormatter;
	private TextView tv_char_marker_trend1, tv_char_marker_trend2;
	private String values = "";

	public TrendAnalysisMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter) {
		super(context, R.layout.layout_char_marker_trend);
		this.xAxisValueFormatter = xAxisValueFormatter;
		tv_char_marker_trend1 = (TextView) findViewById(R.id.tv_char_marker_trend1);
		tv_char_marker_trend2 = (TextView) findViewById(R.id.tv_char_marker_trend2);
	}

	public void setValues(String values) {
		this.values = values;
	}

	// 每次markerview的绘制都会回调.
	@Override
	public void refreshContent(Entry e, Highlight highlight) {

		// Only the exact prefix 融资指数： adds a unit: a BarEntry gets 笔 and any other entry gets 万元.
		// For example, a BarEntry with y 12 reads 融资指数：12.0笔, because float concatenation keeps
		// the .0.
		if (!TextUtils.isEmpty(values) && "融资指数：".equals(values)) {
			if (e instanceof BarEntry) {
				tv_char_marker_trend2.setText(values + e.getY() + "笔");
				// The axis argument is null, so the formatter passed to the constructor must not
				// depend on it.
				tv_char_marker_trend1.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null));
			} else {
				tv_char_marker_trend2.setText(values + e.getY() + "万元");
				tv_char_marker_trend1.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null));
			}
		} else {
			tv_char_marker_trend2.setText(values + e.getY());
			tv_char_marker_trend1.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null));
		}
		// The base call re-measures and lays out the view, so the width of the new text is what
		// getOffset sees.
		super.refreshContent(e, highlight);
	}

	// MarkerView的显示位置调整
	@Override
	public MPPointF getOffset() {
		// Example: a 200 by 80 px marker gets offset (-100, -110), which centers it horizontally
		// and leaves 30 px between its bottom and the point. Integer division makes a 201 px width
		// give -100 as well.
		return new MPPointF(-(getWidth() / 2), -getHeight() - 30);
	}

}
