/* Stand-in for the app's AI service (not reachable here): the pictures it makes, drawn from the prompt's words. */
package ai;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Draws a PNG for a prompt: a two-colour gradient of the style, a ring, and the prompt's words in
 * capitals (a 5x7 pixel font, scaled to fit, centred line by line). Same prompt and style, same
 * picture. Written without java.awt so that it runs headless anywhere.
 */
public final class PictureMaker {

    /** The styles: key, shown name, top colour, bottom colour, ink colour. */
    public static final String[][] STYLES = {
            {"watercolor", "Watercolor", "A8D8EA", "FCBAD3", "2D3047"},
            {"neon", "Neon", "0B0033", "370617", "39FF14"},
            {"ink", "Ink", "F5F5F0", "C9C9C0", "111111"},
            {"sunset", "Sunset", "FF9E00", "9D0208", "FFFFFF"},
            {"ocean", "Ocean", "0077B6", "03045E", "CAF0F8"},
            {"forest", "Forest", "95D5B2", "1B4332", "FFFFFF"},
            {"pixel", "Pixel", "FFE66D", "FF6B6B", "1A1A2E"},
    };

    private static final Map<Character, String> FONT = new HashMap<>();

    static {
        String[] glyphs = {
                "A01110100011000111111100011000110001", "B11110100011000111110100011000111110",
                "C01110100011000010000100001000101110", "D11110100011000110001100011000111110",
                "E11111100001000011110100001000011111", "F11111100001000011110100001000010000",
                "G01110100011000010111100011000101111", "H10001100011000111111100011000110001",
                "I01110001000010000100001000010001110", "J00111000100001000010000101001001100",
                "K10001100101010011000101001001010001", "L10000100001000010000100001000011111",
                "M10001110111010110101100011000110001", "N10001100011100110101100111000110001",
                "O01110100011000110001100011000101110", "P11110100011000111110100001000010000",
                "Q01110100011000110001101011001001101", "R11110100011000111110101001001010001",
                "S01111100001000001110000010000111110", "T11111001000010000100001000010000100",
                "U10001100011000110001100011000101110", "V10001100011000110001100010101000100",
                "W10001100011000110101101011010101010", "X10001100010101000100010101000110001",
                "Y10001100011000101010001000010000100", "Z11111000010001000100010001000011111",
                "001110100011001110101110011000101110", "100100011000010000100001000010001110",
                "201110100010000100010001000100011111", "311111000100010000010000011000101110",
                "400010001100101010010111110001000010", "511111100001111000001000011000101110",
                "600110010001000011110100011000101110", "711111000010001000100010000100001000",
                "801110100011000101110100011000101110", "901110100011000101111000010001001100",
                ".00000000000000000000000000110001100", "?01110100010000100010001000000000100",
                "!00100001000010000100001000000000100", "-00000000000000011111000000000000000",
                ",00000000000000000000011000010001000", "'00100001000100000000000000000000000",
                "+00000001000010011111001000010000000", "=00000000001111100000111110000000000",
                ":00000011000110000000011000110000000", "/00001000010001000100010001000010000",
                "*00000001001010101110101010010000000", "(00010001000100001000010000010000010",
                ")01000001000001000010000100010001000",
        };
        for (String g : glyphs) {
            FONT.put(g.charAt(0), g.substring(1));
        }
    }

    private PictureMaker() {
    }

    public static String[] style(String key) {
        for (String[] s : STYLES) {
            if (s[0].equals(key)) {
                return s;
            }
        }
        return STYLES[0];
    }

    /** The picture of the text in the style, as PNG bytes. */
    public static byte[] draw(String text, String styleKey, int width, int height) {
        String[] style = style(styleKey);
        int[] top = rgb(style[2]);
        int[] bottom = rgb(style[3]);
        int[] ink = rgb(style[4]);
        byte[] pixels = new byte[width * height * 3];
        for (int y = 0; y < height; y++) {
            double t = height > 1 ? y / (double) (height - 1) : 0;
            for (int x = 0; x < width; x++) {
                int p = (y * width + x) * 3;
                for (int c = 0; c < 3; c++) {
                    pixels[p + c] = (byte) Math.round(top[c] + (bottom[c] - top[c]) * t);
                }
            }
        }
        ring(pixels, width, height, ink);
        List<String> lines = wrap(text.toUpperCase(Locale.ROOT), 12);
        int longest = 1;
        for (String line : lines) {
            longest = Math.max(longest, line.length());
        }
        // Each character takes 6 columns and each line 9 rows of font pixels; the text fills at most
        // 60% of the smaller side.
        int side = Math.min(width, height);
        int scale = Math.max(1, Math.min(side * 6 / 10 / (longest * 6), side * 6 / 10 / Math.max(1, lines.size() * 9)));
        int y0 = (height - lines.size() * 9 * scale) / 2;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            int x0 = (width - line.length() * 6 * scale) / 2;
            for (int k = 0; k < line.length(); k++) {
                glyph(pixels, width, height, line.charAt(k), x0 + k * 6 * scale, y0 + i * 9 * scale, scale, ink);
            }
        }
        return png(pixels, width, height);
    }

    /** Words put on lines of at most max characters (a longer word is cut). */
    static List<String> wrap(String text, int max) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            while (word.length() > max) {
                if (line.length() > 0) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                lines.add(word.substring(0, max));
                word = word.substring(max);
            }
            if (line.length() > 0 && line.length() + 1 + word.length() > max) {
                lines.add(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
        }
        if (line.length() > 0) {
            lines.add(line.toString());
        }
        if (lines.isEmpty()) {
            lines.add("");
        }
        return lines;
    }

    private static void ring(byte[] pixels, int width, int height, int[] ink) {
        double cx = width / 2.0;
        double cy = height / 2.0;
        double r = Math.min(width, height) * 0.45;
        double thickness = Math.max(2, Math.min(width, height) / 80.0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double d = Math.hypot(x - cx, y - cy);
                if (Math.abs(d - r) <= thickness / 2) {
                    put(pixels, width, x, y, ink);
                }
            }
        }
    }

    private static void glyph(byte[] pixels, int width, int height, char c, int x0, int y0, int scale, int[] ink) {
        String bits = FONT.get(c);
        if (bits == null) {
            if (c == ' ') {
                return;
            }
            bits = FONT.get('?');
        }
        for (int row = 0; row < 7; row++) {
            for (int col = 0; col < 5; col++) {
                if (bits.charAt(row * 5 + col) != '1') {
                    continue;
                }
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        int x = x0 + col * scale + dx;
                        int y = y0 + row * scale + dy;
                        if (x >= 0 && y >= 0 && x < width && y < height) {
                            put(pixels, width, x, y, ink);
                        }
                    }
                }
            }
        }
    }

    private static void put(byte[] pixels, int width, int x, int y, int[] color) {
        int p = (y * width + x) * 3;
        pixels[p] = (byte) color[0];
        pixels[p + 1] = (byte) color[1];
        pixels[p + 2] = (byte) color[2];
    }

    private static int[] rgb(String hex) {
        int v = Integer.parseInt(hex, 16);
        return new int[]{(v >> 16) & 0xFF, (v >> 8) & 0xFF, v & 0xFF};
    }

    /** RGB pixels as a PNG (8-bit truecolour, no filtering). */
    static byte[] png(byte[] pixels, int width, int height) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    z.write(pixels, y * width * 3, width * 3);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write((v >>> 24) & 0xFF);
        out.write((v >>> 16) & 0xFF);
        out.write((v >>> 8) & 0xFF);
        out.write(v & 0xFF);
    }
}
