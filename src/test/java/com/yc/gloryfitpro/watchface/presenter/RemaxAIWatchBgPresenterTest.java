package com.yc.gloryfitpro.watchface.presenter;

import com.yc.gloryfitpro.services.Presenter.RemaxServicePresenter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.utils.chatgpt.RemaxAIWatchFiles;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.watchface.model.RemaxAIWatchBgModelImpl;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.AIWatchVoiceInfo;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.DeviceNotifyListener;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import ai.AiStandIn;
import ai.ToneSpeech;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;
import watchsim.WatchVoice;

/**
 * SV5 (AI face): the watch's AI face in the background, with the AI service stand-in and the
 * simulated watch; its notifications reach the presenter the way the main service hands them on
 * (631 voice, 630 status 9 make the picture, 630 status 12 keep it, 10241 file wanted).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxAIWatchBgPresenterTest {
    private AiStandIn ai;
    /**
     * Kept so tearDown can unregister the same listener instance.
     */
    private DeviceNotifyListener router;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ai = AiStandIn.start(0);
        System.setProperty(GptApiUtils.AI_URL_PROPERTY, ai.getBaseUrl());
        // Clears values and files left on the simulated watch by an earlier test.
        SimulatedWatch.reset();
        // a main service an earlier test started would answer the watch too
        RemaxServicePresenter.getInstance().setDeviceNotifyListener(null);
        // Selects the JX platform, so the connection goes through the nadal SDK client used below.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        UteBleClient client = NadalSdkComponentImp.getInstance().getUteBleClient();
        client.connect(SimulatedWatch.getMac());
        // Runs the connect callbacks so the link is up before notifications are raised.
        ShadowLooper.idleMainLooper();
        RemaxAIWatchBgPresenter presenter = new RemaxAIWatchBgPresenter(new RemaxAIWatchBgModelImpl());
        // Maps notify types to presenter calls, and statuses of 630 other than 9 and 12 are
        // ignored.
        router = (device, notify) -> {
            if (notify.getType() == 631) {
                presenter.byteDataToPcmFile((AIWatchVoiceInfo) notify.getData());
            } else if (notify.getType() == 630) {
                int status = ((AIWatchStatus) notify.getData()).getStatus();
                if (status == 9) {
                    presenter.aiImageWithBodyV3Overseas();
                } else if (status == 12) {
                    presenter.saveAIWatchHistoryDao();
                }
            } else if (notify.getType() == 10241) {
                presenter.onSingleFileRequired(((SingleFileRequired) notify.getData()).getIndex());
            }
        };
        client.registerDeviceNotifyListener(router);
    }

    @After
    public void tearDown() {
        // Removes the router first so no later notification reaches this test's presenter.
        NadalSdkComponentImp.getInstance().getUteBleClient().unregisterDeviceNotifyListener(router);
        ai.stop();
        System.clearProperty(GptApiUtils.AI_URL_PROPERTY);
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        RxJavaPlugins.reset();
    }

    private static int watchStatus() {
        // Reads the status the app last set on the watch, with no default, so there must be one.
        return SimulatedWatch.<AIWatchStatus>getValue("setAIWatchStatus", null).getStatus();
    }

    private static AIWatchStatus status(int value) {
        AIWatchStatus status = new AIWatchStatus();
        status.setStatus(value);
        return status;
    }

    @Test
    public void spokenPromptBecomesAPictureOnTheWatchFace_andJoinsTheHistoryWhenKept() throws Exception {
        assertTrue("the watch's Opus voice needs io.github.jaredmdobson:concentus on the class path", WatchVoice.canEncode());
        AIWatchVoiceInfo voice = new AIWatchVoiceInfo();
        // The phrase is turned into tone speech at the watch's sample rate, then Opus-encoded as
        // the watch would send it.
        voice.setVoiceOpusData(WatchVoice.encode(ToneSpeech.encode("a red fox", WatchVoice.SAMPLE_RATE)));
        assertTrue(SimulatedWatch.raiseNotify(631, voice));
        ShadowLooper.idleMainLooper();
        // The recognised prompt is written back to the watch as voice content.
        assertEquals("a red fox", SimulatedWatch.<AIWatchVoiceContent>getValue("setAIWatchVoiceContent", null).getContent());
        assertEquals(RemaxAIWatchBgPresenter.STATUS_HEARD, watchStatus());

        // The watch asks for the picture: it goes on the photo face, and the watch gets the file.
        assertTrue(SimulatedWatch.raiseNotify(630, status(9)));
        ShadowLooper.idleMainLooper();
        assertEquals(RemaxAIWatchBgPresenter.STATUS_PICTURE_SENT, watchStatus());
        List<AIWatchSmartDao> made = GreenDaoHelper.getInstance().queryAllAIWatchSmartDao(1);
        assertEquals(1, made.size());
        assertEquals("a red fox", made.get(0).getQuestion());
        assertEquals(2, made.get(0).getReplyState());
        // The picture file is rebuilt from the path and name stored with the record.
        File picture = new File(made.get(0).getPicPath(), made.get(0).getPicName());
        ImageWatchFace face = SimulatedWatch.getValue("imageWatchFace", null);
        assertNotNull(face);
        assertEquals(1, face.getImageInfoList().size());
        assertEquals(picture.getName(), face.getImageInfoList().get(0).getName());
        // The watch stores image face files under IMAGE_FACE_FOLDER plus the file name.
        byte[] received = SimulatedWatch.getReceivedFiles().get(UteBleConnection.IMAGE_FACE_FOLDER + picture.getName());
        // The bytes the watch received must match the saved picture byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), received));

        // The watch keeps it as its face: it joins the AI face history.
        assertTrue(SimulatedWatch.raiseNotify(630, status(12)));
        ShadowLooper.idleMainLooper();
        // History is read from the files helper, and it holds only the one kept picture.
        List<AIWatchHistoryInfo> history = RemaxAIWatchFiles.history();
        assertEquals(1, history.size());
        assertEquals(picture.getName(), history.get(0).getFileName());
    }

    @Test
    public void askingForAPictureBeforeAnyPromptWasHeardTellsTheWatchItFailed() {
        // No 631 came first, so there is no prompt: the watch is told the picture failed, and no
        // record is stored.
        assertTrue(SimulatedWatch.raiseNotify(630, status(9)));
        ShadowLooper.idleMainLooper();
        assertEquals(RemaxAIWatchBgPresenter.STATUS_PICTURE_FAILED, watchStatus());
        assertTrue(GreenDaoHelper.getInstance().queryAllAIWatchSmartDao(1).isEmpty());
    }
}
