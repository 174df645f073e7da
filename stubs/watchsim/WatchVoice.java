/* Stand-in for the maker's watch, which no registry serves: the simulated watch's microphone and voice encoder. */
package watchsim;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

/**
 * What the simulated watch sends when the user speaks to it: 16 kHz mono PCM encoded as Opus
 * packets of 20 ms, each preceded by its length in two bytes (big-endian) — the form the JieLi
 * stand-in's OpusManager decodes. Encoding uses the pure-Java Opus encoder of
 * io.github.jaredmdobson:concentus, looked up at run time.
 */
public final class WatchVoice {
    public static final int SAMPLE_RATE = 16000;
    private static final int FRAME_SAMPLES = SAMPLE_RATE / 50;
    private static final String ENCODER_CLASS = "io.github.jaredmdobson.concentus.OpusEncoder";
    private static final String APPLICATION_CLASS = "io.github.jaredmdobson.concentus.OpusApplication";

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
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static byte[] encode(short[] pcm) {
        try {
            Class<?> type = Class.forName(ENCODER_CLASS);
            Class<? extends Enum> application = (Class<? extends Enum>) Class.forName(APPLICATION_CLASS);
            Object encoder = type.getConstructor(int.class, int.class, application)
                    .newInstance(SAMPLE_RATE, 1, Enum.valueOf(application, "OPUS_APPLICATION_AUDIO"));
            type.getMethod("setBitrate", int.class).invoke(encoder, 32000);
            Method encode = type.getMethod("encode", short[].class, int.class, int.class, byte[].class, int.class, int.class);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] packet = new byte[1275];
            for (int at = 0; at < pcm.length; at += FRAME_SAMPLES) {
                short[] frame = new short[FRAME_SAMPLES];
                System.arraycopy(pcm, at, frame, 0, Math.min(FRAME_SAMPLES, pcm.length - at));
                int length = (Integer) encode.invoke(encoder, frame, 0, FRAME_SAMPLES, packet, 0, packet.length);
                out.write((length >> 8) & 0xFF);
                out.write(length & 0xFF);
                out.write(packet, 0, length);
            }
            return out.toByteArray();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new IllegalStateException("no Opus encoder (" + ENCODER_CLASS + ") on the class path", e);
        }
    }
}
