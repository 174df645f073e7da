/* Stand-in for the motion-sensing game host library (com.tenmeter.smlibrary, not served by any registry): the host's client; its game list is a setting and a started game is recorded, not run. */
package com.tenmeter.smlibrary.utils;

import android.app.Activity;
import android.util.Log;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameGSensor;
import com.tenmeter.smlibrary.listener.IGameListItemClickListener;
import com.tenmeter.smlibrary.listener.IGameOpenListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class SMGameClient {
    /**
     * System property: path of a JSON file listing the host's games, an array of objects with
     * "gname", "details" and "urls". Unset (or unreadable) means the host has no games.
     */
    public static final String GAME_LIST_PROPERTY = "smgame.list";
    private static final String TAG = "SMGameClient";

    private static volatile SMGameClient sInstance;

    private String mLanguage = "en";
    private IGameListItemClickListener mItemClickListener;
    private IGameGSensor mGSensorListener;
    /** The started game, null when none runs. */
    private SMGameInfo mCurrentGame;
    private int mMoveCount;

    public static SMGameClient getInstance() {
        if (sInstance == null) {
            synchronized (SMGameClient.class) {
                if (sInstance == null) {
                    sInstance = new SMGameClient();
                }
            }
        }
        return sInstance;
    }

    private SMGameClient() {
    }

    /** Language of the host's screens ("zh" or "en"). */
    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setGameListItemClickListener(IGameListItemClickListener listener) {
        mItemClickListener = listener;
    }

    public IGameListItemClickListener getGameListItemClickListener() {
        return mItemClickListener;
    }

    public void setGameGSensorListener(IGameGSensor listener) {
        mGSensorListener = listener;
    }

    /** The games the host has, read from the file the property names. */
    public List<SMGameInfo> getGameList() {
        List<SMGameInfo> games = new ArrayList<>();
        String path = System.getProperty(GAME_LIST_PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            return games;
        }
        try {
            String json = new String(Files.readAllBytes(new File(path.trim()).toPath()), StandardCharsets.UTF_8);
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                games.add(new SMGameInfo(o.optString("gname", null), o.optString("details", null),
                        o.optString("urls", null)));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "game list " + path + " unreadable", e);
        }
        return games;
    }

    /**
     * Starts gameInfo. The game itself is not run here: the start is recorded (later player moves
     * go to it) and reported to listener, true when there was a game to start.
     */
    public void startGame(SMGameInfo gameInfo, Activity activity, IGameOpenListener listener) {
        boolean started = gameInfo != null && activity != null && !activity.isFinishing();
        if (started) {
            mCurrentGame = gameInfo;
            mMoveCount = 0;
            Log.i(TAG, "game started: " + gameInfo.getGname());
        }
        if (listener != null) {
            listener.openResult(started);
        }
    }

    /** The game started last and not closed since, or null. */
    public SMGameInfo getCurrentGame() {
        return mCurrentGame;
    }

    /** A move of player (x and y distance, throw speed) for the running game; ignored without one. */
    public void movePlayer(int player, int xMoveDistance, int yMoveDistance, int speedThrow) {
        if (mCurrentGame == null) {
            return;
        }
        mMoveCount++;
        Log.d(TAG, "move " + mMoveCount + " of player " + player + " in " + mCurrentGame.getGname()
                + ": x=" + xMoveDistance + " y=" + yMoveDistance + " throw=" + speedThrow);
    }

    /** Ends the running game and tells the sensor listener. */
    public void closeGame() {
        if (mCurrentGame == null) {
            return;
        }
        Log.i(TAG, "game closed: " + mCurrentGame.getGname() + " after " + mMoveCount + " moves");
        mCurrentGame = null;
        if (mGSensorListener != null) {
            mGSensorListener.closeGame();
        }
    }
}
