/*
 * Checks that the user-agreement and help screens each load into their WebView the URL for the
 * device language set by the test's resource qualifier. On the help screen, back goes through the
 * WebView's history before it closes the screen, so it finishes only when the WebView cannot go
 * back.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The user agreement and help pages load the page for the phone's language; back leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxWebPagesTest {

    @Test
    @Config(qualifiers = "en-rUS")
    public void userAgreementLoadsTheEnglishPage() {
        Activity a = Robolectric.buildActivity(RemaxUserAgreementActivity.class).setup().get();
        assertEquals(a.getString(R.string.user_agreement), ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = a.findViewById(R.id.webview);
        // The English qualifier selects the page ending in agreement_en.html.
        assertEquals("https://app.vendor.example/user-agreement/agreement_en.html", shadowOf(web).getLastLoadedUrl());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void helpLoadsThePageOfThePhoneLanguageAndBackWalksHistoryFirst() {
        // Sets the JVM default locale as well as the resource qualifier, so the German page is
        // expected whichever of the two the activity reads.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        Activity a = Robolectric.buildActivity(RemaxHelpActivity.class).setup().get();
        WebView web = a.findViewById(R.id.weekly_webview);
        assertEquals("https://help.example/de_index.html", shadowOf(web).getLastLoadedUrl());
        // The shadow WebView reports history on request: with canGoBack true, back must call
        // goBack once and leave the screen open.
        shadowOf(web).setCanGoBack(true);
        a.findViewById(R.id.back).performClick();
        assertFalse(a.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
