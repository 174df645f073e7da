/*
 * Exercises the AI assistant screen end to end. It uses a local AI server started through
 * AiStandIn, whose URL reaches GptApiUtils through a system property, and SimulatedWatch connected
 * over the nadal SDK as a JX-platform watch. setUp routes RxJava's io scheduler to the trampoline
 * so scheduled work runs on the calling thread, grants RECORD_AUDIO, and connects the watch before
 * any screen opens; tearDown undoes each of these. The first test follows a typed question through
 * the stored ChatGptDao, the shown chat row, the to-do dialogs and the memo the watch receives.
 * The second stops the server first and checks that the question is closed.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.ui.dialog.RemaxAgencyReminderDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxChatDateTimeDialog;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxCalendarUtil;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.nadalsdk.bean.ChatGptMemoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import ai.AiAnswers;
import ai.AiStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * HOME14: the AI assistant with the AI service stand-in and the simulated watch (a JX watch on the
 * nadal SDK, connected).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxChatGPTActivityTest {
    private static final String QUESTION = "What is 12*7?";
    private AiStandIn ai;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Granted before any screen opens, so setup already finds microphone permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ai = AiStandIn.start(0);
        System.setProperty(GptApiUtils.AI_URL_PROPERTY, ai.getBaseUrl());
        SimulatedWatch.reset();
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        NadalSdkComponentImp.getInstance().getUteBleClient().connect(SimulatedWatch.getMac());
        ShadowLooper.idleMainLooper();
        // Every test needs the watch connected before the screen opens; this fails early
        // otherwise.
        assertTrue(SimulatedWatch.isConnected());
    }

    @After
    public void tearDown() {
        ai.stop();
        System.clearProperty(GptApiUtils.AI_URL_PROPERTY);
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        // Restores RxJava's default schedulers so later tests do not run io work on the
        // trampoline.
        RxJavaPlugins.reset();
    }

    private RemaxChatGPTActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemaxChatGPTActivity.class)
                .putExtra(RemaxChatGPTActivity.IS_APP_ENTER, true);
        RemaxChatGPTActivity a = Robolectric.buildActivity(RemaxChatGPTActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static void ask(RemaxChatGPTActivity a, String question) {
        ((EditText) a.findViewById(R.id.etText)).setText(question);
        a.findViewById(R.id.ivSend).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ChatGptDao stored(String question) {
        // Returns the first stored conversation whose question matches exactly, or null when none
        // does.
        for (ChatGptDao dao : GreenDaoHelper.getInstance().queryAllChatGptDao(1)) {
            if (question.equals(dao.getQuestion())) {
                return dao;
            }
        }
        return null;
    }

    /** The chat row whose answer bubble shows this text, after laying the screen out. */
    private static View rowShowing(RemaxChatGPTActivity a, String answer) {
        View root = a.getWindow().getDecorView();
        // Measuring and laying out the whole window at a fixed 1080 by 5000 makes the chat list
        // create its rows. The tall height lets more rows exist for the scan below, which only
        // sees rows that are laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        ViewGroup list = a.findViewById(R.id.rv_chat_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView receive = row.findViewById(R.id.tvReceive);
            // Rows without a receive bubble return null here; isShown skips hidden bubbles, and
            // contentEquals compares the displayed CharSequence with the answer.
            if (receive != null && receive.isShown() && answer.contentEquals(receive.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void typedQuestionIsAnsweredAndStored_andTheAnswerBecomesAToDoOnTheWatch() {
        RemaxChatGPTActivity a = open();
        ask(a, QUESTION);

        // The stand-in's answer, worked out from the question, is stored complete and shown.
        String answer = AiAnswers.answer(null, QUESTION, Collections.emptyList());
        // The expected answer is worked out locally with the same AiAnswers logic the server uses.
        // Finding "12*7 = 84" in it confirms the question was the one answered.
        assertTrue(answer.contains("12*7 = 84"));
        ChatGptDao dao = stored(QUESTION);
        assertNotNull(dao);
        assertEquals(answer, dao.getPrompt());
        // A finished answer is stored with reply state 2 and isEnded true; the unreachable case
        // later expects 0.
        assertEquals(2, dao.getReplyState());
        assertTrue(dao.getIsEnded());
        View row = rowShowing(a, answer);
        assertNotNull("the answer is not shown", row);
        assertEquals(QUESTION, ((TextView) row.findViewById(R.id.tvSend)).getText().toString());

        // The answer becomes a to-do: its title (the question), then a reminder time tomorrow.
        row.findViewById(R.id.tvTodo).performClick();
        ShadowLooper.idleMainLooper();
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder instanceof RemaxAgencyReminderDialog);
        assertEquals(QUESTION, ((EditText) reminder.findViewById(R.id.et_agency_title)).getText().toString());
        reminder.findViewById(R.id.bt_agency_confirm).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof RemaxChatDateTimeDialog);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String expectedDay;
        // Chooses the path by whether tomorrow falls in the same year as today. Calendar.MONTH is
        // zero-based and the day wheel starts at day 1, so tomorrow on 5 March sets wheel1 to 2
        // and wheel2 to 4.
        if (tomorrow.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            ((WheelView) picker.findViewById(R.id.wheel1)).setCurrentItem(tomorrow.get(Calendar.MONTH));
            ((WheelView) picker.findViewById(R.id.wheel2)).setCurrentItem(tomorrow.get(Calendar.DAY_OF_MONTH) - 1);
            // %tF gives yyyy-MM-dd, the same pattern the stored note's day is formatted with
            // below.
            expectedDay = String.format("%tF", tomorrow);
        } else {
            // 31 December: the picker only offers this year, so the reminder goes to 23:59 today.
            picker.findViewById(R.id.tvDateTime).performClick();
            ((WheelView) picker.findViewById(R.id.wheel1)).setCurrentItem(23);
            ((WheelView) picker.findViewById(R.id.wheel2)).setCurrentItem(59);
            expectedDay = String.format("%tF", Calendar.getInstance());
        }
        picker.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();

        List<ChatGptDao> notes = GreenDaoHelper.getInstance().getNoteChatGptDao();
        // Exactly one note exists; it carries both the question and the stored answer.
        assertEquals(1, notes.size());
        ChatGptDao note = notes.get(0);
        assertEquals(QUESTION, note.getNoteQuestion());
        assertEquals(answer, note.getNotePrompt());
        assertEquals(expectedDay, RemaxCalendarUtil.timesStampToDate(note.getNoteTimeStamp(), "yyyy-MM-dd"));
        // Note timestamps are in seconds, so the reminder must lie after the current time divided
        // by 1000.
        assertTrue(note.getNoteTimeStamp() > System.currentTimeMillis() / 1000);

        List<ChatGptMemoInfo> memos = SimulatedWatch.getValue("syncChatGptMemo", Collections.emptyList());
        assertEquals(1, memos.size());
        assertEquals(QUESTION, memos.get(0).getTitle());
        assertEquals(answer, memos.get(0).getContent());
        // The watch's memo has the same remind time as the stored note.
        assertEquals(note.getNoteTimeStamp(), memos.get(0).getRemindTime());
        // The row is looked up again after a fresh layout; its to-do label then reads
        // chat_gpt_todo_noremind.
        assertEquals(a.getString(R.string.chat_gpt_todo_noremind), ((TextView) rowShowing(a, answer).findViewById(R.id.tvTodo)).getText().toString());
    }

    @Test
    public void whenTheServiceIsUnreachableTheQuestionIsClosedAndTheNextOneCanBeAsked() {
        RemaxChatGPTActivity a = open();
        // Stopped after the screen has opened and before the question is sent, so only the request
        // itself fails.
        ai.stop();
        ask(a, "Is anyone there?");
        ChatGptDao failed = stored("Is anyone there?");
        assertNotNull(failed);
        assertTrue(failed.getIsEnded());
        // A failed request still closes the question with reply state 0. isChatting being false
        // shows that the next question can be sent.
        assertEquals(0, failed.getReplyState());
        assertFalse(GptApiUtils.getInstance().isChatting());
    }
}
