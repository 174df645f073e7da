/*
 * Binds the count_down_to_capture layout, whose root is the countdown view itself, and exposes its
 * title and remaining-seconds text views as fields. inflate builds the tree and passes it to bind.
 * bind checks the two child text views and returns a binding only when both exist. Otherwise it
 * throws, naming the first view it could not find.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxCountDownView;
import com.yc.gloryfitpro.R;

public final class CountDownToCaptureBinding implements ViewBinding {
    private final RemaxCountDownView rootView;

    public final TextView countDownTitle;

    /**
     * Refers to the same object as rootView, since the layout's root carries the
     * count_down_to_capture ID and cannot be found by a child search.
     */
    public final RemaxCountDownView countDownToCapture;

    public final TextView remainingSeconds;

    private CountDownToCaptureBinding(RemaxCountDownView rootView, TextView countDownTitle,
            RemaxCountDownView countDownToCapture, TextView remainingSeconds) {
        this.rootView = rootView;
        this.countDownTitle = countDownTitle;
        this.countDownToCapture = countDownToCapture;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public RemaxCountDownView getRoot() {
        return rootView;
    }

    public static CountDownToCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at addView, so callers that attach must
     * supply a parent.
     */
    public static CountDownToCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.count_down_to_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CountDownToCaptureBinding bind(View rootView) {
        int id;
        // On a failed check, id still holds the ID that was just searched, so the thrown message
        // names that view. For example, a missing remaining_seconds view leads to a message ending
        // in id/remaining_seconds.
        missingId: {
            id = R.id.count_down_title;
            TextView countDownTitle = ViewBindings.findChildViewById(rootView, id);
            if (countDownTitle == null) {
                break missingId;
            }

            // This cast runs after count_down_title is found. A root of any other type therefore
            // throws ClassCastException rather than the missing-view error.
            RemaxCountDownView countDownToCapture = (RemaxCountDownView) rootView;

            id = R.id.remaining_seconds;
            TextView remainingSeconds = ViewBindings.findChildViewById(rootView, id);
            if (remainingSeconds == null) {
                break missingId;
            }

            return new CountDownToCaptureBinding((RemaxCountDownView) rootView, countDownTitle,
                    countDownToCapture, remainingSeconds);
        }
        // Reached only by a break, so id is always one of the two child IDs assigned above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
