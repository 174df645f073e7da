/*
 * Binds the dial color picker dialog layout, exposing its cancel image and the color grid view
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind finds both
 * children and returns the binding. If either is absent, it throws, naming the first missing ID.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.watchface.ui.RemaxCustomDialGridView;

public final class DialColorPickerDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView cancel;

    public final RemaxCustomDialGridView gvColorPicker;

    private DialColorPickerDialogBinding(RelativeLayout rootView, ImageView cancel,
            RemaxCustomDialGridView gvColorPicker) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.gvColorPicker = gvColorPicker;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialColorPickerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the view is added with parent.addView
     * after inflation.
     */
    public static DialColorPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dial_color_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * cancel is checked before gvColorPicker. With both absent, the error names cancel, because
     * the first break leaves id at R.id.cancel.
     */
    public static DialColorPickerDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.gvColorPicker;
            RemaxCustomDialGridView gvColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (gvColorPicker == null) {
                break missingId;
            }

            // The cast runs only after both children are found. A root that is not a
            // RelativeLayout throws ClassCastException at this point.
            return new DialColorPickerDialogBinding((RelativeLayout) rootView, cancel, gvColorPicker);
        }
        // Reached only through a break, so id is one of the two child IDs and getResourceName can
        // resolve it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
