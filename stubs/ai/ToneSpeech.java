/* Stand-in for the app's AI service (not reachable here): the "speech" its speech-to-text understands, tones standing for letters. */
package ai;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in cannot recognise human speech. What it transcribes is tone speech: every character
 * of {@link #ALPHABET} is a {@value #TONE_MS} ms sine at {@code BASE_HZ + STEP_HZ * index}, the
 * characters separated by {@value #GAP_MS} ms of silence. {@link #encode} makes such audio (the
 * simulated watch and the tests speak with it); {@link #decode} reads it back: it cuts the audio at
 * silences and names each piece by the alphabet frequency with the most energy (Goertzel filter).
 * Audio without such tones decodes to "".
 */
public final class ToneSpeech {
    public static final String ALPHABET = " abcdefghijklmnopqrstuvwxyz0123456789.,?!'+-*/=:()";
    public static final int BASE_HZ = 400;
    public static final int STEP_HZ = 40;
    public static final int TONE_MS = 100;
    public static final int GAP_MS = 60;
    /** Samples per analysis window: 10 ms at 16 kHz. */
    private static final int WINDOW_MS = 10;
    /** A window quieter than this (RMS of 16-bit samples) is silence. */
    private static final double SILENCE_RMS = 1500;

    private ToneSpeech() {
    }

    /** Tone speech for the text (lower-cased; characters outside the alphabet are left out). */
    public static short[] encode(String text, int sampleRate) {
        String clean = text.toLowerCase(Locale.US);
        int tone = sampleRate * TONE_MS / 1000;
        int gap = sampleRate * GAP_MS / 1000;
        List<Integer> symbols = new ArrayList<>();
        for (char c : clean.toCharArray()) {
            int index = ALPHABET.indexOf(c);
            if (index >= 0) {
                symbols.add(index);
            }
        }
        short[] pcm = new short[gap + symbols.size() * (tone + gap)];
        int at = gap;
        int fade = sampleRate * 5 / 1000;
        for (int index : symbols) {
            double hz = frequency(index);
            for (int i = 0; i < tone; i++) {
                double envelope = Math.min(1.0, Math.min(i, tone - 1 - i) / (double) fade);
                pcm[at + i] = (short) Math.round(Math.sin(2 * Math.PI * hz * i / sampleRate) * 16000 * envelope);
            }
            at += tone + gap;
        }
        return pcm;
    }

    /** The text spoken in tone speech, or "" when the audio holds none. */
    public static String decode(short[] pcm, int sampleRate) {
        int window = Math.max(1, sampleRate * WINDOW_MS / 1000);
        int windows = pcm.length / window;
        StringBuilder text = new StringBuilder();
        int start = -1;
        for (int w = 0; w <= windows; w++) {
            boolean voiced = w < windows && rms(pcm, w * window, window) >= SILENCE_RMS;
            if (voiced && start < 0) {
                start = w;
            } else if (!voiced && start >= 0) {
                int length = w - start;
                // Pieces shorter than 40 ms are clicks, not characters.
                if (length >= 4) {
                    // The middle of the piece, away from its rising and falling edges.
                    int from = (start + 1) * window;
                    int to = (w - 1) * window;
                    text.append(ALPHABET.charAt(strongest(pcm, from, to - from, sampleRate)));
                }
                start = -1;
            }
        }
        return text.toString().trim();
    }

    public static double frequency(int index) {
        return BASE_HZ + STEP_HZ * index;
    }

    private static double rms(short[] pcm, int from, int length) {
        double sum = 0;
        for (int i = from; i < from + length; i++) {
            sum += (double) pcm[i] * pcm[i];
        }
        return Math.sqrt(sum / length);
    }

    /** The alphabet index whose frequency has the most energy in pcm[from, from+length). */
    private static int strongest(short[] pcm, int from, int length, int sampleRate) {
        int best = 0;
        double bestPower = -1;
        for (int index = 0; index < ALPHABET.length(); index++) {
            double coefficient = 2 * Math.cos(2 * Math.PI * frequency(index) / sampleRate);
            double s1 = 0;
            double s2 = 0;
            for (int i = from; i < from + length; i++) {
                double s = pcm[i] + coefficient * s1 - s2;
                s2 = s1;
                s1 = s;
            }
            double power = s1 * s1 + s2 * s2 - coefficient * s1 * s2;
            if (power > bestPower) {
                bestPower = power;
                best = index;
            }
        }
        return best;
    }
}
