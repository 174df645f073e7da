/*
 * Robolectric tests cover the quick-reply screen, with a simulated watch connected and SEND_SMS
 * granted in setUp before each test. Replies are added through the RemaxCustomizeSMSDialog editor
 * by the addReply helper. Each accepted text is stored through GreenDaoHelper, and the list is
 * sent to the watch as syncSmsReplyContent, user texts first and the fixed replies from the string
 * array after. The reply list stays hidden until the switch is on, an empty text is refused in the
 * editor, and with three texts the add row opens a RemaxSmsReplyDeleteDialog instead of the
 * editor.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomizeSMSDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxSmsReplyDeleteDialog;
import com.yc.nadalsdk.bean.SmsReplyInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * DEV10: quick replies are switched on on the watch, and each text added is stored and sent to
 * the watch with the fixed replies after it.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSmsReplyActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @Before
    public void setUp() {
        watch.connect();
        // The permission is granted before any screen opens, so the screen's permission check
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
    }

    @After
    public void tearDown() {
        watch.release();
    }

    private static Activity open() {
        return SettingScreens.open(RemaxSmsReplyActivity.class).get();
    }

    /**
     * Clicks, then idles the main looper so the screen's reaction has run before the caller
     * asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the editor with the add row, types text (null: types nothing) and confirms. */
    private static Dialog addReply(Activity activity, String text) {
        click(activity, R.id.rl_add_sms_reply);
        Dialog editor = ShadowDialog.getLatestDialog();
        // Fails at once if the add row opened some other dialog, such as the limit dialog shown at
        // three texts.
        assertTrue(editor instanceof RemaxCustomizeSMSDialog);
        // With null the field is left untouched, so confirm sees only the hint.
        if (text != null) {
            ((EditText) editor.findViewById(R.id.et_customize_sms_content)).setText(text);
        }
        editor.findViewById(R.id.bt_customize_sms_confirm).performClick();
        // Idled so the screen has handled the confirm; the editor is returned so the caller can
        // check whether it closed.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    @Test
    public void theSwitchAndAnAddedReplyReachTheWatchAndAreStored() {
        Activity activity = open();
        // The reply list is hidden while the switch is off.
        assertEquals(View.GONE, activity.findViewById(R.id.mNestedScrollView).getVisibility());

        click(activity, R.id.sms_reply_switch);
        assertEquals(Boolean.TRUE, SimulatedWatch.getValue("setSmsReplyEnable"));
        assertTrue(SPDao.getInstance().getSmsReplySwitch());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mNestedScrollView).getVisibility());

        Dialog editor = addReply(activity, "On my way");
        // A non-empty text closes the editor.
        assertFalse(editor.isShowing());

        List<SmsReplyInfoDao> stored = GreenDaoHelper.getInstance().querySmsReplyInfoDao();
        assertEquals(1, stored.size());
        assertEquals("On my way", stored.get(0).getContent());
        // The user's text first, then the fixed replies.
        String[] fixed = activity.getResources().getStringArray(R.array.reply_sms_fixed_content_array);
        List<SmsReplyInfo> sent = SimulatedWatch.getValue("syncSmsReplyContent", new ArrayList<SmsReplyInfo>());
        // One user text plus every fixed reply, so the size is 1 + fixed.length, with the fixed
        // replies starting at index 1.
        assertEquals(1 + fixed.length, sent.size());
        assertEquals("On my way", sent.get(0).getContent());
        assertEquals(fixed[0], sent.get(1).getContent());

        // Switched off again on the watch and in the settings.
        click(activity, R.id.sms_reply_switch);
        assertEquals(Boolean.FALSE, SimulatedWatch.getValue("setSmsReplyEnable"));
        assertFalse(SPDao.getInstance().getSmsReplySwitch());
    }

    @Test
    public void anEmptyTextIsRefusedAndAFourthReplyCannotBeAdded() {
        // The switch is stored on before opening, so this test never clicks it.
        SPDao.getInstance().setSmsReplySwitch(true);
        Activity activity = open();

        // Confirming without typing: the hint is not taken as the text.
        Dialog editor = addReply(activity, null);
        assertEquals(activity.getString(R.string.reply_sms_content_null), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isShowing());
        assertTrue(GreenDaoHelper.getInstance().querySmsReplyInfoDao().isEmpty());
        // Null because the refused text led to no sync call at all.
        assertNull(SimulatedWatch.getValue("syncSmsReplyContent"));
        // Cancel closes the refused editor before the next add opens a new one.
        editor.findViewById(R.id.bt_customize_sms_cancel).performClick();
        ShadowLooper.idleMainLooper();

        // Each of the three adds stores the text and syncs the grown list to the watch.
        addReply(activity, "Call you later");
        addReply(activity, "In a meeting");
        addReply(activity, "Driving");
        assertEquals(3, GreenDaoHelper.getInstance().querySmsReplyInfoDao().size());

        // With three texts the add row only tells the limit.
        click(activity, R.id.rl_add_sms_reply);
        // The latest dialog is the delete dialog, not the editor, and the count stays 3.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemaxSmsReplyDeleteDialog);
        assertEquals(3, GreenDaoHelper.getInstance().querySmsReplyInfoDao().size());
        // The last sync came from the third add: the user texts in the order added at 0 to 2, with
        // the fixed replies after them.
        List<SmsReplyInfo> sent = SimulatedWatch.getValue("syncSmsReplyContent", new ArrayList<SmsReplyInfo>());
        assertEquals("Call you later", sent.get(0).getContent());
        assertEquals("Driving", sent.get(2).getContent());
    }
}
