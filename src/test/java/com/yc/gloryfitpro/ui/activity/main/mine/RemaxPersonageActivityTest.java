/*
 * Checks the personal info screen. Edits made through its dialogs land in the stored settings and
 * reach the cloud profile when logged in, and they set the screen's result; after that the Mine
 * tab's presenter sends the body data on to the linked watch. Helpers log in through the real
 * login screen, turn the wheel in a body dialog, read the profile back from the cloud and run the
 * Mine tab's sync. The cloud is the inherited cloud field, and the simulated watch is reset before
 * and after each test. The type of linked watch decides what is sent: a physical-info value or a
 * device-parameter set.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.RemaxMainMineModelImpl;
import com.yc.gloryfitpro.model.main.mime.RemaxPersonageModelImpl;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.presenter.main.RemaxMainMinePresenter;
import com.yc.gloryfitpro.ui.activity.login.CloudAccountTestBase;
import com.yc.gloryfitpro.ui.activity.login.RemaxLoginActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.gloryfitpro.ui.dialog.RemaxBodyInformationSelectDialog;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomSetHeadDialog;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;
import com.yc.gloryfitpro.utils.RemaxTrainUtil;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import watchsim.SimulatedWatch;

/**
 * M2: the personal info screen keeps body data in the settings, sends the profile to the cloud
 * when logged in, and returns 1 after a change, on which the Mine tab sends the body data to the
 * watch (nadal UserPhysicalInfo, RK device parameters).
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxPersonageActivityTest extends CloudAccountTestBase {
    /** The Mine tab's join: result 1 makes it send the body data. */
    private final MainMineView mineTab = (times, calorie, duration) -> {
    };

    @Before
    public void resetWatch() {
        SimulatedWatch.reset();
    }

    @After
    public void dropWatch() {
        // The connection state set by a link call is put back to 0 along with the watch reset.
        SportTestWatch.connectState().setValue(0);
        SimulatedWatch.reset();
    }

    /** Logs in on the login screen with a mailed code, which gives a cloud session. */
    private static void logIn(String email) throws IOException {
        // The account is registered with the password "pw-" plus the address, but the login itself
        // uses only a mailed code.
        cloud.addEmailAccount(email, "pw-" + email);
        Activity a = Robolectric.buildActivity(RemaxLoginActivity.class, new Intent()).setup().get();
        // Switches the login screen to email, asks for a code and types the one the cloud last
        // issued for this address.
        click(a, R.id.tv_switch_login_type);
        type(a, R.id.et_email_account, email);
        click(a, R.id.tv_get_captcha);
        type(a, R.id.et_captcha, cloud.latestCode(email));
        click(a, R.id.but_login);
        // A failed login stops the test here rather than at a later cloud call.
        assertTrue(SPDao.getInstance().isLogin());
    }

    private static ActivityController<RemaxPersonageActivity> open() {
        ActivityController<RemaxPersonageActivity> c = Robolectric.buildActivity(RemaxPersonageActivity.class, new Intent()).setup();
        // Runs what the screen posted while starting before the test clicks anything.
        ShadowLooper.idleMainLooper();
        return c;
    }

    /** Opens a body row's wheel dialog, turns the first wheel to item and confirms. */
    private static void pickBody(Activity a, int row, int item) {
        // The dialog must be a RemaxBodyInformationSelectDialog, and only its first wheel is
        // turned.
        click(a, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RemaxBodyInformationSelectDialog);
        ((WheelView) dialog.findViewById(R.id.passw_1)).setCurrentItem(item);
        // Confirming applies the wheel's current item; the idle afterwards lets the stored value
        // and the row text update.
        dialog.findViewById(R.id.comfire).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static UserInfoResult.RetBean cloudProfile() {
        // A one-element array lets the anonymous observer hand its result back, since a local
        // variable it captures must be effectively final.
        UserInfoResult[] got = new UserInfoResult[1];
        // Fetches the profile through the personage model, using the stored login status.
        new RemaxPersonageModelImpl().getUserInfo(SPDao.getInstance().getLoginStatus(), new CompositeDisposable(),
                new DisposableObserver<UserInfoResult>() {
                    @Override
                    public void onNext(UserInfoResult r) {
                        got[0] = r;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from the cloud fails the test at once instead of leaving got[0]
                        // null.
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // The answer is delivered on the main looper, so the looper is idled before got[0] is
        // read.
        ShadowLooper.idleMainLooper();
        // The test treats flag 1 as a good answer; any other value fails here.
        assertEquals(1, got[0].getFlag());
        return got[0].getRet();
    }

    private void mineTabSyncs() {
        // Runs the Mine tab's presenter with the no-op view, as after the screen returns its
        // change result.
        new RemaxMainMinePresenter(new RemaxMainMineModelImpl(), mineTab).syncUserPhysicalInfo();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nicknameAndHeightReachTheCloudTheSettingsAndTheWatch() throws IOException {
        logIn("robin@example.com");
        SportTestWatch.linkNadal();
        // Gender true is stored before the screen opens, and the watch later receives it as 1.
        SPDao.getInstance().setPersonageGender(true);
        ActivityController<RemaxPersonageActivity> c = open();
        Activity a = c.get();

        click(a, R.id.rl_nickname);
        AlertDialog nickDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nickDialog.findViewById(R.id.et_personage_nickname)).setText("  Robin ");
        // The typed nickname has spaces around it; the stored and shown nickname has them trimmed.
        nickDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Robin", SPDao.getInstance().getPersonageNicks());
        assertEquals("Robin", ((TextView) a.findViewById(R.id.tv_nickname)).getText().toString());

        // The height wheel runs from 91 cm: item 89 is 180 cm.
        pickBody(a, R.id.rl_height, 89);
        // 91 + 89 = 180, so the stored height is 180.
        assertEquals(180, SPDao.getInstance().getPersonageHeight());

        UserInfoResult.RetBean profile = cloudProfile();
        assertEquals("Robin", profile.getNick());
        // The cloud keeps the height as text, "180".
        assertEquals("180", profile.getStature());

        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
        // Backing out after a change finishes the screen with PERSONAGE_DATA_CHANGE, the value
        // that makes the Mine tab sync.
        assertEquals(RemaxPersonageActivity.PERSONAGE_DATA_CHANGE, shadowOf(a).getResultCode());

        mineTabSyncs();
        // The value the watch received in its last setUserPhysicalInfo call.
        UserPhysicalInfo onWatch = (UserPhysicalInfo) SimulatedWatch.getValue("setUserPhysicalInfo");
        assertEquals(180, onWatch.getHeight());
        assertEquals(1, onWatch.getGender());
        // Step lengths are expected from RemaxTrainUtil for 180 cm with gender true, with the
        // third argument false for walking and true for running.
        assertEquals(RemaxTrainUtil.getStepLength(180, true, false), onWatch.getWalkStepLength());
        assertEquals(RemaxTrainUtil.getStepLength(180, true, true), onWatch.getRunStepLength());
    }

    @Test
    public void loggedOutBodyDataStaysOnThePhoneAndTheNicknameAsksForALogin() {
        // Weight unit 0 fixes the wheel's range to the one the item number below assumes.
        SPDao.getInstance().setWeightUnitType(0);
        ActivityController<RemaxPersonageActivity> c = open();
        Activity a = c.get();

        click(a, R.id.rl_nickname);
        // When logged out, tapping the nickname row opens the login screen instead of the edit
        // dialog.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(RemaxLoginActivity.class.getName(), login.getComponent().getClassName());

        // The weight wheel runs from 20 kg: item 52 is 72 kg (the tenths stay as they were).
        float before = SPDao.getInstance().getPersonageWeight();
        pickBody(a, R.id.rl_weight, 52);
        // Only the whole part is replaced: a stored 65.4 becomes 72 + 0.4 = 72.4, compared within
        // 0.01.
        assertEquals(72 + (before - (int) before), SPDao.getInstance().getPersonageWeight(), 0.01f);

        click(a, R.id.iv_back);
        // The weight change alone, made while logged out, still gives PERSONAGE_DATA_CHANGE.
        assertEquals(RemaxPersonageActivity.PERSONAGE_DATA_CHANGE, shadowOf(a).getResultCode());
    }

    @Test
    public void closingWithoutAChangeReturnsNothing() {
        Activity a = open().get();
        // Confirming the stored age unchanged is no change.
        click(a, R.id.rl_age);
        // The age dialog is confirmed without turning its wheel.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfire).performClick();
        click(a, R.id.iv_back);
        // No change means no result is set, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsCroppedAndUploadedAsTheAvatar() throws IOException {
        // The test logs in so that the cropped picture is sent to the cloud.
        logIn("ava@example.com");
        Activity a = open().get();
        File picture = new File(a.getCacheDir(), "album.png");
        // A 400 by 300 solid red PNG is written to the cache dir as the picture the album returns;
        // native graphics mode lets it really be encoded and later decoded.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(a, R.id.rl_head);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof RemaxCustomSetHeadDialog);
        // The head dialog's album button starts an ACTION_PICK for a result.
        sheet.findViewById(R.id.bt_set_head_album).performClick();
        ShadowActivity shadow = shadowOf(a);
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Answers the pick with a file URI to the PNG, which makes the screen start the cropper.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Once set up, the cropper has already set RESULT_OK, so no crop interaction is needed,
        // and its result intent is passed back to the screen as is.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        ShadowLooper.idleMainLooper();

        File kept = new File(SPDao.getInstance().getPersonageHeadPortrait());
        // The avatar path stored in settings must be a file under the app's files dir.
        assertTrue(kept.isFile());
        assertTrue(kept.getAbsolutePath().startsWith(a.getFilesDir().getAbsolutePath()));
        // The cloud took the file: it now has an avatar link, and the stored file is the crop.
        String headUrl = cloudProfile().getHeadurl();
        assertFalse(headUrl.isEmpty());
        // The part of the link after "/files/" names the file under the cloud data dir's files
        // folder: a link ending in /files/a/b.png maps to files/a/b.png there.
        File stored = new File(new File(cloud.getDataDir(), "files"), headUrl.substring(headUrl.indexOf("/files/") + "/files/".length()));
        assertTrue(stored.isFile());
        // Equal sizes show the cloud holds the cropped file kept on the phone.
        assertEquals(kept.length(), stored.length());
    }

    @Test
    public void anRkWatchGetsTheBodyDataInItsDeviceParameters() {
        // An RK watch is linked, which takes the device-parameter path instead of
        // setUserPhysicalInfo.
        SportTestWatch.linkRk(0);
        SPDao.getInstance().setPersonageGender(false);
        SPDao.getInstance().setPersonageAge(41);
        SPDao.getInstance().setPersonageHeight(165);
        // The 58.5 stored here is expected on the watch as 58.
        SPDao.getInstance().setPersonageWeight(58.5f);

        mineTabSyncs();

        DeviceParametersInfo onWatch = (DeviceParametersInfo) SimulatedWatch.getValue("syncDeviceParameters");
        assertNotNull(onWatch);
        // Gender false goes out as 0.
        assertEquals(0, onWatch.getBodyGender());
        assertEquals(41, onWatch.getBodyAge());
        assertEquals(165, onWatch.getBodyHeight());
        // The body data is sent in whole kilograms.
        assertEquals(58f, onWatch.getBodyWeight(), 0f);
        // The rest of the parameter set goes along from the settings.
        assertEquals(SPDao.getInstance().getTodayStepsTarget(), onWatch.getStepTask());
        // On this watch the physical-info call must not be made at all.
        assertFalse(SimulatedWatch.hasValue("setUserPhysicalInfo"));
    }
}
