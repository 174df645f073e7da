/* Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview, not served by any registry): a wheel picker over an array of displayed values, scrolled by dragging. */
package cn.carbswang.android.numberpickerview.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

public class NumberPickerView extends View {
    /** Rows shown: the picked one in the middle, two above and two below. */
    private static final int SHOWN_COUNT = 5;

    /** Told when the picked index changes, with the old and new index into the displayed values. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] mDisplayedValues = new String[0];
    /** The picked index; it runs from mMinValue to mMaxValue (0 to length - 1). */
    private int mValue;
    private int mMinValue;
    private int mMaxValue = -1;
    private boolean mWrapSelectorWheel = true;
    private OnValueChangeListener mListener;

    /** Scroll offset in px from the picked row while dragging or settling. */
    private float mOffset;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mSettle;
    private final int mTouchSlop;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        mDividerPaint.setStrokeWidth(dp(1f));
    }

    /**
     * Replaces the values shown and picks pickedIndex (kept inside the new range). No listener is
     * called; needRefresh only says the caller wants the view redrawn, which it always is.
     */
    public void setDisplayedValuesAndPickedIndex(String[] newDisplayedValues, int pickedIndex, boolean needRefresh) {
        stopSettling();
        mDisplayedValues = newDisplayedValues != null ? newDisplayedValues.clone() : new String[0];
        mMinValue = 0;
        mMaxValue = mDisplayedValues.length - 1;
        mValue = mMaxValue < 0 ? 0 : Math.max(mMinValue, Math.min(mMaxValue, pickedIndex));
        mOffset = 0f;
        requestLayout();
        invalidate();
    }

    /** true lets the wheel run from the last value round to the first and back. */
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        mWrapSelectorWheel = wrapSelectorWheel;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    private int count() {
        return mMaxValue - mMinValue + 1;
    }

    private boolean wraps() {
        return mWrapSelectorWheel && count() > SHOWN_COUNT;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / (float) SHOWN_COUNT : dp(40f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(dp(18f));
        float widest = dp(60f);
        for (String s : mDisplayedValues) {
            if (s != null) {
                widest = Math.max(widest, mPaint.measureText(s) + dp(24f));
            }
        }
        int w = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (dp(40f) * SHOWN_COUNT) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /** The index shown step rows away from the picked one, or -1 if none (ends of a non-wrapping wheel). */
    private int indexAt(int step) {
        int n = count();
        if (n <= 0) {
            return -1;
        }
        int i = mValue - mMinValue + step;
        if (wraps()) {
            return mMinValue + ((i % n) + n) % n;
        }
        return i < 0 || i >= n ? -1 : mMinValue + i;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // the middle band between two dividers holds the picked value
        canvas.drawLine(0, cy - row / 2f, getWidth(), cy - row / 2f, mDividerPaint);
        canvas.drawLine(0, cy + row / 2f, getWidth(), cy + row / 2f, mDividerPaint);
        int half = SHOWN_COUNT / 2 + 1;
        for (int step = -half; step <= half; step++) {
            int index = indexAt(step);
            if (index < 0 || index >= mDisplayedValues.length) {
                continue;
            }
            float y = cy + step * row + mOffset;
            float distance = Math.min(1f, Math.abs(y - cy) / (row * (SHOWN_COUNT / 2f)));
            // the nearer the middle, the larger and darker
            mPaint.setTextSize(dp(18f) - dp(4f) * distance);
            mPaint.setColor(blend(0xFF333333, 0xFFAAAAAA, distance));
            canvas.drawText(String.valueOf(mDisplayedValues[index]), cx,
                    y - (mPaint.ascent() + mPaint.descent()) / 2f, mPaint);
        }
    }

    private static int blend(int from, int to, float t) {
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || count() <= 0) {
            return false;
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                mDownY = y;
                mLastY = y;
                mDragging = false;
                if (getParent() != null) {
                    // the wheel keeps the gesture from a scrolling parent
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    scrollBy(y - mLastY);
                    mLastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // a tap above or below the middle moves one row that way
                    float cy = getHeight() / 2f;
                    float row = rowHeight();
                    if (y < cy - row / 2f) {
                        mOffset = 0f;
                        settleTo(row);
                    } else if (y > cy + row / 2f) {
                        mOffset = 0f;
                        settleTo(-row);
                    }
                    performClick();
                } else {
                    settle();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                settle();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Moves the wheel by dy px; whole rows change the picked index. */
    private void scrollBy(float dy) {
        float row = rowHeight();
        mOffset += dy;
        while (mOffset >= row / 2f) {
            if (!step(-1)) {
                mOffset = Math.min(mOffset, row / 2f);
                break;
            }
            mOffset -= row;
        }
        while (mOffset <= -row / 2f) {
            if (!step(1)) {
                mOffset = Math.max(mOffset, -row / 2f);
                break;
            }
            mOffset += row;
        }
        invalidate();
    }

    /** Picks the next (1) or previous (-1) index; false at the end of a non-wrapping wheel. */
    private boolean step(int direction) {
        int next = indexAt(direction);
        if (next < 0) {
            return false;
        }
        int old = mValue;
        mValue = next;
        if (mListener != null && old != next) {
            mListener.onValueChange(this, old, next);
        }
        return true;
    }

    /** Brings the nearest row back to the middle. */
    private void settle() {
        settleTo(0f);
    }

    /** Scrolls by extra px (a whole row for a tap) and ends with the picked row in the middle. */
    private void settleTo(float extra) {
        stopSettling();
        final float start = mOffset;
        final float target = extra;
        if (start == 0f && target == 0f) {
            return;
        }
        final float[] done = {0f};
        mSettle = ValueAnimator.ofFloat(0f, 1f);
        mSettle.setDuration(200);
        mSettle.setInterpolator(new DecelerateInterpolator());
        mSettle.addUpdateListener(a -> {
            float moved = (target - start) * (float) a.getAnimatedValue();
            scrollBy(moved - done[0]);
            done[0] = moved;
            if (a.getAnimatedFraction() >= 1f) {
                mOffset = 0f;
                invalidate();
            }
        });
        mSettle.start();
    }

    private void stopSettling() {
        if (mSettle != null) {
            mSettle.cancel();
            mSettle = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSettling();
        mOffset = 0f;
    }
}
