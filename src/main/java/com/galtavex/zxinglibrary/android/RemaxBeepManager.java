package com.galtavex.zxinglibrary.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

/**
 * Beeps and vibrates when a code is found, as the scan options say. The beep is left out while the
 * phone's ringer is silent or on vibrate.
 */
public final class RemaxBeepManager {
    private static final String TAG = "RemaxBeepManager";
    private static final int BEEP_VOLUME = 80;
    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;

    private final Activity activity;
    private boolean playBeep = true;
    private boolean vibrate = true;
    /** Made by updatePrefs while beeping is on, released by close. */
    private ToneGenerator tone;

    public RemaxBeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** Gets the beep ready (on resume) when beeping is on and the ringer is normal. */
    public synchronized void updatePrefs() {
        if (shouldBeep()) {
            // The volume keys then set the beep's volume.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (tone == null) {
                try {
                    tone = new ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME);
                } catch (RuntimeException e) {
                    Log.w(TAG, "no beep", e);
                }
            }
        } else {
            close();
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(VIBRATE_MS);
                }
            }
        }
    }

    /** Lets go of the beep (on pause); updatePrefs makes it again. */
    public synchronized void close() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }

    private boolean shouldBeep() {
        if (!playBeep) {
            return false;
        }
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return audio == null || audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
