package com.yc.gloryfitpro.utils.sport;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.yc.gloryfitpro.log.UteLog;

/**
 * Audio focus for the app's own sounds (the find-phone ringing, the training reminder, the workout
 * voice prompts): while the app holds it, other players pause or lower their volume, and they
 * resume when it is given back.
 */
public class RemaxAudioManagerUtil {

    private static RemaxAudioManagerUtil instance;

    private final AudioManager mAudioManager;
    private final AudioManager.OnAudioFocusChangeListener mFocusListener =
            focusChange -> UteLog.i("RemaxAudioManagerUtil focus change = " + focusChange);
    private AudioFocusRequest mFocusRequest;

    private RemaxAudioManagerUtil(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAudioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    /** The first context given is kept (its application context). */
    public static synchronized RemaxAudioManagerUtil getInstance(Context context) {
        if (instance == null) {
            instance = new RemaxAudioManagerUtil(context);
        }
        return instance;
    }

    /** Asks for focus for a sound of a while (others pause); true when granted. */
    public synchronized boolean requestAudioFocus() {
        if (mAudioManager == null) {
            return false;
        }
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mFocusRequest == null) {
                mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build())
                        .setOnAudioFocusChangeListener(mFocusListener)
                        .build();
            }
            result = mAudioManager.requestAudioFocus(mFocusRequest);
        } else {
            result = mAudioManager.requestAudioFocus(mFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** Gives the focus back, so the other players go on. */
    public synchronized void abandonAudioFocus() {
        if (mAudioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mFocusRequest != null) {
                mAudioManager.abandonAudioFocusRequest(mFocusRequest);
            }
        } else {
            mAudioManager.abandonAudioFocus(mFocusListener);
        }
    }
}
