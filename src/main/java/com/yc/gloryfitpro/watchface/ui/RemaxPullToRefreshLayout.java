package com.yc.gloryfitpro.watchface.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one scrolling view (a list or grid). Pulled down while the content is at its top it asks
 * for a refresh; pulled up while the content is at its end it asks for more. The content follows
 * the finger at half speed and springs back when let go; a pull shorter than the trigger distance
 * asks for nothing. The owner ends a request with refreshFinish / loadmoreFinish.
 */
public class RemaxPullToRefreshLayout extends FrameLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    public interface OnRefreshListener {
        /** Pulled down at the top. */
        void onRefresh(RemaxPullToRefreshLayout pullToRefreshLayout);

        /** Pulled up at the end. */
        void onLoadMore(RemaxPullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener mListener;
    private final int mTouchSlop;
    /** How far (px) the content must be pulled to ask for a refresh or more. */
    private final float mTriggerDistance;
    private int mState = STATE_IDLE;
    private float mDownY;
    private float mOffset;

    public RemaxPullToRefreshLayout(Context context) {
        this(context, null);
    }

    public RemaxPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mState = STATE_IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !content.canScrollVertically(-1)) {
                    mState = STATE_PULL_DOWN;
                    return true;
                }
                if (dy < -mTouchSlop && !content.canScrollVertically(1)) {
                    mState = STATE_PULL_UP;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (event.getY() - mDownY) / 2;
                if (mState == STATE_PULL_DOWN) {
                    mOffset = Math.max(0, dy);
                } else if (mState == STATE_PULL_UP) {
                    mOffset = Math.min(0, dy);
                } else {
                    return false;
                }
                content.setTranslationY(mOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL_DOWN && mOffset >= mTriggerDistance) {
                    mState = STATE_REFRESHING;
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (mState == STATE_PULL_UP && -mOffset >= mTriggerDistance) {
                    mState = STATE_LOADING;
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else {
                    springBack();
                }
                return true;
            default:
                return false;
        }
    }

    private void springBack() {
        mState = STATE_IDLE;
        mOffset = 0;
        View content = content();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    /** The refresh ended (SUCCEED or FAIL); the content goes back. */
    public void refreshFinish(int refreshResult) {
        springBack();
    }

    /** Loading more ended (SUCCEED or FAIL); the content goes back. */
    public void loadmoreFinish(int refreshResult) {
        springBack();
    }
}
