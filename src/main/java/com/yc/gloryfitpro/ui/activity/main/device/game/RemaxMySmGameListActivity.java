/*
 * Wraps the library's game list screen. It sets the library language and then registers this
 * screen's listeners on the shared SMGameClient instance. A tapped game opens
 * RemaxSmGameInterpretationActivity. When the game closes, the connected device's motion-sensing
 * game mode is turned off.
 */
package com.yc.gloryfitpro.ui.activity.main.device.game;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tenmeter.smlibrary.activity.SMGameListNewActivity;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameGSensor;
import com.tenmeter.smlibrary.listener.IGameListItemClickListener;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxEventTimer;
import com.yc.gloryfitpro.utils.RemaxLanguageUtils;

public class RemaxMySmGameListActivity extends SMGameListNewActivity {
    private final String TAG = "MySmGameListActivity";

    /**
     * The library calls this when a game in its list is tapped; the game goes to startGame.
     */
    private final IGameListItemClickListener mGameListItemClickListener = new IGameListItemClickListener() {
        @Override
        public void gameItemClick(Activity activity, SMGameInfo gameInfo) {
            startGame(gameInfo);
        }
    };

    private final IGameGSensor gameGSensorListener = new IGameGSensor() {
        @Override
        public void openGSensor(int status) {
            UteLog.e(TAG, "体感游戏 openGSensor = " + status);
        }

        @Override
        public void closeGSensor(int status) {
            UteLog.e(TAG, "体感游戏 closeGSensor = " + status);
        }

        @Override
        public void closeGame() {
            UteLog.e(TAG, "体感游戏 closeGame = ");
            // Turns motion-sensing game mode off on the device once the library reports that the
            // game has closed.
            NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().motionSensingGameEnable(false);
        }

        @Override
        public void jsVirtualKeys(int key) {
            UteLog.e(TAG, "体感游戏 jsVirtualKeys = " + key);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language is set before super.onCreate runs, so it is already in place while the
        // library screen is created; Chinese devices get "zh" and all others "en".
        String language = RemaxLanguageUtils.isChinese()?"zh":"en";
        SMGameClient.getInstance().setLanguage(language);
        super.onCreate(savedInstanceState);
        SMGameClient.getInstance().setGameListItemClickListener(mGameListItemClickListener);
        SMGameClient.getInstance().setGameGSensorListener(gameGSensorListener);
    }

    private void startGame(SMGameInfo gameInfo) {
        UteLog.e(TAG, "开启体感游戏 = " + new Gson().toJson(gameInfo));
        // When timerNotTimeMillis(1500) reports true the tap is dropped, so no second detail
        // screen opens.
        if (RemaxEventTimer.timerNotTimeMillis(1500)) return;
        RemaxSmGameInterpretationActivity.startActivity(this, gameInfo);
    }
}
