/*
 * Binds the color selection dialog layout: a color picker view, a divider and the left and right
 * text views under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks
 * all four children in a fixed order and returns a binding only when every one exists. Otherwise
 * it throws with the name of the first missing ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.sport.RemaxColorPickerView;

public final class DialogColorSelectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RemaxColorPickerView cpvColorPick;

    /**
     * Typed as plain View, so any view type carrying the divider ID satisfies the lookup.
     */
    public final View divider;

    public final TextView tvLeft;

    public final TextView tvRight;

    private DialogColorSelectBinding(LinearLayout rootView, RemaxColorPickerView cpvColorPick,
            View divider, TextView tvLeft, TextView tvRight) {
        this.rootView = rootView;
        this.cpvColorPick = cpvColorPick;
        this.divider = divider;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogColorSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView, so a parent is required
     * when attaching.
     */
    public static DialogColorSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_color_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order of checks is cpv_color_pick, divider, tv_left, tv_right. For example, if only tv_right
     * is missing, three lookups succeed and the fourth break reports tv_right.
     */
    public static DialogColorSelectBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cpv_color_pick;
            RemaxColorPickerView cpvColorPick = ViewBindings.findChildViewById(rootView, id);
            if (cpvColorPick == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a LinearLayout throws
            // ClassCastException even when all four children were found.
            return new DialogColorSelectBinding((LinearLayout) rootView, cpvColorPick, divider,
                    tvLeft, tvRight);
        }
        // id holds the failing lookup's ID, resolved to its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
