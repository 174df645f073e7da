/* Stand-in for the maker's watch, which no registry serves: the simulated watch's microphone and voice encoder. */
package watchsim;

import com.jieli.jl_audio_decode.opus.OpusManager;

import java.io.ByteArrayOutputStream;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

/**
 * What the simulated watch sends when the user speaks to it: 16 kHz mono PCM encoded as Opus
 * packets of 20 ms, each preceded by its length in two bytes (big-endian) — the form the JieLi
 * stand-in's OpusManager decodes. Encoding uses the pure-Java Opus encoder of
 * io.github.jaredmdobson:concentus.
 */
public final class WatchVoice {
    public static final int SAMPLE_RATE = OpusManager.SAMPLE_RATE;
    private static final int FRAME_SAMPLES = OpusManager.FRAME_SAMPLES;
    private static final String ENCODER_CLASS = "io.github.jaredmdobson.concentus.OpusEncoder";

    private WatchVoice() {
    }

    /** Whether the Opus encoder is on the class path. */
    public static boolean canEncode() {
        try {
            Class.forName(ENCODER_CLASS);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * The watch's voice data for these samples (16 kHz mono; the last packet is padded with
     * silence).
     *
     * @throws IllegalStateException when the Opus encoder is not on the class path
     */
    public static byte[] encode(short[] pcm) {
        try {
            OpusEncoder encoder = new OpusEncoder(SAMPLE_RATE, 1, OpusApplication.OPUS_APPLICATION_AUDIO);
            encoder.setBitrate(32000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] packet = new byte[1275];
            for (int at = 0; at < pcm.length; at += FRAME_SAMPLES) {
                short[] frame = new short[FRAME_SAMPLES];
                System.arraycopy(pcm, at, frame, 0, Math.min(FRAME_SAMPLES, pcm.length - at));
                int length = encoder.encode(frame, 0, FRAME_SAMPLES, packet, 0, packet.length);
                out.write((length >> 8) & 0xFF);
                out.write(length & 0xFF);
                out.write(packet, 0, length);
            }
            return out.toByteArray();
        } catch (OpusException | LinkageError e) {
            throw new IllegalStateException("no Opus encoder (" + ENCODER_CLASS + ") on the class path", e);
        }
    }
}
