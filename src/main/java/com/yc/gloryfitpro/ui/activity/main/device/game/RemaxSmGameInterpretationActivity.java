/*
 * Shows one game's name, description and image from the SMGameInfo passed in the intent. The start
 * button asks SMGameClient to open the game only while a device is connected, and turns on the
 * device's motion-sensing mode only after a successful open. Lifecycle callbacks registered on the
 * application record the most recently resumed activity. This lets an EventBus game-status 0 event
 * call jsCloseGame on the library's H5 game screen. The mode is turned off again on resume and on
 * destroy whenever a device is connected.
 */
package com.yc.gloryfitpro.ui.activity.main.device.game;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tenmeter.smlibrary.activity.SMGameH5Activity;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameOpenListener;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.bean.EventBus.EventBusGameStatus;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.databinding.ActivityGameInterpretationBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.RemaxBaseBindingActivity;
import com.yc.gloryfitpro.ui.dialog.RemaxCustomAutoQuitDialog;
import com.yc.gloryfitpro.utils.RemaxEventTimer;
import com.yc.gloryfitpro.utils.RemaxStringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemaxSmGameInterpretationActivity extends RemaxBaseBindingActivity<ActivityGameInterpretationBinding> {

    private final String TAG = "SmGameInterpretationActivity";
    private static final String SM_GAME_INFO = "sm_game_info";
    /**
     * Entry point for other screens; the game is read back with getParcelableExtra, so it travels
     * as a Parcelable.
     */
    public static void startActivity(Context context, SMGameInfo gameInfo) {
        Intent intent = new Intent(context, RemaxSmGameInterpretationActivity.class);
        intent.putExtra(SM_GAME_INFO, gameInfo);
        context.startActivity(intent);
    }

    private SMGameInfo gameInfo = null;

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.butStart);
        // This is null when no extra was sent; the views then keep their layout defaults, and
        // start passes null on to the client.
        gameInfo = getIntent().getParcelableExtra(SM_GAME_INFO);
        if (gameInfo != null) {
            // String.valueOf turns a null name or detail into the text "null" instead of throwing.
            binding.tvTitle.setText(String.valueOf(gameInfo.getGname()));
            binding.tvGameDescription.setText(String.valueOf(gameInfo.getDetails()));
            Glide.with(this).load(gameInfo.getUrls()).placeholder(R.drawable.icon_device_body_game).into(binding.nivGameImage);
        }

        // This registration is paired with the unregister in onDestroy; without it,
        // currentActivity would stay null and game-status events would do nothing.
        MyApplication.getMyApp().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true makes this screen receive onEventBusGameStatus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusGameStatus(EventBusGameStatus eventBusGameStatus) {
        // Only status 0 acts, and only when the most recently resumed activity in the app is the
        // library's H5 game screen.
        if (eventBusGameStatus.getGameStatus() == 0) {
            if (currentActivity != null) {
                if (currentActivity instanceof SMGameH5Activity) {
                    ((SMGameH5Activity) currentActivity).jsCloseGame();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (RemaxEventTimer.timerNotTimeMillis(1000)) {
            return;
        }
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.butStart) {
            // With no device connected, a dialog is shown and the game is not opened.
            if (!isConnected()) {
                showAlphaDismissDialogRemax(1);
                return;
            }
            //开启游戏
            SMGameClient.getInstance().startGame(gameInfo, this, new IGameOpenListener() {
                @Override
                public void openResult(boolean b) {
                    UteLog.e(TAG, "开启体感游戏 结果 isSuccess = " + b);
                    if (b) {
                        // The device enters motion-sensing mode only after the library reports a
                        // successful open.
                        NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().motionSensingGameEnable(true);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example after leaving the game, turns the device's
        // motion-sensing mode off.
        if (isConnected())
            NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().motionSensingGameEnable(false);
    }

    /**
     * Shows an auto-closing dialog whose content depends on type; type 1 says "connecting" when
     * CONNECTION_STATUS is 1 and "unconnected" otherwise, and it is the only type used in this
     * screen.
     */
    private void showAlphaDismissDialogRemax(int type) {
        RemaxCustomAutoQuitDialog.Builder builder = new RemaxCustomAutoQuitDialog.Builder(RemaxSmGameInterpretationActivity.this);
        if (type == 28) {
            builder.setAnimDuration(500);
        }
        builder.create().show();
        switch (type) {
            case 5:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.setting_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 1:
                builder.setMessage(GlobalVariable.CONNECTION_STATUS == 1 ? RemaxStringUtil.getInstance().getStringResources(R.string.ble_connecting) :
                        RemaxStringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 4:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                builder.setMessage(RemaxStringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
        }
    }
    /**
     * Last activity resumed anywhere in the app, as seen by the lifecycle callbacks; it may be
     * this screen itself.
     */
    private Activity currentActivity;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isConnected()) {
            NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().motionSensingGameEnable(false);
        }

        MyApplication.getMyApp().unregisterActivityLifecycleCallbacks(callbacks);
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            // Only the resume event is recorded; all other lifecycle events are ignored.
            currentActivity = activity;
        }
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivityStarted(Activity activity) {}
        @Override
        public void onActivityPaused(Activity activity) {}
        @Override
        public void onActivityStopped(Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityDestroyed(Activity activity) {}
    };

}
