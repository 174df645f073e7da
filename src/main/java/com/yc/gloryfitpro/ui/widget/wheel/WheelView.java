/*
 * Touches go to a GestureDetector. Drags call doScroll directly, and flings start the Scroller,
 * whose positions computeScroll feeds to doScroll frame by frame. doScroll turns the pixels
 * gathered in scrollingOffset into whole-item changes through setCurrentItem and keeps the
 * remainder for drawing. When the movement ends, justify animates the remainder to the nearest
 * item, and finishScrolling then tells the scroll listeners. lastScrollY, isScrollingPerformed and
 * justifying carry the state of this cycle between calls.
 */
package com.yc.gloryfitpro.ui.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items in a column, the current one in the middle (in the
 * value colour, with the label after it). Dragging or flinging moves it; it always comes to rest
 * on an item. A cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int ITEMS_TEXT_COLOR = 0xFF999999;
    private static final int DEFAULT_VALUE_COLOR = 0xFF222222;
    /** Extra height of an item over its text, in dp. */
    private static final int ITEM_PADDING_DP = 14;
    /** Space between the value and the label, in dp. */
    private static final int LABEL_OFFSET_DP = 8;

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean cyclic;
    private String label;
    private int maxTextLength = -1;

    /**
     * Scales the dp constants (row padding, label gap); taken from the context, replaced by
     * setCurrentPixel.
     */
    private float density;
    private float itemsTextSize;
    private float valueTextSize;
    private float labelTextSize;
    private final Paint itemsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable centerDrawable;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private GestureDetector gestureDetector;
    private Scroller scroller;
    /**
     * The scroller's previous Y, so computeScroll passes only the change since the last frame; it
     * is reset to 0 before each fling or startScroll, because both start at 0.
     */
    private int lastScrollY;
    /** Pixels the items are moved from their rest position (positive: moved down). */
    private int scrollingOffset;
    /**
     * True from the first drag or fling until finishScrolling, so listeners get one
     * started/finished pair per movement and computeScroll does nothing while it is false.
     */
    private boolean isScrollingPerformed;
    /**
     * Set while the settling animation runs, so when the scroller stops computeScroll finishes
     * instead of starting another justify.
     */
    private boolean justifying;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        setCustomSize(16, 20, 14);
        itemsPaint.setColor(ITEMS_TEXT_COLOR);
        itemsPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(DEFAULT_VALUE_COLOR);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setFakeBoldText(true);
        labelPaint.setColor(DEFAULT_VALUE_COLOR);
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    // ---------------------------------------------------------------- settings

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A half-moved position from the old items is dropped; currentItem is clamped to the new
        // last item (current 10 with 5 items becomes 4, with none 0) without telling the change
        // listeners.
        scrollingOffset = 0;
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    /** Scales the text sizes (given in sp) by the screen's metrics. */
    public void setCurrentPixel(DisplayMetrics metrics) {
        if (metrics != null && metrics.density > 0) {
            density = metrics.density;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Text sizes in sp: the other items, the current item, and the label.
     */
    public void setCustomSize(int itemsSp, int valueSp, int labelSp) {
        itemsTextSize = sp(itemsSp);
        valueTextSize = sp(valueSp);
        labelTextSize = sp(labelSp);
        itemsPaint.setTextSize(itemsTextSize);
        valuePaint.setTextSize(valueTextSize);
        labelPaint.setTextSize(labelTextSize);
        requestLayout();
        invalidate();
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Number of items shown at once (odd numbers keep the current one in the middle). */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    /** Text drawn after the current item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    /** Number of characters the widest item may have (sizes the wheel); -1 uses the adapter's. */
    public void setMaxTextLength(int length) {
        maxTextLength = length;
        requestLayout();
        invalidate();
    }

    /** Colour of the current item and the label. */
    public void setValueTextColor(int color) {
        valuePaint.setColor(color);
        labelPaint.setColor(color);
        invalidate();
    }

    /** Drawable drawn behind the current item (the selection band). */
    public void setWheelBackgroundResource(int resId) {
        centerDrawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Interpolator of the settling animation. */
    public void setInterpolator(Interpolator interpolator) {
        // Any running animation is cut short; the new scroller stays idle until the next fling or
        // justify.
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    // ---------------------------------------------------------------- items

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes item index current. On a cyclic wheel an index out of range wraps around; otherwise it
     * is ignored. The change listeners are told when the item changes.
     */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps both ways: with 12 items, -1 gives ((-1 % 12) + 12) % 12 = 11 and 13 gives 1.
            index = ((index % count) + count) % count;
        }
        if (index == currentItem) {
            return;
        }
        // doScroll saves its offset before calling here and restores the remainder afterwards.
        scrollingOffset = 0;
        int old = currentItem;
        currentItem = index;
        // A copy, so a listener may add listeners while being told.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
            l.onChanged(this, old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    // ---------------------------------------------------------------- layout and drawing

    private int getItemHeight() {
        Paint.FontMetrics fm = valuePaint.getFontMetrics();
        // Based on the larger value paint, so every row has the same height; the rows and the
        // measured height use it.
        return (int) Math.ceil(fm.descent - fm.ascent + ITEM_PADDING_DP * density);
    }

    private int textWidth() {
        // Width is the number of characters times the width of "0" (two without an adapter), plus
        // the label and its gap, plus a margin of 8dp on each side.
        int len = maxTextLength > 0 ? maxTextLength : (adapter == null ? 2 : Math.max(adapter.getMaximumLength(), 1));
        float w = valuePaint.measureText("0") * len;
        if (label != null && !label.isEmpty()) {
            w += LABEL_OFFSET_DP * density + labelPaint.measureText(label);
        }
        return (int) Math.ceil(w + 2 * LABEL_OFFSET_DP * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(textWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        int itemHeight = getItemHeight();
        int centerY = getHeight() / 2;
        int centerX = getWidth() / 2;
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
            centerDrawable.draw(canvas);
        }
        if (count == 0) {
            return;
        }
        // One row more than visible on each side, so rows sliding in during a scroll are already
        // drawn: 5 visible gives i from -3 to 3, seven rows.
        int half = visibleItems / 2 + 1;
        float labelShift = 0;
        if (label != null && !label.isEmpty()) {
            // Value and label are centred as one block: the value moves left by half of gap plus
            // label width.
            labelShift = (LABEL_OFFSET_DP * density + labelPaint.measureText(label)) / 2f;
        }
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                if (!cyclic) {
                    continue;
                }
                index = ((index % count) + count) % count;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // All rows shift together by scrollingOffset; only row 0 uses the value paint, even
            // when it has moved almost a whole row.
            float y = centerY + i * itemHeight + scrollingOffset;
            Paint paint = (i == 0) ? valuePaint : itemsPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, centerX - labelShift, baseline, paint);
            if (i == 0 && labelShift > 0) {
                float x = centerX - labelShift + valuePaint.measureText(text) / 2f + LABEL_OFFSET_DP * density;
                canvas.drawText(label, x, baseline, labelPaint);
            }
        }
    }

    // ---------------------------------------------------------------- scrolling

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is still consumed, so nothing underneath reacts to it.
        if (!isEnabled() || adapter == null || adapter.getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A plain drag ends here; a fling returns true and leaves settling to computeScroll.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // A touch during an animation stops it where it is, and the drag that follows
            // continues from that offset.
            if (isScrollingPerformed) {
                scroller.forceFinished(true);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            startScrolling();
            // distanceY is the previous minus the current y, so negating it gives a positive delta
            // when the finger moves down, the same sign as scrollingOffset.
            doScroll((int) -distanceY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int itemHeight = getItemHeight();
            int count = adapter.getItemsCount();
            lastScrollY = 0;
            // Positive Y moves the items down towards item 0. With current 2, 10 items and a row
            // height of 60, maxY is 120 and minY is -420, so a fling stops at either end; a cyclic
            // wheel is not limited. The velocity is halved to damp the fling.
            int maxY = cyclic ? 0x7FFFFFFF : (currentItem) * itemHeight;
            int minY = cyclic ? -maxY : -(count - 1 - currentItem) * itemHeight;
            justifying = false;
            scroller.fling(0, 0, 0, (int) velocityY / 2, 0, 0, minY, maxY);
            startScrolling();
            postInvalidateOnAnimation();
            return true;
        }
    };

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                l.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) {
                l.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /** Moves the items by delta pixels, changing the current item for each whole item passed. */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        // Whole items passed; integer division truncates towards zero, so the remainder keeps its
        // sign. Height 60 and offset 130 give count 2 and a remainder of 10.
        int count = itemHeight == 0 ? 0 : scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemsCount = adapter.getItemsCount();
        if (cyclic && itemsCount > 0) {
            pos = ((pos % itemsCount) + itemsCount) % itemsCount;
        } else if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        // Saved because setCurrentItem resets scrollingOffset to 0.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset - count * itemHeight;
        if (!cyclic) {
            // No room to move past the ends.
            if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == itemsCount - 1 && scrollingOffset < 0)) {
                scrollingOffset = 0;
            }
        }
        invalidate();
    }

    /** Animates the items so the nearest one sits in the middle. */
    private void justify() {
        if (adapter == null) {
            return;
        }
        int itemHeight = getItemHeight();
        int target = 0;
        // A remainder beyond half an item settles on the next item; reaching ±itemHeight makes
        // doScroll change the item and leave 0. With a height of 60, offset 35 gives target 60 and
        // distance 25; offset -20 gives target 0 and distance 20.
        if (scrollingOffset > itemHeight / 2) {
            target = itemHeight;
        } else if (scrollingOffset < -itemHeight / 2) {
            target = -itemHeight;
        }
        int distance = target - scrollingOffset;
        if (distance != 0) {
            lastScrollY = 0;
            justifying = true;
            scroller.forceFinished(true);
            // A 300 ms animation from 0 to distance, read frame by frame in computeScroll.
            scroller.startScroll(0, 0, 0, distance, 300);
            postInvalidateOnAnimation();
        } else {
            // Already at rest on an item.
            finishScrolling();
        }
    }

    @Override
    public void computeScroll() {
        if (!isScrollingPerformed) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // Only the movement since the last frame; doScroll adds it to the offset.
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            postInvalidateOnAnimation();
        } else if (!justifying && scrollingOffset != 0) {
            justify();
        } else {
            // The movement is over: any leftover offset is cleared and the listeners are told.
            justifying = false;
            scrollingOffset = 0;
            finishScrolling();
        }
    }
}
