/*
 * Draws one month as a grid and lets a tap pick a day. The shown month and the selected date are
 * kept apart, so the arrow methods page the grid while the selection stays put. Drawing and
 * hit-testing both place days using firstColumn() and daysInMonth() of the shown month. Each day's
 * dateOf string is looked up in the marking lists. Every change of month or selection ends with
 * updateTextViews() and invalidate(), which keeps the attached labels and the grid in step.
 */
package com.yc.gloryfitpro.ui.customview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One month of the menstrual calendar: seven columns (Sunday first), six rows. Days of a period
 * are drawn on a filled pink circle, fertile days in purple, the selected day with a ring and
 * today in bold. A tap on a day of the shown month selects it and calls the DateClick. Dates in
 * the marking lists are yyyyMMdd strings.
 */
public class RemaxMenstruationMonthDateView extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;
    private static final int MENSTRUATION_COLOR = Color.parseColor("#F56C8D");
    private static final int OVULATE_COLOR = Color.parseColor("#9B6CF5");
    private static final int TEXT_COLOR = Color.parseColor("#222222");
    private static final int SELECT_COLOR = Color.parseColor("#F56C8D");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converts dp to pixels for the fallback size, the minimum row height and the selection ring's
     * stroke and gap.
     */
    private final float density;
    /**
     * The system's scaled touch slop: the farthest a finger may move between down and up and still
     * count as a tap.
     */
    private final int touchSlop;

    /** The month shown. */
    private int mShowYear;
    private int mShowMonth;
    /** The selected day; 0 when no day of the shown month is selected. */
    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;

    /**
     * Looked up with contains for each drawn day, so entries must match dateOf exactly, e.g.
     * "20240305". The setter keeps the caller's list object, not a copy.
     */
    private List<String> menstruationList = new ArrayList<>();
    /**
     * A day found in both lists is drawn as a period day; a fertile day only changes the text
     * colour.
     */
    private List<String> ovulateList = new ArrayList<>();
    private TextView tvDate;
    private TextView tvWeek;
    private DateClick dateClick;
    /**
     * Where the last ACTION_DOWN landed, compared on ACTION_UP.
     */
    private float downX;
    private float downY;

    public interface DateClick {
        void onClickOnDate();
    }

    public RemaxMenstruationMonthDateView(Context context) {
        this(context, null);
    }

    public RemaxMenstruationMonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Starts on the current month with today selected, like setTodayToView, but sets no label
        // text because none is attached yet.
        Calendar today = Calendar.getInstance();
        mShowYear = today.get(Calendar.YEAR);
        mShowMonth = today.get(Calendar.MONTH);
        mSelYear = mShowYear;
        mSelMonth = mShowMonth;
        mSelDay = today.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no usable width it asks for 7 cells of 44dp, e.g. 616px at density 2.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = (int) (COLUMNS * 44 * density);
        }
        // Square-ish cells, at least 40dp high.
        int rowHeight = Math.max(width / COLUMNS, (int) (40 * density));
        // E.g. width 700 gives 100px rows and a 600px request; resolveSize lets an exact or
        // at-most height spec override it.
        setMeasuredDimension(width, resolveSize(rowHeight * ROWS, heightMeasureSpec));
    }

    private float cellWidth() {
        return getWidth() / (float) COLUMNS;
    }

    private float cellHeight() {
        return getHeight() / (float) ROWS;
    }

    /** Column of the first day of the shown month (0 = Sunday). */
    private int firstColumn() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives 0 to 6; March 2024 starts on a
        // Friday, giving 5.
        return c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private String dateOf(int day) {
        // Calendar months are 0-based, hence +1; Locale.US keeps ASCII digits. E.g. (2024, 2, 5)
        // gives "20240305".
        return String.format(Locale.US, "%04d%02d%02d", mShowYear, mShowMonth + 1, day);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cw = cellWidth();
        float ch = cellHeight();
        // 40% of the smaller cell side leaves room for the selection ring, drawn 2dp outside this
        // radius.
        float radius = Math.min(cw, ch) * 0.4f;
        paint.setTextSize(Math.min(cw, ch) * 0.35f);
        paint.setTextAlign(Paint.Align.CENTER);
        Calendar today = Calendar.getInstance();
        int first = firstColumn();
        int days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            // E.g. first 5 and day 27 give index 31, i.e. column 3, row 4. Since first is at most
            // 6 and days at most 31, index stays under 37, so six rows hold every month.
            int index = first + day - 1;
            float cx = (index % COLUMNS) * cw + cw / 2;
            float cy = (index / COLUMNS) * ch + ch / 2;
            String date = dateOf(day);
            int textColor = TEXT_COLOR;
            if (menstruationList.contains(date)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(MENSTRUATION_COLOR);
                canvas.drawCircle(cx, cy, radius, paint);
                textColor = Color.WHITE;
            } else if (ovulateList.contains(date)) {
                textColor = OVULATE_COLOR;
            }
            // The ring is drawn only when the selected date lies in the shown month.
            if (day == mSelDay && mShowYear == mSelYear && mShowMonth == mSelMonth) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density);
                paint.setColor(SELECT_COLOR);
                canvas.drawCircle(cx, cy, radius + 2 * density, paint);
            }
            boolean isToday = today.get(Calendar.YEAR) == mShowYear && today.get(Calendar.MONTH) == mShowMonth
                    && today.get(Calendar.DAY_OF_MONTH) == day;
            // Back to FILL because the ring set STROKE. The number is drawn last so it sits on top
            // of the circles.
            paint.setStyle(Paint.Style.FILL);
            paint.setFakeBoldText(isToday);
            paint.setColor(textColor);
            // Shifting the baseline by half of ascent plus descent centres the digits vertically
            // on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // Clears bold so it is not left set after today's cell.
        paint.setFakeBoldText(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Consuming the down is what makes the view receive the matching up.
                return true;
            case MotionEvent.ACTION_UP:
                // Only a tap selects; a move farther than the touch slop is ignored.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    selectAt(event.getX(), event.getY());
                    // Reports the tap as a click only after the selection has been applied.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectAt(float x, float y) {
        // Before layout the cell sizes are 0, so no cell can be hit.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The clamps put a touch on the right or bottom edge (x equal to the width) into the last
        // column or row.
        int column = Math.min(COLUMNS - 1, (int) (x / cellWidth()));
        int row = Math.min(ROWS - 1, (int) (y / cellHeight()));
        // Reverses the index formula used in onDraw, e.g. first 5, row 4, column 3 gives 28 + 3 -
        // 5 + 1 = 27. Blank cells before day 1 or after the last day fall out of range and are
        // ignored.
        int day = row * COLUMNS + column - firstColumn() + 1;
        if (day < 1 || day > daysInMonth()) {
            return;
        }
        // Selecting moves the selection into the shown month.
        mSelYear = mShowYear;
        mSelMonth = mShowMonth;
        mSelDay = day;
        updateTextViews();
        invalidate();
        // The callback runs after the state is updated, so a listener reading getmSelDay sees the
        // new day.
        if (dateClick != null) {
            dateClick.onClickOnDate();
        }
    }

    /** Shows the previous month; the selection stays on the day it was (0 when not in that month). */
    public void onLeftClick() {
        // Stepping back from January gives December of the previous year.
        if (mShowMonth == Calendar.JANUARY) {
            mShowMonth = Calendar.DECEMBER;
            mShowYear--;
        } else {
            mShowMonth--;
        }
        updateTextViews();
        invalidate();
    }

    public void onRightClick() {
        // Stepping past December gives January of the next year.
        if (mShowMonth == Calendar.DECEMBER) {
            mShowMonth = Calendar.JANUARY;
            mShowYear++;
        } else {
            mShowMonth++;
        }
        updateTextViews();
        invalidate();
    }

    /** Shows this month with today selected. */
    public void setTodayToView() {
        Calendar today = Calendar.getInstance();
        mShowYear = today.get(Calendar.YEAR);
        mShowMonth = today.get(Calendar.MONTH);
        mSelYear = mShowYear;
        mSelMonth = mShowMonth;
        mSelDay = today.get(Calendar.DAY_OF_MONTH);
        updateTextViews();
        invalidate();
    }

    /**
     * @param dateText the shown month (yyyy-MM)
     * @param weekText the selected day's weekday
     */
    public void setTextView(TextView dateText, TextView weekText) {
        this.tvDate = dateText;
        this.tvWeek = weekText;
        updateTextViews();
    }

    private void updateTextViews() {
        if (tvDate != null) {
            tvDate.setText(String.format(Locale.US, "%04d-%02d", mShowYear, mShowMonth + 1));
        }
        if (tvWeek != null) {
            // The weekday appears only when the selected day is in the shown month; otherwise the
            // label is cleared.
            if (mSelDay > 0 && mSelYear == mShowYear && mSelMonth == mShowMonth) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mSelYear, mSelMonth, mSelDay);
                // getWeekdays is indexed by DAY_OF_WEEK (1 to 7), so index 0 is never read.
                tvWeek.setText(new DateFormatSymbols(Locale.getDefault()).getWeekdays()[c.get(Calendar.DAY_OF_WEEK)]);
            } else {
                tvWeek.setText("");
            }
        }
    }

    public void setMenstruationPeriodList(List<String> list) {
        // Null becomes an empty list, so onDraw can call contains without a null check.
        this.menstruationList = list == null ? new ArrayList<>() : list;
        invalidate();
    }

    public void setOvulatePeriodList(List<String> list) {
        this.ovulateList = list == null ? new ArrayList<>() : list;
        invalidate();
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    public int getmSelYear() {
        return mSelYear;
    }

    /** 0-based month, as in Calendar. */
    public int getmSelMonth() {
        return mSelMonth;
    }

    /** 0 when no day of the shown month is selected. */
    public int getmSelDay() {
        // Gives 0 once paging has left the selected month, even though mSelDay still holds the
        // day.
        return mSelYear == mShowYear && mSelMonth == mShowMonth ? mSelDay : 0;
    }
}
