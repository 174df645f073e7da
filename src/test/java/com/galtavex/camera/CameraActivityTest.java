/*
 * Drives CameraActivity against SimulatedWatch over the UTE BLE client on the JX platform. Before
 * each test, a listener is registered that forwards the data of notify type 297 onto the default
 * EventBus, and the app's shared connect state is set to 2. The test checks three things: opening
 * the screen reports the open status, shutter instruction 2 saves one 640-pixel-wide JPEG and
 * reports statuses 1, 2, 1, and instruction 3 finishes the screen, with the closed status reaching
 * the watch only after destroy. Teardown undoes the listener, connect state, link and Rx hook so
 * each test starts fresh.
 */
package com.galtavex.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.listener.DeviceNotifyListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import watchsim.SimulatedWatch;

/**
 * DEV26: the watch's shutter (notify 297, instruction 2, handed on by the background service)
 * takes a picture with the phone's camera and saves it; the watch is told the camera's state.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    /** What RemaxMainService does with notify 297 when the camera screen is in front. */
    private final DeviceNotifyListener serviceRelay = (device, notify) -> {
        // Only type 297 is relayed. Its data, a CameraControl in these tests, is posted as is, so
        // the camera screen receives it as an EventBus event.
        if (notify.getType() == 297) {
            EventBus.getDefault().post(notify.getData());
        }
    };

    @Before
    public void connect() {
        // Io work runs on the calling thread, so watch calls made from Rx chains have finished by
        // the time the main looper is idled and the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SimulatedWatch.reset();
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        NadalSdkComponentImp.getInstance().getUteBleClient().connect(SimulatedWatch.getMac());
        NadalSdkComponentImp.getInstance().getUteBleClient().registerDeviceNotifyListener(serviceRelay);
        // Connection callbacks are posted to the main looper, so it must be idled before
        // isConnected can be true.
        ShadowLooper.idleMainLooper();
        assertTrue(SimulatedWatch.isConnected());
        // The test writes 2 here after connecting and 0 in teardown, so anything observing
        // bleConnectState sees the watch as connected for the test's duration.
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(2);
    }

    @After
    public void disconnect() {
        // Teardown reverses setUp. Resetting RxJavaPlugins matters most: otherwise the trampoline
        // io scheduler would leak into tests that expect real background threads.
        NadalSdkComponentImp.getInstance().getUteBleClient().unregisterDeviceNotifyListener(serviceRelay);
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(0);
        SimulatedWatch.dropLink();
        SimulatedWatch.reset();
        RxJavaPlugins.reset();
    }

    /**
     * Only the instruction is set. In this test 2 is the shutter and 3 is leaving the watch's
     * camera screen.
     */
    private static CameraControl instruction(int instruction) {
        CameraControl control = new CameraControl();
        control.setInstruction(instruction);
        return control;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWatchShutterTakesAndSavesAPicture() {
        // setup() runs create, start and resume, so the screen has already sent its status when
        // the looper is idled.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, new Intent()).setup();
        CameraActivity camera = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(CameraActivity.STATUS_OPEN), SimulatedWatch.getValue("setCameraStatus"));

        // raiseNotify returns whether the simulator delivered the notify. The looper is idled
        // afterwards so the relayed event and the save it triggers complete before the folder is
        // read.
        assertTrue(SimulatedWatch.raiseNotify(297, instruction(2)));
        ShadowLooper.idleMainLooper();

        // Only .jpg names are counted, so exactly one file shows that one shutter press made one
        // picture.
        File[] pictures = CameraActivity.picturesFolder(camera).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertNotNull(pictures);
        assertEquals(1, pictures.length);
        Bitmap picture = BitmapFactory.decodeFile(pictures[0].getPath());
        assertNotNull(picture);
        // The decoded width proves the file is a complete, readable image, not just a non-empty
        // file.
        assertEquals(640, picture.getWidth());
        // Taking, then ready again.
        List<Object> statuses = SimulatedWatch.getValue("cameraStatusHistory", new ArrayList<>());
        // The second argument of getValue is the fallback used when the watch recorded no history.
        assertEquals(Arrays.<Object>asList(1, 2, 1), statuses);

        // The watch leaves its camera screen: this one closes and the watch hears it.
        assertTrue(SimulatedWatch.raiseNotify(297, instruction(3)));
        ShadowLooper.idleMainLooper();
        // isFinishing only shows that finish() was called. The lifecycle is then driven to destroy
        // by hand, and the closed status is expected only after that.
        assertTrue(camera.isFinishing());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(CameraActivity.STATUS_CLOSED), SimulatedWatch.getValue("setCameraStatus"));
    }
}
