/*
 * Covers three paths from system settings: deleting the account, clearing the picture cache, and
 * the about page's version check. For the delete test the login state is written directly into
 * SPDao. The inherited cloud is given an account or a version file so each path has something to
 * act on. Each test checks both the screen's own reaction and the effect outside it: the cloud's
 * accounts, the cache file, or the stored new-version flag.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.login.CloudAccountTestBase;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.activity.main.RemaxMainActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxUpdateTipDialog;
import com.yc.gloryfitpro.utils.RemaxLoginUtil;

import org.junit.Test;
import io.reactivex.plugins.RxJavaPlugins;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * M9: system settings delete the account at the cloud and log out, clear the picture cache, and
 * lead to the about page, whose version check shows the cloud's newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxSystemSettingsActivityTest extends CloudAccountTestBase {

    @Test
    public void deletingTheAccountRemovesItAtTheCloudAndLogsOut() throws IOException {
        String email = "gone@example.com";
        // addEmailAccount returns the new account's user id, which is kept to check at the end
        // that the account is gone.
        String userid = cloud.addEmailAccount(email, "pw-gone");
        SPDao sp = SPDao.getInstance();
        // The login fields are filled in directly instead of through the login screen; the open id
        // is derived from the address and the same login type.
        sp.setLoginStatus(6);
        sp.setOpenID(RemaxLoginUtil.getOpenId(email, 6));
        sp.setAccessToken("pw-gone");
        sp.setUserId(userid);

        Activity a = Robolectric.buildActivity(RemaxSystemSettingsActivity.class).setup().get();
        // With a user id stored, the delete row is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_delete_account).getVisibility());
        click(a, R.id.rl_delete_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming in the dialog sends the delete; the idle lets its answer arrive and the
        // logout run.
        confirm.findViewById(R.id.bt_no_title_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(sp.isLogin());
        // After logout the open id and token hold "openid" and "token", and the user id is empty.
        assertEquals("openid", sp.getOpenID());
        assertEquals("token", sp.getAccessToken());
        assertEquals("", sp.getUserId());
        assertTrue(a.isFinishing());
        // Two screens are started, the login screen first and then the main screen.
        assertEquals(RemaxLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(RemaxMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The cloud no longer knows the account: registering the address again makes a new one.
        assertNotEquals(userid, cloud.addEmailAccount(email, "pw-gone"));
    }

    @Test
    public void clearingTheCacheEmptiesThePictureCache() throws IOException, InterruptedException {
        RxJavaPlugins.reset(); // Glide clears its disk cache only off the main thread
        Glide.tearDown(); // Glide is a singleton: drop the one an earlier test made over its own files
        // Glide's photo cache dir for this application; the three-byte file placed in it is what
        // the clear must remove.
        File cacheDir = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        File cached = new File(cacheDir, "picture.0");
        Files.write(cached.toPath(), new byte[]{1, 2, 3});

        Activity a = Robolectric.buildActivity(RemaxSystemSettingsActivity.class).setup().get();
        // Logged out there is no account to delete or leave.
        assertEquals(View.GONE, a.findViewById(R.id.rl_delete_account).getVisibility());
        // The logout row is hidden too when logged out.
        assertEquals(View.GONE, a.findViewById(R.id.rl_logout).getVisibility());
        click(a, R.id.rl_clear_cache);
        // Polls every 50 ms for up to 100 rounds, about five seconds in all, and stops as soon as
        // the file is gone.
        for (int i = 0; i < 100 && cached.exists(); i++) {
            Thread.sleep(50); // the disk cache is cleared on an io thread
        }
        assertFalse(cached.exists());
    }

    @Test
    public void theAboutPageShowsTheNewerVersionTheCloudHas() throws IOException {
        // The version file gives the cloud version code 999999 and name 9.9.9; the test relies on
        // this being above the app's own version.
        Files.write(new File(cloud.getDataDir(), "app-version.json").toPath(),
                "{\"versioncode\":999999,\"versionname\":\"9.9.9\",\"description\":\"Faster sync\",\"url\":\"https://app.vendor.example/app.apk\"}"
                        .getBytes(StandardCharsets.UTF_8));
        // The file is deleted in finally, so later tests see the cloud without it even when an
        // assertion here fails.
        try {
            Activity settings = Robolectric.buildActivity(RemaxSystemSettingsActivity.class).setup().get();
            click(settings, R.id.rl_about);
            Intent toAbout = shadowOf(settings).getNextStartedActivity();
            assertEquals(RemaxAboutActivity.class.getName(), toAbout.getComponent().getClassName());

            Activity about = Robolectric.buildActivity(RemaxAboutActivity.class, toAbout).setup().get();
            // The check button asks the cloud, and a newer version makes it show the update
            // dialog.
            click(about, R.id.about_update_app);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof RemaxUpdateTipDialog);
            // The first line must contain the version name, and the second must be the description
            // exactly as given.
            assertTrue(((TextView) dialog.findViewById(R.id.tv_update_tip_comment1)).getText().toString().contains("9.9.9"));
            assertEquals("Faster sync", ((TextView) dialog.findViewById(R.id.tv_update_tip_comment2)).getText().toString());
            assertEquals(View.VISIBLE, about.findViewById(R.id.iv_has_new_version_apk).getVisibility());
            // Both the new-version mark on the about page and the stored flag turn on.
            assertTrue(SPDao.getInstance().getIsAppHadNewVersion());
        } finally {
            new File(cloud.getDataDir(), "app-version.json").delete();
        }
    }
}
