/*
 * Starts the type picker for a result from a plain host activity, builds the picker from the
 * recorded Intent and taps the watch-faces entry. The picker must finish at once with its own
 * RESULT code. It must hand back group 2, entry 6 and the label "Watch faces" under its three
 * extra keys.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.yc.gloryfitpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemaxFeedbackTypeActivityTest {

    /** The feedback screen asks for a type; a tap hands back the group, the entry and its label. */
    @Test
    public void tappedTypeIsHandedBackToTheFeedbackScreen() {
        Activity feedback = Robolectric.buildActivity(Activity.class).setup().get();
        // The request is only recorded on the host's shadow; the picker is built from that same
        // Intent, so it has a caller to return its result to.
        feedback.startActivityForResult(new Intent(feedback, RemaxFeedbackTypeActivity.class), RemaxFeedbackTypeActivity.REQUEST);
        Intent request = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Activity a = Robolectric.buildActivity(RemaxFeedbackTypeActivity.class, request).setup().get();

        a.findViewById(R.id.tv_dial).performClick();

        assertTrue(a.isFinishing());
        assertEquals(RemaxFeedbackTypeActivity.RESULT, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // The group and entry come back as strings, "2" and "6", which the feedback screen later
        // sends as the record's first and second class.
        assertEquals("2", result.getStringExtra(RemaxFeedbackTypeActivity.FEEDBACK_TYPE_F));
        assertEquals("6", result.getStringExtra(RemaxFeedbackTypeActivity.FEEDBACK_TYPE_C));
        assertEquals("Watch faces", result.getStringExtra(RemaxFeedbackTypeActivity.FEEDBACK_TYPE));
    }
}
