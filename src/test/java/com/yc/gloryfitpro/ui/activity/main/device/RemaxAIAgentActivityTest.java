/*
 * Drives the AI agent screens under Robolectric against the service that AiStandIn starts.
 * GptApiUtils is pointed at that service through a system property. Setup makes RxJava's io
 * scheduler a trampoline, so requests run inline and one idle of the main looper is enough to see
 * their results. The first test follows the screens in the order they start each other: list,
 * chat, GreenDao store, history, then detail. Each activity is rebuilt by hand from the intent its
 * predecessor recorded. The second test seeds MAX_TODO noted chats and checks that one more to-do
 * is refused.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.ui.dialog.RemaxNormalTitleDialog;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import ai.AiStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * DEV28: the AI agents with the AI service stand-in: the list, a chat with one agent, and the
 * chat kept in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxAIAgentActivityTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown; its base URL is what the chat
     * requests reach.
     */
    private AiStandIn ai;

    @Before
    public void setUp() throws Exception {
        // A trampoline runs each io task on the subscribing thread. Without it the answer would
        // arrive on a background thread after the assertions had already run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ai = AiStandIn.start(0);
        // Cleared in tearDown so no later test reaches a stopped server.
        System.setProperty(GptApiUtils.AI_URL_PROPERTY, ai.getBaseUrl());
    }

    @After
    public void tearDown() {
        ai.stop();
        System.clearProperty(GptApiUtils.AI_URL_PROPERTY);
        // Restores RxJava's default schedulers so the trampoline does not leak into other test
        // classes.
        RxJavaPlugins.reset();
    }

    /**
     * Idles the main looper first so posted adapter updates land. It then lays out the whole
     * window at 1080 by 5000 pixels, tall enough for the RecyclerViews to create a view for each
     * row here; a list that was never laid out has no children to search.
     */
    private static void layOut(Activity a) {
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }

    /** The item of the list holding a text view with exactly this text. */
    private static View itemShowing(Activity a, int listId, String text) {
        layOut(a);
        ViewGroup list = a.findViewById(listId);
        // Only direct children of the list are matched, so the top-level row view is returned;
        // null when no row shows the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly. isShown needs the
     * view and each ancestor visible, so hidden copies of the same text don't count. contentEquals
     * also matches spanned text.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view of a row that takes the row's clicks (a swipe list wraps the adapter's item view). */
    private static View clickable(View view) {
        // Depth-first, the view itself before any descendant; the first view with a click listener
        // wins, and null means none has one.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void agentListLoads_aChatWithAnAgentIsAnswered_andKeptInTheHistory() {
        Activity list = Robolectric.buildActivity(RemaxAIAgentActivity.class).setup().get();
        layOut(list);
        assertNotNull(itemShowing(list, R.id.m_ai_agent_recycler_view, "Assistant"));
        assertNotNull(itemShowing(list, R.id.m_ai_agent_recycler_view, "Text tools"));
        // The click only records the started intent, so the test builds the next screen itself
        // from that intent.
        itemShowing(list, R.id.m_ai_agent_recycler_view, "Calculator").performClick();
        Intent chatIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(RemaxAIAgentChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        // The agent travels as Gson JSON under AI_AGENT_CHAT_KEY; decoding it here checks the same
        // code the chat screen receives.
        AIAgentBean agent = new Gson().fromJson(chatIntent.getStringExtra(RemaxAIAgentActivity.AI_AGENT_CHAT_KEY), AIAgentBean.class);
        assertEquals("calculator", agent.getAismartCode());

        // The agent's screen: its name, greeting and sample questions; a sample question is asked.
        Activity chat = Robolectric.buildActivity(RemaxAIAgentChatActivity.class, chatIntent).setup().get();
        layOut(chat);
        assertEquals("Calculator", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(agent.getPresetGreet(), ((TextView) chat.findViewById(R.id.tv_preset_greet)).getText().toString());
        View sample = itemShowing(chat, R.id.rv_preset_quiz, "(3 + 4) * 5");
        assertNotNull(sample);
        sample.findViewById(R.id.tv_preset_question).performClick();
        // Lets the reply, posted back to the main thread, reach the chat list before it is
        // searched.
        ShadowLooper.idleMainLooper();

        String answer = "(3 + 4) * 5 = 35.";
        assertNotNull("the answer is not shown", itemShowing(chat, R.id.rv_chat_list, answer));
        // Exactly one row is stored for the calculator: the sample question, the answer under
        // getPrompt, and the agent's display name.
        List<AIAgentChatDao> stored = GreenDaoHelper.getInstance().queryAIAgentChatDaoByAiSmartCode("calculator", 1);
        assertEquals(1, stored.size());
        assertEquals("(3 + 4) * 5", stored.get(0).getQuestion());
        assertEquals(answer, stored.get(0).getPrompt());
        // 2 is also the reply state the second test gives its finished, ended to-dos.
        assertEquals(2, stored.get(0).getReplyState());
        assertEquals("Calculator", stored.get(0).getAiSmartName());

        // The history: one row for the agent, opening its chat.
        chat.findViewById(R.id.tvChatHistory).performClick();
        Intent historyIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(RemaxAIAgentChatHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(RemaxAIAgentChatHistoryActivity.class, historyIntent).setup().get();
        View row = itemShowing(history, R.id.mRecyclerView, "Calculator");
        assertNotNull(row);
        assertTrue(holds(row, "(3 + 4) * 5"));
        // The row's click listener may sit on an inner view the swipe list wraps, so the click
        // goes through clickable.
        clickable(row).performClick();
        Intent detailIntent = shadowOf(history).getNextStartedActivity();
        // The detail screen is keyed by the agent code alone and shows the stored answer again.
        assertEquals("calculator", detailIntent.getStringExtra(RemaxAIAgentChatHistoryActivity.AI_SMART_CODE));
        Activity detail = Robolectric.buildActivity(RemaxAIAgentChatHistoryDetailActivity.class, detailIntent).setup().get();
        assertNotNull(itemShowing(detail, R.id.rv_chat_list, answer));
    }

    @Test
    public void withFiveToDosSavedASixthIsRefusedWithTheUpperLimitDialog() {
        // The notes are seeded under the assistant agent, but the new to-do is for the calculator.
        // The test therefore expects the limit to count notes across all agents.
        for (int i = 1; i <= RemaxAIAgentChatActivity.MAX_TODO; i++) {
            AIAgentChatDao todo = new AIAgentChatDao();
            todo.setQid(i);
            todo.setAiSmartCode("assistant");
            todo.setQuestion("Earlier question " + i);
            todo.setPrompt("Earlier answer " + i);
            todo.setReplyState(2);
            todo.setIsEnded(true);
            todo.setIsNote(true);
            GreenDaoHelper.getInstance().saveAIAgentChatDao(todo);
        }
        Activity list = Robolectric.buildActivity(RemaxAIAgentActivity.class).setup().get();
        itemShowing(list, R.id.m_ai_agent_recycler_view, "Calculator").performClick();
        Activity chat = Robolectric.buildActivity(RemaxAIAgentChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        layOut(chat);
        itemShowing(chat, R.id.rv_preset_quiz, "(3 + 4) * 5").findViewById(R.id.tv_preset_question).performClick();
        ShadowLooper.idleMainLooper();

        // tvTodo on the answer row asks to save it as a to-do. With MAX_TODO already noted, the
        // expected outcome is the upper-limit dialog and an unchanged count.
        itemShowing(chat, R.id.rv_chat_list, "(3 + 4) * 5 = 35.").findViewById(R.id.tvTodo).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog gives null if no dialog appeared; the instanceof check then fails with
        // null in its message.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("the sixth to-do was not refused: " + shown, shown instanceof RemaxNormalTitleDialog);
        assertEquals(chat.getString(R.string.chat_gpt_upper_limit),
                ((TextView) shown.findViewById(R.id.tv_normal_title_comment1)).getText().toString());
        assertEquals(RemaxAIAgentChatActivity.MAX_TODO, GreenDaoHelper.getInstance().getAIAgentChatNoteCount());
    }
}
