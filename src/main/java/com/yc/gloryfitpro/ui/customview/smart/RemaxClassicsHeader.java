/*
 * Builds its title, action link and close icon in code and shows them according to one state
 * field. setHeaderView is the only place that writes headerState. It picks the title text and
 * whether the link and the close icon appear. The three click handlers read the same field at tap
 * time, so a tap always acts for the state last set. The constructor ends by applying
 * Integer.MIN_VALUE, which falls to the default branch.
 */
package com.yc.gloryfitpro.ui.customview.smart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.yc.gloryfitpro.R;

/**
 * The home tab's pull-down header. Besides the pull it tells the watch's state, set with
 * setHeaderView: -1 no watch bound (a "connect" link and a close mark), 0 disconnected (a help
 * link and a close mark), 1 connecting, 4 syncing, 5 synced; any other state shows the pull hint.
 */
public class RemaxClassicsHeader extends LinearLayout implements RefreshHeader {
    /**
     * Values that choose a layout in setHeaderView; any other int gives the pull hint.
     */
    public static final int STATE_UNBOUND = -1;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_SYNCING = 4;
    public static final int STATE_SYNCED = 5;

    private final TextView tvTitle;
    private final TextView tvAction;
    private final ImageView ivClose;
    private RemaxClassicsHeaderClickListener listener;
    /**
     * Integer.MIN_VALUE matches none of the constants, so the header starts in the pull-hint
     * state.
     */
    private int headerState = Integer.MIN_VALUE;

    public RemaxClassicsHeader(Context context) {
        this(context, null);
    }

    public RemaxClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        setMinimumHeight(dp(60));

        tvTitle = new TextView(context);
        tvTitle.setId(R.id.tv_home_header_title);
        tvTitle.setTextColor(Color.parseColor("#666666"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvAction = new TextView(context);
        tvAction.setId(R.id.tv_home_header_action);
        tvAction.setTextColor(Color.parseColor("#FF5A5F"));
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvAction.setPadding(dp(8), 0, dp(8), 0);
        addView(tvAction, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ivClose = new ImageView(context);
        ivClose.setId(R.id.iv_home_header_close);
        ivClose.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(ivClose, new LayoutParams(dp(24), dp(24)));

        // A title tap is forwarded only while syncing; in every other state it does nothing.
        tvTitle.setOnClickListener(v -> {
            if (listener != null && headerState == STATE_SYNCING) {
                listener.onSyncing();
            }
        });
        // The action link is visible only in states -1 and 0. A tap is sent to onToDeviceConnect
        // or onBluetoothDisconnect depending on which of those two states is current.
        tvAction.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (headerState == STATE_UNBOUND) {
                listener.onToDeviceConnect();
            } else if (headerState == STATE_DISCONNECTED) {
                listener.onBluetoothDisconnect();
            }
        });
        // The close icon shows only in states -1 and 0, and its tap is forwarded without checking
        // the state.
        ivClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUnbindCloseTip();
            }
        });
        // Gives the title its pull-hint text and hides the link and the close icon before any
        // caller sets a state.
        setHeaderView(Integer.MIN_VALUE);
    }

    /**
     * Rounds half up; 5 dp at density 1.5 is 7.5, which becomes 8 px.
     */
    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setHeaderClickListener(RemaxClassicsHeaderClickListener listener) {
        this.listener = listener;
    }

    /** The state last set (see the class comment). */
    public int getHeaderState() {
        return headerState;
    }

    /**
     * Stores the state before changing any view, so the click handlers already see the new state.
     */
    public void setHeaderView(int state) {
        headerState = state;
        int title;
        // Android resource ids are never 0, so 0 here means the state has no action link.
        int action = 0;
        boolean closable = false;
        switch (state) {
            case STATE_UNBOUND:
                title = R.string.home_header_unbound;
                action = R.string.home_header_connect;
                closable = true;
                break;
            case STATE_DISCONNECTED:
                title = R.string.home_header_disconnected;
                action = R.string.home_header_help;
                closable = true;
                break;
            case STATE_CONNECTING:
                title = R.string.home_header_connecting;
                break;
            case STATE_SYNCING:
                title = R.string.home_header_syncing;
                break;
            case STATE_SYNCED:
                title = R.string.home_header_synced;
                break;
            default:
                title = R.string.home_header_pull;
                break;
        }
        tvTitle.setText(title);
        if (action != 0) {
            tvAction.setText(action);
            tvAction.setVisibility(View.VISIBLE);
        } else {
            // The old link text is cleared as well as hidden.
            tvAction.setText("");
            tvAction.setVisibility(View.GONE);
        }
        // The close icon is shown only for the unbound and disconnected states.
        ivClose.setVisibility(closable ? View.VISIBLE : View.GONE);
    }
}
