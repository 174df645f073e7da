/*
 * Binds the date dialog layout: the cancel and today buttons, the date and week labels, the left
 * and right arrows, the week-day header, the month date view and the background container. inflate
 * creates the tree and passes it to bind. bind checks eleven IDs in a fixed order, with the root
 * taken as the dialog field rather than looked up. It either returns a binding with every field
 * non-null or throws, naming the first missing ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.calendar.RemaxMonthDateView;
import com.yc.gloryfitpro.ui.customview.calendar.WeekDayView;

public final class DialogDateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button cancel;

    public final LinearLayout dateOperatorLl;

    public final TextView dateText;

    /**
     * Same object as rootView, because the root carries the dialog ID and findChildViewById only
     * looks below the root.
     */
    public final LinearLayout dialog;

    public final ImageView ivLeft;

    public final ImageView ivRight;

    public final WeekDayView mWeekDayView;

    public final RemaxMonthDateView monthDateView;

    public final RelativeLayout rlBg;

    public final Button tvToday;

    public final TextView weekText;

    private DialogDateBinding(LinearLayout rootView, Button cancel, LinearLayout dateOperatorLl,
            TextView dateText, LinearLayout dialog, ImageView ivLeft, ImageView ivRight,
            WeekDayView mWeekDayView, RemaxMonthDateView monthDateView, RelativeLayout rlBg,
            Button tvToday, TextView weekText) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.dateOperatorLl = dateOperatorLl;
        this.dateText = dateText;
        this.dialog = dialog;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.mWeekDayView = mWeekDayView;
        this.monthDateView = monthDateView;
        this.rlBg = rlBg;
        this.tvToday = tvToday;
        this.weekText = weekText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null since parent.addView is called.
     * Inflation never attaches on its own, so the view is added at most once.
     */
    public static DialogDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go cancel, date_operator_ll, date_text, iv_left, iv_right, mWeekDayView,
     * monthDateView, rl_bg, tv_today, week_text. A layout missing several of these reports the
     * earliest missing one in that order.
     */
    public static DialogDateBinding bind(View rootView) {
        int id;
        // Each break leaves id at the ID just searched. For example, if rl_bg and week_text are
        // both missing, the eighth check breaks first and the message names rl_bg.
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.date_operator_ll;
            LinearLayout dateOperatorLl = ViewBindings.findChildViewById(rootView, id);
            if (dateOperatorLl == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            // This cast sits between the date_text and iv_left lookups. A root that is not a
            // LinearLayout therefore throws ClassCastException before the remaining children are
            // checked.
            LinearLayout dialog = (LinearLayout) rootView;

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.mWeekDayView;
            // Binds the view whose ID is mWeekDayView, so the layout entry must use exactly that
            // ID for the lookup to succeed.
            WeekDayView mWeekDayView = ViewBindings.findChildViewById(rootView, id);
            if (mWeekDayView == null) {
                break missingId;
            }

            id = R.id.monthDateView;
            RemaxMonthDateView monthDateView = ViewBindings.findChildViewById(rootView, id);
            if (monthDateView == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.tv_today;
            Button tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.week_text;
            TextView weekText = ViewBindings.findChildViewById(rootView, id);
            if (weekText == null) {
                break missingId;
            }

            // The root appears twice in this call, as rootView and as dialog, because both name
            // the same object.
            return new DialogDateBinding((LinearLayout) rootView, cancel, dateOperatorLl, dateText,
                    dialog, ivLeft, ivRight, mWeekDayView, monthDateView, rlBg, tvToday, weekText);
        }
        // getResourceName gives the package:id/name form of the failing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
