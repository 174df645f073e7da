/* Stand-in for ExoPlayer 2.11 (com.google.android.exoplayer2; the old API is not served by any registry): a player over android.media.MediaPlayer that plays its sources in order and reports its state. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Context mContext;
    private final List<EventListener> mListeners = new CopyOnWriteArrayList<>();
    /** The prepared sources, a concatenation flattened into its parts. */
    private final List<ExtractorMediaSource> mPlaylist = new ArrayList<>();
    private int mIndex;
    /** Plays mPlaylist[mIndex]; null when idle or ended. */
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private boolean mPlayWhenReady;
    private boolean mIsPlaying;
    private int mRepeatMode = REPEAT_MODE_OFF;
    private int mStreamType = C.STREAM_TYPE_DEFAULT;
    private int mState = STATE_IDLE;

    SimpleExoPlayer(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(EventListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /** Loads source (a concatenation plays its parts in order) and starts at its first part. */
    public void prepare(MediaSource source) {
        releaseMediaPlayer();
        mPlaylist.clear();
        // The parts are copied out of the concatenation once, here. Sources added to a
        // ConcatenatingMediaSource after prepare are never played, unlike ExoPlayer, which plays
        // such additions. Source types other than these two are silently dropped.
        flatten(source, mPlaylist);
        mIndex = 0;
        if (mPlaylist.isEmpty()) {
            setIsPlaying(false);
            setState(STATE_ENDED);
            return;
        }
        openCurrent();
    }

    private static void flatten(MediaSource source, List<ExtractorMediaSource> out) {
        if (source instanceof ExtractorMediaSource) {
            out.add((ExtractorMediaSource) source);
        } else if (source instanceof ConcatenatingMediaSource) {
            ConcatenatingMediaSource concatenation = (ConcatenatingMediaSource) source;
            for (int i = 0; i < concatenation.getSize(); i++) {
                flatten(concatenation.getMediaSource(i), out);
            }
        }
    }

    /** Plays as soon as the current source is ready; false pauses. */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady == playWhenReady) {
            return;
        }
        mPlayWhenReady = playWhenReady;
        if (mMediaPlayer != null && mPrepared) {
            if (playWhenReady) {
                startMediaPlayer();
            } else {
                mMediaPlayer.pause();
                setIsPlaying(false);
            }
        }
        for (EventListener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, mState);
        }
    }

    /** REPEAT_MODE_ONE repeats the current source until stopped. */
    public void setRepeatMode(int repeatMode) {
        mRepeatMode = repeatMode;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(repeatMode == REPEAT_MODE_ONE);
        }
    }

    /**
     * The AudioManager stream to play on. A MediaPlayer takes its stream before it prepares, so a
     * source already loading or playing is opened again on the new stream.
     */
    public void setAudioStreamType(int streamType) {
        if (mStreamType == streamType) {
            return;
        }
        mStreamType = streamType;
        if (mMediaPlayer != null) {
            // A new MediaPlayer starts the current source from its beginning and goes back through
            // STATE_BUFFERING. ExoPlayer instead keeps playing from the same position when the
            // audio attributes change.
            openCurrent();
        }
    }

    /** Stops playing; reset also forgets the prepared sources. */
    public void stop(boolean reset) {
        releaseMediaPlayer();
        setIsPlaying(false);
        if (reset) {
            mPlaylist.clear();
            mIndex = 0;
        }
        setState(STATE_IDLE);
    }

    /** Stops and drops the listeners; the player is not used again. */
    public void release() {
        stop(true);
        mListeners.clear();
    }

    private void openCurrent() {
        releaseMediaPlayer();
        ExtractorMediaSource source = mPlaylist.get(mIndex);
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        mPrepared = false;
        setState(STATE_BUFFERING);
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(mStreamType).build());
            setDataSource(player, source);
            player.setLooping(mRepeatMode == REPEAT_MODE_ONE);
            player.setOnPreparedListener(mp -> {
                if (mp != mMediaPlayer) {
                    return;
                }
                mPrepared = true;
                setState(STATE_READY);
                if (mPlayWhenReady) {
                    startMediaPlayer();
                }
            });
            player.setOnCompletionListener(mp -> {
                if (mp == mMediaPlayer) {
                    onSourceCompleted();
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mp == mMediaPlayer) {
                    fail(new IOException("MediaPlayer error " + what + "/" + extra + " for " + source.getUri()));
                }
                return true;
            });
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(e);
        }
    }

    /**
     * Raw resources (rawresource:///id) are read as android.resource://package/id; http(s)
     * sends the factory's user agent; files and content URIs are read as they are.
     */
    private void setDataSource(MediaPlayer player, ExtractorMediaSource source) throws IOException {
        Uri uri = source.getUri();
        if (uri == null) {
            throw new IOException("No URI to play");
        }
        Context context = mContext;
        String userAgent = null;
        if (source.getDataSourceFactory() instanceof DefaultDataSourceFactory) {
            DefaultDataSourceFactory factory = (DefaultDataSourceFactory) source.getDataSourceFactory();
            context = factory.getContext();
            userAgent = factory.getUserAgent();
        }
        String scheme = uri.getScheme();
        if (RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(scheme)) {
            int id = RawResourceDataSource.resourceId(uri);
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + id));
        } else if (("http".equals(scheme) || "https".equals(scheme)) && userAgent != null) {
            player.setDataSource(context, uri, Collections.singletonMap("User-Agent", userAgent));
        } else {
            player.setDataSource(context, uri);
        }
    }

    private void onSourceCompleted() {
        if (mIndex + 1 < mPlaylist.size()) {
            mIndex++;
            // The next source is prepared only after the current one ends, on a fresh MediaPlayer,
            // so playback pauses and the state passes through STATE_BUFFERING between sources.
            // ExoPlayer loads the next source ahead and usually moves on without that gap.
            openCurrent();
        } else {
            releaseMediaPlayer();
            setIsPlaying(false);
            setState(STATE_ENDED);
        }
    }

    private void startMediaPlayer() {
        mMediaPlayer.start();
        setIsPlaying(true);
    }

    private void fail(Exception cause) {
        releaseMediaPlayer();
        setIsPlaying(false);
        ExoPlaybackException error = new ExoPlaybackException("Source error", cause);
        for (EventListener listener : mListeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    private void releaseMediaPlayer() {
        MediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        mPrepared = false;
        if (player != null) {
            try {
                player.reset();
            } catch (RuntimeException ignored) {
                // already in an error state; release below frees it all the same
            }
            player.release();
        }
    }

    private void setState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        for (EventListener listener : mListeners) {
            listener.onPlayerStateChanged(mPlayWhenReady, state);
        }
    }

    private void setIsPlaying(boolean isPlaying) {
        if (mIsPlaying == isPlaying) {
            return;
        }
        mIsPlaying = isPlaying;
        for (EventListener listener : mListeners) {
            listener.onIsPlayingChanged(isPlaying);
        }
    }
}
