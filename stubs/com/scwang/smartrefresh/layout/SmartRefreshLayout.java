/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served by any registry): a layout holding a header and its content; pulling the content down past the header's height refreshes. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Only pull-down refresh is imitated here; the real SmartRefreshLayout also offers pull-up loading
 * with a footer and nested scrolling, which this stub leaves out.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_MS = 250;

    private RefreshHeader mHeader;
    private View mHeaderView;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    /** How far (px) the content is pulled down. */
    private int mSpinner;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /** The first child implementing RefreshHeader is the header, the first other child the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mHeader == null && child instanceof RefreshHeader) {
            mHeader = (RefreshHeader) child;
            mHeaderView = child;
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mHeaderView) {
            mHeader = null;
            mHeaderView = null;
        } else if (child == mContent) {
            mContent = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            if (child == mContent) {
                height = child.getMeasuredHeight();
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /** The content fills the layout; the header sits just above it, out of sight until pulled. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null && mContent.getVisibility() != GONE) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            int h = mHeaderView.getMeasuredHeight();
            mHeaderView.layout(left, top - h, left + mHeaderView.getMeasuredWidth(), top);
        }
        // other children (if any) fill the layout like the content
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContent && child != mHeaderView && child.getVisibility() != GONE) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        applySpinner();
    }

    private int headerHeight() {
        return mHeaderView != null ? mHeaderView.getMeasuredHeight() : 0;
    }

    /** Threshold of a pull: the header's height, or 60 dp without a header. */
    private int refreshHeight() {
        int h = headerHeight();
        // Without a header, this stub shows nothing and uses a fixed 60 dp threshold. The real
        // layout supplies a default header when none is given.
        return h > 0 ? h : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveSpinner(int spinner) {
        mSpinner = Math.max(0, spinner);
        applySpinner();
    }

    private void applySpinner() {
        if (mContent != null) {
            mContent.setTranslationY(mSpinner);
        }
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(mSpinner);
            int h = refreshHeight();
            mHeader.onMoving(mDragging, mSpinner / (float) h, mSpinner, h);
        }
    }

    private void animateSpinner(int target, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!mCancelled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
    }

    /** Opens the header with its animation and shows it refreshing, without calling the listener. */
    public boolean autoRefreshAnimationOnly() {
        if (mState != RefreshState.None) {
            return false;
        }
        setState(RefreshState.RefreshReleased);
        animateSpinner(refreshHeight(), () -> setState(RefreshState.Refreshing));
        return true;
    }

    /** Ends the refresh (or a pull in progress); the header closes and the state returns to None. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing || mState == RefreshState.RefreshReleased) {
            if (mAnimator != null) {
                // an opening header stops where it is and closes from there
                mAnimator.cancel();
            }
            setState(RefreshState.RefreshFinish);
            int delay = mHeader != null ? Math.max(0, mHeader.onFinish(this, true)) : 0;
            if (mRefreshListener instanceof OnMultiPurposeListener) {
                ((OnMultiPurposeListener) mRefreshListener).onHeaderFinish(mHeader, true);
            }
            if (delay > 0) {
                mMainHandler.postDelayed(this::close, delay);
            } else {
                close();
            }
        } else if (mState == RefreshState.PullDownToRefresh) {
            mDragging = false;
            close();
        }
        return this;
    }

    private void close() {
        animateSpinner(0, () -> setState(RefreshState.None));
    }

    private boolean canContentScrollUp() {
        return mContent != null && mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfPulled(ev.getY()) || mDragging) {
                    // In this stub the content follows the finger at a fixed half rate with no
                    // upper bound. The real layout damps the pull more and more past the header's
                    // height and caps it at a multiple of that height.
                    moveSpinner((int) ((ev.getY() - mDownY) * DRAG_RATE));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /** A downward move beyond the touch slop, with the content at its top, starts a pull. */
    private boolean startDragIfPulled(float y) {
        if (!mDragging && mState == RefreshState.None && y - mDownY > mTouchSlop && !canContentScrollUp()) {
            mDragging = true;
            mDownY = y;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            setState(RefreshState.PullDownToRefresh);
            return true;
        }
        return false;
    }

    /** Let go: past the threshold the header opens and the listener refreshes, else it closes. */
    private void release() {
        if (mState != RefreshState.PullDownToRefresh) {
            return;
        }
        if (mSpinner >= refreshHeight()) {
            setState(RefreshState.RefreshReleased);
            animateSpinner(refreshHeight(), () -> {
                setState(RefreshState.Refreshing);
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(this);
                }
            });
        } else {
            close();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mMainHandler.removeCallbacksAndMessages(null);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
