/*
 * Binds the countdown timer settings popup, whose root is the popup view, and exposes its duration
 * number picker, sound checkbox, set button and their labels and containers as fields. inflate
 * creates the tree and passes it to bind. bind then looks up all eight children in a fixed order.
 * A binding is returned only when every lookup succeeds. Otherwise bind throws, naming the first
 * ID that could not be found, so callers can use every field without null checks.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavex.camera.ui.RemaxCountdownTimerPopup;
import com.yc.gloryfitpro.R;

public final class CountdownSettingPopupBinding implements ViewBinding {
    private final RemaxCountdownTimerPopup rootView;

    public final TextView beepTitle;

    public final NumberPicker duration;

    public final TextView setTimeIntervalTitle;

    public final CheckBox soundCheckBox;

    public final LinearLayout timeDurationPicker;

    public final Button timerSetButton;

    public final LinearLayout timerSound;

    public final TextView title;

    private CountdownSettingPopupBinding(RemaxCountdownTimerPopup rootView, TextView beepTitle,
            NumberPicker duration, TextView setTimeIntervalTitle, CheckBox soundCheckBox,
            LinearLayout timeDurationPicker, Button timerSetButton, LinearLayout timerSound,
            TextView title) {
        this.rootView = rootView;
        this.beepTitle = beepTitle;
        this.duration = duration;
        this.setTimeIntervalTitle = setTimeIntervalTitle;
        this.soundCheckBox = soundCheckBox;
        this.timeDurationPicker = timeDurationPicker;
        this.timerSetButton = timerSetButton;
        this.timerSound = timerSound;
        this.title = title;
    }

    @Override
    public RemaxCountdownTimerPopup getRoot() {
        return rootView;
    }

    public static CountdownSettingPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     * Inflation itself never attaches, so the view is added exactly once.
     */
    public static CountdownSettingPopupBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root view, which it
        // later casts to the popup type.
        View root = inflater.inflate(R.layout.countdown_setting_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order beep_title, duration, set_time_interval_title, sound_check_box,
     * time_duration_picker, timer_set_button, timer_sound, title. A layout missing several of
     * these is reported by the earliest missing ID in that order.
     */
    public static CountdownSettingPopupBinding bind(View rootView) {
        int id;
        // Each break leaves id at the failing lookup's ID. For example, if only timer_set_button
        // is missing, the first five checks pass and the error names timer_set_button.
        missingId: {
            id = R.id.beep_title;
            TextView beepTitle = ViewBindings.findChildViewById(rootView, id);
            if (beepTitle == null) {
                break missingId;
            }

            id = R.id.duration;
            // The NumberPicker is only located here; its range and value are left as the layout or
            // caller configure them.
            NumberPicker duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.set_time_interval_title;
            TextView setTimeIntervalTitle = ViewBindings.findChildViewById(rootView, id);
            if (setTimeIntervalTitle == null) {
                break missingId;
            }

            id = R.id.sound_check_box;
            CheckBox soundCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (soundCheckBox == null) {
                break missingId;
            }

            id = R.id.time_duration_picker;
            LinearLayout timeDurationPicker = ViewBindings.findChildViewById(rootView, id);
            if (timeDurationPicker == null) {
                break missingId;
            }

            id = R.id.timer_set_button;
            Button timerSetButton = ViewBindings.findChildViewById(rootView, id);
            if (timerSetButton == null) {
                break missingId;
            }

            id = R.id.timer_sound;
            LinearLayout timerSound = ViewBindings.findChildViewById(rootView, id);
            if (timerSound == null) {
                break missingId;
            }

            // findChildViewById checks the root's direct children in order, calling findViewById
            // on each. If more than one descendant uses this generic ID, the first match in that
            // search is bound.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all eight children are found. A root of the wrong type
            // therefore surfaces as ClassCastException, not as a missing-view error.
            return new CountdownSettingPopupBinding((RemaxCountdownTimerPopup) rootView, beepTitle,
                    duration, setTimeIntervalTitle, soundCheckBox, timeDurationPicker, timerSetButton,
                    timerSound, title);
        }
        // getResourceName yields the package:id/name form of the failing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
