package com.yc.gloryfitpro.services.Presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.main.RemaxChatGptBgModelImpl;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.DeviceNotifyListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import ai.AiAnswers;
import ai.AiStandIn;
import ai.ToneSpeech;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;
import watchsim.WatchVoice;

/**
 * SV5: the watch's voice assistant in the background, with the AI service stand-in and the
 * simulated watch. The watch's notifications reach the presenter the way the main service hands
 * them on (629 voice, 609 status 8 confirm).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxChatGptBgPresenterTest {
    private AiStandIn ai;
    /**
     * Kept so teardown can unregister the same listener instance.
     */
    private DeviceNotifyListener router;

    @Before
    public void setUp() throws Exception {
        // Runs io-scheduled AI calls on the calling thread, so idling the main looper is enough to
        // finish a round trip.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ai = AiStandIn.start(0);
        System.setProperty(GptApiUtils.AI_URL_PROPERTY, ai.getBaseUrl());
        // Clears values the simulated watch recorded in an earlier test.
        SimulatedWatch.reset();
        // a main service an earlier test started would answer the watch too
        RemaxServicePresenter.getInstance().setDeviceNotifyListener(null);
        // The platform is set before connecting.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        UteBleClient client = NadalSdkComponentImp.getInstance().getUteBleClient();
        // The connection completes on the main looper, so that looper is idled before the
        // presenter is built.
        client.connect(SimulatedWatch.getMac());
        ShadowLooper.idleMainLooper();
        RemaxChatGptBgPresenter presenter = new RemaxChatGptBgPresenter(new RemaxChatGptBgModelImpl());
        router = (device, notify) -> {
            if (notify.getType() == 629) {
                presenter.byteDataToPcmFile((GptVoiceInfo) notify.getData());
            } else if (notify.getType() == 609) {
                ChatGptStatus status = (ChatGptStatus) notify.getData();
                if (status.getStatus() == 8) {
                    presenter.chatWithBodyBd();
                } else if (status.getStatus() == 2) {
                    presenter.replyChatGptStatue();
                }
            }
        };
        client.registerDeviceNotifyListener(router);
    }

    @After
    public void tearDown() {
        // Removes this test's router so it does not answer the next test's watch.
        NadalSdkComponentImp.getInstance().getUteBleClient().unregisterDeviceNotifyListener(router);
        ai.stop();
        System.clearProperty(GptApiUtils.AI_URL_PROPERTY);
        // Drops the link before the reset, so the next setup starts from no connection.
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void spokenQuestionFromTheWatchIsAnsweredOnTheWatchInPiecesOfAtMost128Characters() {
        assertTrue("the watch's Opus voice needs io.github.jaredmdobson:concentus on the class path", WatchVoice.canEncode());
        String question = "what is 12*7? please also tell me which word of this question is the longest one";
        GptVoiceInfo voice = new GptVoiceInfo();
        // The question is turned into tone speech at the watch's sample rate and Opus-encoded the
        // way the watch sends it.
        voice.setVoiceOpusData(WatchVoice.encode(ToneSpeech.encode(question, WatchVoice.SAMPLE_RATE)));

        // True only if the simulated watch delivered the notification to a listener.
        assertTrue(SimulatedWatch.raiseNotify(629, voice));
        ShadowLooper.idleMainLooper();

        // The watch is shown what was heard, then the answer.
        ChatGptVoiceContent heard = SimulatedWatch.getValue("setChatGptVoiceContent", null);
        assertNotNull(heard);
        assertEquals(question, heard.getContent());
        String answer = AiAnswers.answer(null, question, Collections.emptyList());
        assertTrue(answer.length() > 128);
        List<ChatGptAnswerContent> shown = SimulatedWatch.getValue("setChatGptAnswerContent", Collections.emptyList());
        assertFalse(shown.isEmpty());
        for (ChatGptAnswerContent piece : shown) {
            assertTrue(piece.getContent().length() <= 128);
            // A trailing "..." is removed before the prefix check, so truncated pieces are
            // compared by their text alone.
            String text = piece.getContent().endsWith("...") ? piece.getContent().substring(0, piece.getContent().length() - 3) : piece.getContent();
            assertTrue(answer.startsWith(text));
        }
        // The last piece is the answer's first 125 characters plus "...", 128 in all.
        assertEquals(answer.substring(0, 125) + "...", shown.get(shown.size() - 1).getContent());
        // The final status sent to the watch.
        assertEquals(10, SimulatedWatch.<ChatGptStatus>getValue("setChatGptStatus", null).getStatus());

        // The whole answer is kept in the assistant's chat.
        ChatGptDao stored = null;
        // The matching question is searched for instead of taking the first row, since rows from
        // other tests may be present.
        for (ChatGptDao dao : GreenDaoHelper.getInstance().queryAllChatGptDao(1)) {
            if (question.equals(dao.getQuestion())) {
                stored = dao;
            }
        }
        assertNotNull(stored);
        // The stored row keeps the full answer, not the truncated text the watch shows.
        assertEquals(answer, stored.getPrompt());
        assertTrue(stored.getIsDeviceNotify());
        assertTrue(stored.getIsEnded());
    }

    @Test
    public void voiceWithNothingToHearGetsTheFailureMessageOnTheWatch() {
        assertTrue(WatchVoice.canEncode());
        // The row count before, to check that a failed recognition stores nothing.
        long before = GreenDaoHelper.getInstance().getChatGptDaoCount();
        GptVoiceInfo voice = new GptVoiceInfo();
        // SAMPLE_RATE zero samples, one second of silence, so there is no speech to recognise.
        voice.setVoiceOpusData(WatchVoice.encode(new short[WatchVoice.SAMPLE_RATE]));

        assertTrue(SimulatedWatch.raiseNotify(629, voice));
        ShadowLooper.idleMainLooper();

        List<ChatGptAnswerContent> shown = SimulatedWatch.getValue("setChatGptAnswerContent", Collections.emptyList());
        // One piece only: the app's generic network-error string in place of an answer.
        assertEquals(1, shown.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error_message_code_unknown), shown.get(0).getContent());
        // The watch gets the same final status as after a successful answer.
        assertEquals(10, SimulatedWatch.<ChatGptStatus>getValue("setChatGptStatus", null).getStatus());
        assertEquals(before, GreenDaoHelper.getInstance().getChatGptDaoCount());
        // The chatting state is cleared after the failure, so a new question can start.
        assertFalse(GptApiUtils.getInstance().isChatting());
    }
}
