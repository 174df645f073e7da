package com.yc.gloryfitpro.utils.sport;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;

/**
 * Listener of the workout voice prompts: takes the audio focus while a prompt plays (other players
 * pause or duck) and gives it back when the prompt ends or fails.
 */
public class RemaxSimpleExoPlayerListener implements Player.EventListener {

    private static final String TAG = "SimpleExoPlayerListener--";
    /** True once the last prompt queued has played to its end (or failed); false while one plays. */
    public static boolean isPlayerEnd = true;

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        UteLog.i(TAG, "onPlayerStateChanged playWhenReady=" + playWhenReady + ",state=" + playbackState);
        if (playbackState == Player.STATE_READY && playWhenReady) {
            isPlayerEnd = false;
            RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).requestAudioFocus();
        } else if (playbackState == Player.STATE_ENDED) {
            isPlayerEnd = true;
            RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        UteLog.e(TAG, "onPlayerError " + error);
        isPlayerEnd = true;
        RemaxAudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();
    }
}
