package com.yc.gloryfitpro.ui.customview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The month grid of the calendar dialogs: the days of the shown month in weeks from Sunday to
 * Saturday, today's number in the circle colour, the selected day inside a filled circle and a dot
 * under every day that has data. A tap on a day selects it and reports it through DateClick; the
 * arrows move the shown month (nothing is selected in a newly shown month until a tap). Months are
 * zero-based as in {@link Calendar#MONTH}; a selected day of 0 means none.
 */
public class RemaxMonthDateView extends View {

    public interface DateClick {
        void onClickOnDate();
    }

    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;
    private int mCircleColor = Color.parseColor("#2EB872");
    private TextView tvDate;
    private TextView tvWeek;
    private DateClick dateClick;
    private final Set<String> daysHasData = new HashSet<>();
    private final List<Integer> daysHasThing = new ArrayList<>();

    public RemaxMonthDateView(Context context) {
        this(context, null);
    }

    public RemaxMonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(dp(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.parseColor("#FF7A00"));
        Calendar today = Calendar.getInstance();
        mSelYear = today.get(Calendar.YEAR);
        mSelMonth = today.get(Calendar.MONTH);
        mSelDay = today.get(Calendar.DAY_OF_MONTH);
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** The texts showing the shown month ("yyyy-MM") and the selected day's weekday. */
    public void setTextView(TextView dateText, TextView weekText) {
        this.tvDate = dateText;
        this.tvWeek = weekText;
        showTexts();
    }

    public void setmCircleColor(int color) {
        this.mCircleColor = color;
        invalidate();
    }

    /**
     * Day numbers of the shown month with an event of their own. Kept only: the marks drawn are
     * the days with data (setDaysHasDataList).
     */
    public void setDaysHasThingList(List<Integer> days) {
        daysHasThing.clear();
        if (days != null) {
            daysHasThing.addAll(days);
        }
    }

    /** Days (yyyyMMdd) that have data; each gets a dot under its number. */
    public void setDaysHasDataList(List<String> days) {
        daysHasData.clear();
        if (days != null) {
            daysHasData.addAll(days);
        }
        invalidate();
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    /** Day day of the shown month as yyyyMMdd ("" for day 0). */
    public String getDate(int day) {
        if (day <= 0) {
            return "";
        }
        return String.format(Locale.US, "%04d%02d%02d", mSelYear, mSelMonth + 1, day);
    }

    /** Shows the month of (year, month) with day selected; month is zero-based. */
    public void setInitDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        mSelYear = c.get(Calendar.YEAR);
        mSelMonth = c.get(Calendar.MONTH);
        mSelDay = Math.max(0, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        showTexts();
        invalidate();
    }

    /** Shows the previous month. */
    public void onLeftClick() {
        moveMonth(-1);
    }

    /** Shows the next month. */
    public void onRightClick() {
        moveMonth(1);
    }

    /** Shows this month with today selected. */
    public void setTodayToView() {
        Calendar today = Calendar.getInstance();
        setInitDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private void moveMonth(int months) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mSelYear, mSelMonth, 1);
        c.add(Calendar.MONTH, months);
        mSelYear = c.get(Calendar.YEAR);
        mSelMonth = c.get(Calendar.MONTH);
        mSelDay = 0;
        showTexts();
        invalidate();
    }

    private void showTexts() {
        if (tvDate != null) {
            tvDate.setText(String.format(Locale.US, "%04d-%02d", mSelYear, mSelMonth + 1));
        }
        if (tvWeek != null) {
            if (mSelDay > 0) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mSelYear, mSelMonth, mSelDay);
                tvWeek.setText(DateFormatSymbols.getInstance().getWeekdays()[c.get(Calendar.DAY_OF_WEEK)]);
            } else {
                tvWeek.setText("");
            }
        }
    }

    /** Column (0 Sunday) of day 1 of the shown month. */
    private int firstColumn() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mSelYear, mSelMonth, 1);
        return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mSelYear, mSelMonth, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Without a fixed height the grid is six rows of 40dp. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) dp(40 * ROWS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / (float) COLUMNS;
        float cellH = getHeight() / (float) ROWS;
        if (cellW <= 0 || cellH <= 0) {
            return;
        }
        Calendar today = Calendar.getInstance();
        boolean thisMonth = today.get(Calendar.YEAR) == mSelYear && today.get(Calendar.MONTH) == mSelMonth;
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        String todayStr = String.format(Locale.US, "%04d%02d%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, todayDay);
        int first = firstColumn();
        int days = daysInMonth();
        float radius = Math.min(cellW, cellH) * 0.4f;
        circlePaint.setColor(mCircleColor);
        dotPaint.setColor(mCircleColor);
        for (int day = 1; day <= days; day++) {
            int cell = first + day - 1;
            float cx = cellW * (cell % COLUMNS) + cellW / 2f;
            float cy = cellH * (cell / COLUMNS) + cellH / 2f;
            String date = getDate(day);
            boolean future = date.compareTo(todayStr) > 0;
            if (day == mSelDay) {
                canvas.drawCircle(cx, cy, radius, circlePaint);
                textPaint.setColor(Color.WHITE);
            } else if (thisMonth && day == todayDay) {
                textPaint.setColor(mCircleColor);
            } else {
                textPaint.setColor(future ? Color.parseColor("#BBBBBB") : Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
            if (daysHasData.contains(date) && day != mSelDay) {
                canvas.drawCircle(cx, cy + radius * 0.75f, dp(2), dotPaint);
            }
        }
    }

    /** The day of the shown month under (x, y), or 0. */
    private int dayAt(float x, float y) {
        float cellW = getWidth() / (float) COLUMNS;
        float cellH = getHeight() / (float) ROWS;
        if (cellW <= 0 || cellH <= 0 || x < 0 || y < 0) {
            return 0;
        }
        int col = Math.min(COLUMNS - 1, (int) (x / cellW));
        int row = Math.min(ROWS - 1, (int) (y / cellH));
        int day = row * COLUMNS + col - firstColumn() + 1;
        return day >= 1 && day <= daysInMonth() ? day : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP: {
                int day = dayAt(event.getX(), event.getY());
                if (day > 0) {
                    mSelDay = day;
                    showTexts();
                    invalidate();
                    if (dateClick != null) {
                        dateClick.onClickOnDate();
                    }
                }
                performClick();
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
