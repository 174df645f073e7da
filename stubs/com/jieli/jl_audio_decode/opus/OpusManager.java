/* Stand-in for the watch chip maker's SDK (com.jieli), not served by any registry: backed by one simulated watch. */
package com.jieli.jl_audio_decode.opus;

import com.jieli.jl_audio_decode.callback.OnStateCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import io.github.jaredmdobson.concentus.OpusDecoder;

/**
 * Decodes the watch's Opus voice recordings to PCM (16 kHz, mono, 16-bit little-endian). The input
 * file is the watch's voice data as the simulated watch sends it ({@code watchsim.WatchVoice}): Opus
 * packets of 20 ms, each preceded by its length in two bytes (big-endian).
 *
 * <p>The decoding itself is done by the pure-Java Opus decoder of the Maven artifact
 * io.github.jaredmdobson:concentus: without it on the class path every decode ends in onError with
 * {@link #ERROR_NO_DECODER}. A missing input file ends in
 * {@link #ERROR_NO_INPUT}, damaged data in {@link #ERROR_BAD_DATA}.
 */
public class OpusManager {

    public static final int ERROR_NO_INPUT = 1;
    public static final int ERROR_NO_DECODER = 2;
    public static final int ERROR_RELEASED = 3;
    public static final int ERROR_BAD_DATA = 4;

    public static final int SAMPLE_RATE = 16000;
    /** Samples in one 20 ms packet. */
    public static final int FRAME_SAMPLES = SAMPLE_RATE / 50;

    private boolean released;

    public OpusManager() throws OpusException {
    }

    public void decodeFile(String inFilePath, String outFilePath, OnStateCallback callback) {
        callback.onStart();
        if (released) {
            callback.onError(ERROR_RELEASED, "the decoder was released");
            return;
        }
        if (inFilePath == null || !new File(inFilePath).isFile()) {
            callback.onError(ERROR_NO_INPUT, "no input file: " + inFilePath);
            return;
        }
        OpusDecoder decoder;
        try {
            decoder = new OpusDecoder(SAMPLE_RATE, 1);
        } catch (io.github.jaredmdobson.concentus.OpusException | LinkageError e) {
            callback.onError(ERROR_NO_DECODER, "no Opus decoder (io.github.jaredmdobson.concentus.OpusDecoder) on the class path");
            return;
        }
        try {
            byte[] data = Files.readAllBytes(new File(inFilePath).toPath());
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            short[] frame = new short[FRAME_SAMPLES * 6];
            int at = 0;
            while (at + 2 <= data.length) {
                int length = ((data[at] & 0xFF) << 8) | (data[at + 1] & 0xFF);
                at += 2;
                if (length <= 0 || at + length > data.length) {
                    callback.onError(ERROR_BAD_DATA, "broken packet at byte " + (at - 2));
                    return;
                }
                int samples = decoder.decode(data, at, length, frame, 0, frame.length, false);
                for (int i = 0; i < samples; i++) {
                    pcm.write(frame[i] & 0xFF);
                    pcm.write((frame[i] >> 8) & 0xFF);
                }
                at += length;
            }
            if (at != data.length || pcm.size() == 0) {
                callback.onError(ERROR_BAD_DATA, "no whole Opus packet in " + inFilePath);
                return;
            }
            File out = new File(outFilePath);
            File dir = out.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream stream = new FileOutputStream(out)) {
                pcm.writeTo(stream);
            }
            callback.onComplete(outFilePath);
        } catch (io.github.jaredmdobson.concentus.OpusException e) {
            callback.onError(ERROR_BAD_DATA, "not Opus data: " + e);
        } catch (IOException | RuntimeException e) {
            callback.onError(ERROR_BAD_DATA, "decoding failed: " + e);
        }
    }

    public void release() {
        released = true;
    }
}
