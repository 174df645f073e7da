package com.yc.gloryfitpro.presenter.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIWatchSmartDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.main.device.AIWatchSmartModelImpl;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxAIWatchActivity;
import com.yc.gloryfitpro.ui.activity.main.device.RemaxAIWatchSmartActivity;
import com.yc.gloryfitpro.ui.view.main.device.RemaxAIWatchSmartView;
import com.yc.gloryfitpro.utils.gptapi.GptApiUtils;
import com.yc.gloryfitpro.watchface.ui.RemaxImageWatchFaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
 * DEV27: an AI watch face from a typed prompt, with the AI service stand-in: through the AI
 * watch-face screens as the user works them, and, for the refused prompt, through their presenter
 * (what the screen is given is recorded).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemaxAIWatchSmartPresenterTest {
    private AiStandIn ai;
    /**
     * Filled by newQuestion, in call order.
     */
    private final List<AIWatchSmartDao> asked = new ArrayList<>();
    /**
     * Filled by newQuestionResult; the refused-prompt test reads its first entry as the
     * presenter's final word on the question.
     */
    private final List<AIWatchSmartDao> answered = new ArrayList<>();
    /**
     * Holds the last style list reported, or null when the presenter reports a failed fetch.
     */
    private List<AIWatchStyleInfo> styles;

    /**
     * Stands in for the screen, so presenter results can be checked without an activity.
     */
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
        // Runs io-scheduled work on the calling thread, so a presenter call returns only after its
        // network round trip and database writes are done.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ai = AiStandIn.start(0);
        System.setProperty(GptApiUtils.AI_URL_PROPERTY, ai.getBaseUrl());
    }

    @After
    public void tearDown() {
        ai.stop();
        System.clearProperty(GptApiUtils.AI_URL_PROPERTY);
        // Removes the scheduler override so later tests get real io threads.
        RxJavaPlugins.reset();
    }

    @Test
    public void promptInAStyleGivesAPictureOfTheWatchScreenOfferedAsAFace() throws Exception {
        // The saved watch size (240×280) is what the generated picture must match, as checked at
        // the end.
        WatchFaceParamsDao watchScreen = new WatchFaceParamsDao();
        watchScreen.setWidth(240);
        watchScreen.setHeight(280);
        GreenDaoHelper.getInstance().saveWatchFaceParamsDao(watchScreen);

        // The AI watch-face screen fetches the styles; its record button hands them to the prompt screen.
        Activity home = Robolectric.buildActivity(RemaxAIWatchActivity.class).setup().get();
        // Lets main-thread callbacks from the style fetch run before the record button is pressed.
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.icon_ai_watch_record).performClick();
        // Started for a result, so it is taken from the for-result queue rather than the plain
        // started one.
        Intent toPrompt = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(RemaxAIWatchSmartActivity.class.getName(), toPrompt.getComponent().getClassName());
        // The styles travel as a JSON array in the intent extra; the same type token is needed to
        // turn them back into a typed list.
        List<AIWatchStyleInfo> styles = new Gson().fromJson(toPrompt.getStringExtra("ai_watch_style_data_key"),
                new TypeToken<List<AIWatchStyleInfo>>() { }.getType());
        assertEquals(PictureMaker.STYLES.length, styles.size());
        assertEquals("neon", styles.get(1).getStyle());
        assertFalse(styles.get(1).getSampleImages().isEmpty());

        // The neon style picked, a prompt typed and sent.
        Activity prompt = Robolectric.buildActivity(RemaxAIWatchSmartActivity.class, toPrompt).setup().get();
        ShadowLooper.idleMainLooper();
        // Position 1 is the neon style, as asserted on the list above; the list must be laid out
        // first or no view holder exists to click.
        layOut(prompt, R.id.rv_ai_style).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_style_name).performClick();
        assertEquals("neon", SPDao.getInstance().getCurrentAIWatchStyle());
        ((EditText) prompt.findViewById(R.id.etText)).setText("a cat on the moon");
        prompt.findViewById(R.id.ivSend).performClick();
        // The send path posts its results to the main looper, so the database and chat list are
        // checked only after it has run.
        ShadowLooper.idleMainLooper();

        List<AIWatchSmartDao> stored = GreenDaoHelper.getInstance().queryAllAIWatchSmartDao(DaoHelper.ORDER_ASC);
        assertEquals(1, stored.size());
        assertEquals("a cat on the moon", stored.get(0).getQuestion());
        // The stored question's reply state after a successful picture; the refused prompt below
        // ends with 3 instead.
        assertEquals(2, stored.get(0).getReplyState());

        // The answer's "use as watch face" opens the photo-face screen with the picture.
        RecyclerView chat = layOut(prompt, R.id.rv_chat_list);
        // The answer is the newest chat entry, so it is the last adapter position.
        View use = chat.findViewHolderForAdapterPosition(chat.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.tvUse);
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        Intent toFace = shadowOf(prompt).getNextStartedActivity();
        assertEquals(RemaxImageWatchFaceActivity.class.getName(), toFace.getComponent().getClassName());
        AIWatchHistoryInfo made = new Gson().fromJson(toFace.getStringExtra("ai_watch_history_key"), AIWatchHistoryInfo.class);
        // The file handed to the face screen is the one the stored answer names.
        assertEquals(stored.get(0).getPicName(), made.getFileName());
        File picture = new File(made.getFilePath(), made.getFileName());
        assertTrue(picture.isFile());
        byte[] png = Files.readAllBytes(picture.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(bitmap);
        assertEquals(240, bitmap.getWidth());
        assertEquals(280, bitmap.getHeight());
        // The neon style's ink (39FF14) is where the words are drawn.
        int[] pixels = new int[240 * 280];
        // Stride 240 reads the whole 240×280 image row by row into 67200 ints.
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 280);
        boolean ink = false;
        for (int p : pixels) {
            // Masks off the alpha byte so that only the RGB value is compared with the style's ink
            // colour.
            ink |= (p & 0xFFFFFF) == 0x39FF14;
        }
        assertTrue(ink);
    }

    /**
     * A RecyclerView binds view holders only during layout, and Robolectric does not lay it out on
     * its own, so it is measured and laid out at a fixed 1080×1920.
     */
    private static RecyclerView layOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void anEmptyPromptIsRefusedByTheServiceAndMarkedFailed() {
        RemaxAIWatchSmartPresenter presenter = new RemaxAIWatchSmartPresenter(new AIWatchSmartModelImpl(), screen);
        presenter.aiImageWithBodyV3Overseas(" ");
        ShadowLooper.idleMainLooper();
        // Only the result callback is read; idling above delivers whatever the presenter posted to
        // the main thread.
        AIWatchSmartDao dao = answered.get(0);
        assertEquals(3, dao.getReplyState());
        assertNull(dao.getPicName());
    }
}
