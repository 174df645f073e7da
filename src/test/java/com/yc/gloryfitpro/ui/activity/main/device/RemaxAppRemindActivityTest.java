/*
 * Checks notification reminder settings and the path from an installed app to the watch. Setup
 * connects SportTestWatch and writes the app's StatusbarMsgNotificationListener into the
 * enabled-listeners secure setting, so notification access reads as granted. It also makes paused
 * AsyncTasks run on the calling thread. The second test follows the screens in the order they
 * start: the added-apps list, the app manager listing installed packages, a tick stored in SPDao,
 * a resume that shows the added app, and a notification posted to the listener service, which
 * SimulatedWatch records under appMessages.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static com.yc.gloryfitpro.ui.activity.main.device.SettingScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.OtherRemindAppInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.StatusbarMsgNotificationListener;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTestWatch;
import com.yc.nadalsdk.bean.AppMessageInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Collections;
import java.util.List;

import watchsim.SimulatedWatch;

/**
 * DEV9: an app's notification switch is stored (RemaxAppRemindUtils' settings), and an app
 * installed on the phone, ticked in the app list, joins the added reminder apps.
 */
@RunWith(RobolectricTestRunner.class)
public class RemaxAppRemindActivityTest {

    private final SportTestWatch watch = new SportTestWatch();

    @Before
    public void setUp() {
        // The list offered depends on the bound watch (a JX watch here).
        watch.connect();
        // Notification access granted to the app's listener.
        String listener = new ComponentName(RuntimeEnvironment.getApplication(), StatusbarMsgNotificationListener.class).flattenToString();
        // The setting holds flattened component names; the listener's name there is what marks its
        // access as granted.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", listener);
        // The app list is read in an AsyncTask: run it at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Restores the AsyncTask executor so the inline run does not carry into other tests.
        ShadowPausedAsyncTask.reset();
        watch.release();
    }

    /**
     * Registers a package with the shadow package manager. nonLocalizedLabel makes loadLabel
     * return the given label as is, and that label is the text the app list is searched for.
     */
    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void anAppSwitchIsStored() {
        Activity screen = open(RemaxAppRemindActivity.class, new Intent(RuntimeEnvironment.getApplication(), RemaxAppRemindActivity.class)).get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Laying the list out is what makes view holder 0 exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A JX watch: the fixed list, WeChat first.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(screen.getString(R.string.settings_wechat_remind), ((TextView) first.findViewById(R.id.ivAppName)).getText().toString());

        // Two clicks turn the switch on and back off. The second check shows the stored value
        // follows the switch rather than only ever being set to true.
        first.findViewById(R.id.appSwitch).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SPDao.getInstance().getWechatRemindSwitch());
        first.findViewById(R.id.appSwitch).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SPDao.getInstance().getWechatRemindSwitch());
    }

    @Test
    public void anInstalledAppTickedInTheAppListJoinsTheAddedApps() {
        install("com.example.chatpro", "Chat Pro");
        ActivityController<RemaxSelectedAppActivity> selected = open(RemaxSelectedAppActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemaxSelectedAppActivity.class));
        ListView added = selected.get().findViewById(R.id.m_list_view);
        assertEquals(0, added.getAdapter().getCount());

        selected.get().findViewById(R.id.other_app_push_message).performClick();
        ShadowLooper.idleMainLooper();
        Intent manager = shadowOf(selected.get()).getNextStartedActivity();
        assertEquals(RemaxAppManagerActivity.class.getName(), manager.getComponent().getClassName());
        ActivityController<RemaxAppManagerActivity> apps = open(RemaxAppManagerActivity.class, manager);
        ListView installed = apps.get().findViewById(R.id.lv_usertask);
        int row = -1;
        // Rows are built through the adapter rather than the laid-out list, so they need not be on
        // screen; if the label repeats, the last match wins.
        for (int i = 0; i < installed.getAdapter().getCount(); i++) {
            View view = installed.getAdapter().getView(i, null, installed);
            if ("Chat Pro".equals(((TextView) view.findViewById(R.id.tv_taskmanger_name)).getText().toString())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        // Fires the list's item click listener for that row, with the row as both position and id;
        // this is the tick that stores the app.
        installed.performItemClick(installed.getAdapter().getView(row, null, installed), row, row);
        ShadowLooper.idleMainLooper();
        List<OtherRemindAppInfo> stored = SPDao.getInstance().getOtherRemindAppList();
        assertEquals(1, stored.size());
        assertEquals("com.example.chatpro", stored.get(0).getPackageName());

        // Back on the added apps: the list shows it.
        apps.pause().stop().destroy();
        // Finishing the manager and pausing then resuming the added-apps screen runs its resume
        // path, after which the added list is expected to show the stored app.
        selected.pause().resume();
        ShadowLooper.idleMainLooper();
        added = selected.get().findViewById(R.id.m_list_view);
        assertEquals(1, added.getAdapter().getCount());
        View shown = added.getAdapter().getView(0, null, added);
        assertEquals("Chat Pro", ((TextView) shown.findViewById(R.id.tv_selected_app_name)).getText().toString());

        // Its notifications now reach the watch.
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle("Ann").setContentText("See you at 6")
                .setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        // The service is created directly and given a StatusBarNotification for the ticked
        // package. The content text, not the title, is expected to reach the watch as the message
        // content.
        Robolectric.buildService(StatusbarMsgNotificationListener.class).create().get()
                .onNotificationPosted(new StatusBarNotification("com.example.chatpro", "com.example.chatpro", 7, null,
                        Process.myUid(), Process.myPid(), notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        ShadowLooper.idleMainLooper();
        List<AppMessageInfo> messages = SimulatedWatch.getValue("appMessages", Collections.<AppMessageInfo>emptyList());
        assertEquals(1, messages.size());
        assertEquals("com.example.chatpro", messages.get(0).getPackageName());
        assertEquals("See you at 6", messages.get(0).getContent());
    }
}
