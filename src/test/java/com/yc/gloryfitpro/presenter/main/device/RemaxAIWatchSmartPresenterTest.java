package com.yc.gloryfitpro.presenter.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.main.device.AIWatchSmartModelImpl;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIWatchSmartView;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ai.AiStandIn;
import ai.PictureMaker;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * DEV27: an AI watch face from a typed prompt, with the AI service stand-in, through the presenter
 * and model of the AI watch-face screen (the screen itself needs the photo-face screen, WF2, to
 * build). What the screen is given is recorded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemaxAIWatchSmartPresenterTest {
    private AiStandIn ai;
    private final List<AIWatchSmartDao> asked = new ArrayList<>();
    private final List<AIWatchSmartDao> answered = new ArrayList<>();
    private List<AIWatchStyleInfo> styles;

    private final RemaxAIWatchSmartView screen = new RemaxAIWatchSmartView() {
        @Override
        public void newQuestion(AIWatchSmartDao dao) {
            asked.add(dao);
        }

        @Override
        public void newQuestionResult(AIWatchSmartDao dao) {
            answered.add(dao);
        }

        @Override
        public void queryAllAIWatchSmartDaoResult(List<AIWatchSmartDao> listDao) {
        }

        @Override
        public void getAIWatchStyleOverseasResult(boolean isResult, List<AIWatchStyleInfo> listDao) {
            styles = isResult ? listDao : null;
        }

        @Override
        public void onRecordingResult(String data, int length) {
        }
    };

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ai = AiStandIn.start(0);
        System.setProperty(GptApiUtils.AI_URL_PROPERTY, ai.getBaseUrl());
    }

    @After
    public void tearDown() {
        ai.stop();
        System.clearProperty(GptApiUtils.AI_URL_PROPERTY);
        RxJavaPlugins.reset();
    }

    @Test
    public void promptInAStyleGivesAPictureOfTheWatchScreenOfferedAsAFace() throws Exception {
        WatchFaceParamsDao watchScreen = new WatchFaceParamsDao();
        watchScreen.setWidth(240);
        watchScreen.setHeight(280);
        GreenDaoHelper.getInstance().saveWatchFaceParamsDao(watchScreen);
        RemaxAIWatchSmartPresenter presenter = new RemaxAIWatchSmartPresenter(new AIWatchSmartModelImpl(), screen);

        presenter.getAIWatchStyleOverseas();
        ShadowLooper.idleMainLooper();
        assertNotNull(styles);
        assertEquals(PictureMaker.STYLES.length, styles.size());
        assertEquals("neon", styles.get(1).getStyle());
        assertFalse(styles.get(1).getSampleImages().isEmpty());
        SPDao.getInstance().setCurrentAIWatchStyle("neon");

        presenter.aiImageWithBodyV3Overseas("a cat on the moon");
        ShadowLooper.idleMainLooper();

        assertEquals(1, asked.size());
        assertEquals(1, answered.size());
        AIWatchSmartDao dao = answered.get(0);
        assertEquals("a cat on the moon", dao.getQuestion());
        // State 2 shows the picture with "use as watch face", which opens the photo-face screen
        // with this file.
        assertEquals(2, dao.getReplyState());
        File picture = new File(dao.getPicPath(), dao.getPicName());
        assertTrue(picture.isFile());
        byte[] png = Files.readAllBytes(picture.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(bitmap);
        assertEquals(240, bitmap.getWidth());
        assertEquals(280, bitmap.getHeight());
        // The neon style's ink (39FF14) is where the words are drawn.
        int[] pixels = new int[240 * 280];
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 280);
        boolean ink = false;
        for (int p : pixels) {
            ink |= (p & 0xFFFFFF) == 0x39FF14;
        }
        assertTrue(ink);

        AIWatchSmartDao stored = GreenDaoHelper.getInstance().queryAIWatchSmartDaoByQid(dao.getQid());
        assertEquals(dao.getPicName(), stored.getPicName());
        assertEquals(2, stored.getReplyState());
        assertEquals(1, presenter.getAIWatchSmartDaoCount());
    }

    @Test
    public void anEmptyPromptIsRefusedByTheServiceAndMarkedFailed() {
        RemaxAIWatchSmartPresenter presenter = new RemaxAIWatchSmartPresenter(new AIWatchSmartModelImpl(), screen);
        presenter.aiImageWithBodyV3Overseas(" ");
        ShadowLooper.idleMainLooper();
        AIWatchSmartDao dao = answered.get(0);
        assertEquals(3, dao.getReplyState());
        assertNull(dao.getPicName());
    }
}
