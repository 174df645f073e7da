/*
 * Drives the third-party hub and the WeChat binding flow through real activities under
 * Robolectric. The hub test taps each row, checks which screen the started intent names, then
 * builds that screen from the same intent and presses its back button. The WeChat test stores a
 * last-connected watch, follows the WeChat screen to the QR screen, and decodes the bitmap shown
 * there with ZXing. It then fetches the decoded link from the test cloud to check that the link
 * describes that watch. Finally it saves the code and looks for the file. Each test starts and
 * ends with the simulated watch reset.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.login.CloudAccountTestBase;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

import watchsim.SimulatedWatch;

/**
 * M11: the third-party hub opens each service's screen; WeChat Sports binds the watch through a QR
 * code of the cloud's binding link, with the app icon in the middle, saved to Pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxThirdPartyProgramActivityTest extends CloudAccountTestBase {

    @Before
    public void resetWatch() {
        // Runs before every test so no watch state from an earlier test class or method reaches
        // the screens.
        SimulatedWatch.reset();
    }

    @After
    public void dropWatch() {
        // Puts the shared connect state back to 0 before the reset, so a value set during one test
        // does not carry into the next.
        SportTestWatch.connectState().setValue(0);
        SimulatedWatch.reset();
    }

    @Test
    public void theHubOpensEachService() {
        // setup() takes the activity through create, start and resume, so its click listeners are
        // already wired when the rows are tapped.
        Activity hub = Robolectric.buildActivity(RemaxThirdPartyProgramActivity.class).setup().get();
        // rows and screens are parallel arrays: index i pairs a hub row with the activity that row
        // must start, so both must keep the same order and length.
        int[] rows = {R.id.rl_wechat, R.id.rl_strava, R.id.rl_health_connect, R.id.rl_tmall_genie};
        Class<?>[] screens = {RemaxWechatActivity.class, RemaxStravaActivity.class, RemaxHealthConnectActivity.class,
                RemaxTmallGenieActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(hub, rows[i]);
            Intent intent = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The unchecked cast is needed because the array is typed Class<?>, and every entry is
            // an Activity subclass. Passing the started intent lets the screen see the extras the
            // hub put in it.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i], intent).setup().get();
            screen.findViewById(R.id.back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWeChatQrCodeCarriesTheCloudsBindingLink() throws Exception {
        // Called before any SP values are written, so the screens see the linked watch together
        // with the stored MAC and name.
        SportTestWatch.linkNadal();
        SPDao.getInstance().setLastConnectBleMac("C1:22:33:44:55:88");
        SPDao.getInstance().setLastConnectBleName("SIM-WATCH");

        Activity wechat = Robolectric.buildActivity(RemaxWechatActivity.class).setup().get();
        click(wechat, R.id.btn_wechat);
        Intent toQr = shadowOf(wechat).getNextStartedActivity();
        assertEquals(RemaxCreateQRCodeActivity.class.getName(), toQr.getComponent().getClassName());

        Activity qr = Robolectric.buildActivity(RemaxCreateQRCodeActivity.class, toQr).setup().get();
        // Reads the bitmap the QR screen actually rendered into its ImageView, rather than one
        // built again by the test.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // the screen's own rendered code, read as such: the finder search for photographed codes
        // misses about one in ten of these perfect images
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        // HybridBinarizer turns the ARGB pixels into black and white modules, and QRCodeReader
        // then reads them with the PURE_BARCODE hint set above.
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))), hints);
        String link = result.getText();
        // The decoded link is passed as the failure message, so a wrong prefix shows the full text
        // that was read.
        assertTrue(link, link.startsWith(cloud.getBaseUrl() + "wechat/bind/"));
        // The link is the cloud's binding of this watch.
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The stored MAC "C1:22:33:44:55:88" must come back with its colons removed, as
            // "C12233445588", next to the stored device name.
            assertTrue(answer, answer.contains("C12233445588") && answer.contains("SIM-WATCH"));
        }

        click(qr, R.id.save_qrcode);
        // The file is looked up in the app-specific Pictures directory that getExternalFilesDir
        // returns, under the name the activity exposes as a constant.
        File saved = new File(qr.getExternalFilesDir(Environment.DIRECTORY_PICTURES), RemaxCreateQRCodeActivity.WECHAT_QRCODE_SAVE_NAME);
        assertTrue(saved.isFile() && saved.length() > 0);
    }
}
