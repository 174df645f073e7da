/* Stand-in for the app's cloud service (not reachable here): its crypto side - RSA with the private half of the app's key pair, the MD5 "sig" check of MD5Sig, password hashes, openids and random codes. */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class CloudCrypto {
    //与 RemaxRSAUtils 相同: RSA 1024, PKCS1, 117 字节明文块 / 128 字节密文块
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";
    private static final int PLAIN_BLOCK = 117;
    private static final int CIPHER_BLOCK = 128;
    /** Must equal the salt of RemaxLoginUtil.getOpenId (the app hashes e-mail + salt itself). */
    static final String OPENID_SALT = "YOUR_OPENID_SALT";
    /** System property naming the PEM file; else stubs/cloud/private_key.pem is looked for. */
    static final String KEY_PROPERTY = "gloryfitpro.cloud.key";

    private static final SecureRandom RANDOM = new SecureRandom();
    private final PrivateKey privateKey;

    CloudCrypto(File pem) throws Exception {
        String text = new String(Files.readAllBytes(pem.toPath()), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(text)));
    }

    /** The key file: the system property, else stubs/cloud/private_key.pem above the working folder or above the classes. */
    static File findKeyFile() throws IOException {
        String named = System.getProperty(KEY_PROPERTY);
        if (named != null && !named.isEmpty()) {
            return new File(named);
        }
        String relative = "stubs" + File.separator + "cloud" + File.separator + "private_key.pem";
        File[] starts = {new File("").getAbsoluteFile(), null};
        try {
            starts[1] = new File(CloudCrypto.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException | RuntimeException ignored) {
        }
        for (File start : starts) {
            for (File d = start; d != null; d = d.getParentFile()) {
                if (new File(d, relative).isFile()) {
                    return new File(d, relative);
                }
            }
        }
        throw new IOException("private key not found: no " + relative + " here or above, and no -D" + KEY_PROPERTY + "=<file>");
    }

    /** Decrypts the Base64 "content" the app encrypted with the public key; null when it cannot. */
    String decrypt(String base64) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64.trim());
            if (data.length == 0 || data.length % CIPHER_BLOCK != 0) {
                return null;
            }
            return new String(run(Cipher.DECRYPT_MODE, data, CIPHER_BLOCK), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts a reply's "ret" with the private key, as RemaxRSAUtils.decryptByPublicKeyForSplit reads it. */
    String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), PLAIN_BLOCK));
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }

    private byte[] run(int mode, byte[] data, int block) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(mode, privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }

    /**
     * The sig MD5Sig.encryptionContent adds: MD5 of "k=v&k=v" over every field but sig, keys sorted,
     * each value as org.json's JSONObject.getString gives it on the phone.
     */
    static String sigOf(JsonObject request) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (!"sig".equals(e.getKey())) {
                sorted.put(e.getKey(), jsonGetString(e.getValue()));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.toString());
    }

    /** JSONObject.getString of Android's org.json: strings as they are, numbers by String.valueOf, objects as compact JSON. */
    private static String jsonGetString(JsonElement v) {
        if (v.isJsonNull()) {
            return "null";
        }
        if (v.isJsonPrimitive()) {
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isString()) {
                return p.getAsString();
            }
            if (p.isBoolean()) {
                return String.valueOf(p.getAsBoolean());
            }
            return String.valueOf(parseNumber(p.getAsString()));
        }
        StringBuilder sb = new StringBuilder();
        writeJson(v, sb);
        return sb.toString();
    }

    //org.json 的 JSONTokener: 无小数点先按 int/long, 否则 double
    private static Object parseNumber(String literal) {
        // Every literal is read as decimal here, whereas Android's JSONTokener reads one starting
        // with 0x as hex and one with a leading 0 as octal.
        if (literal.indexOf('.') == -1) {
            try {
                long l = Long.parseLong(literal);
                return l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE ? (Object) (int) l : (Object) l;
            } catch (NumberFormatException ignored) {
            }
        }
        try {
            return Double.valueOf(literal);
        } catch (NumberFormatException e) {
            return literal;
        }
    }

    //org.json 的 JSONStringer 写法 ("/" 转义, 整数值的 double 写成整数)
    private static void writeJson(JsonElement v, StringBuilder sb) {
        if (v.isJsonNull()) {
            sb.append("null");
        } else if (v.isJsonObject()) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                if (!first) {
                    sb.append(',');
                }
                first = false;
                quote(e.getKey(), sb);
                sb.append(':');
                writeJson(e.getValue(), sb);
            }
            sb.append('}');
        } else if (v.isJsonArray()) {
            sb.append('[');
            JsonArray a = v.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                writeJson(a.get(i), sb);
            }
            sb.append(']');
        } else {
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (p.isString()) {
                quote(p.getAsString(), sb);
            } else if (p.isBoolean()) {
                sb.append(p.getAsBoolean());
            } else {
                Object n = parseNumber(p.getAsString());
                if (n instanceof Double) {
                    double d = (Double) n;
                    if (n.equals(-0d)) {
                        sb.append("-0");
                    } else {
                        sb.append(d == (long) d ? Long.toString((long) d) : n.toString());
                    }
                } else {
                    sb.append(n);
                }
            }
        }
    }

    private static void quote(String s, StringBuilder sb) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                case '/':
                    sb.append('\\').append(c);
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                default:
                    if (c <= 0x1F) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }

    static String md5(String text) {
        return hex("MD5", text);
    }

    static String sha1(String text) {
        return hex("SHA-1", text);
    }

    private static String hex(String algorithm, String text) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The openid the app derives for an e-mail (login type 6) or region + phone (type 4). */
    static String openId(String account) {
        return sha1(account + OPENID_SALT);
    }

    /** PBKDF2 hash of a password with its own salt, as "salt:hash" in hex. */
    static String hashPassword(String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        return toHex(salt) + ":" + toHex(pbkdf2(password, salt));
    }

    static boolean checkPassword(String password, String stored) {
        if (password == null || stored == null || stored.indexOf(':') < 0) {
            return false;
        }
        String[] parts = stored.split(":", 2);
        return MessageDigest.isEqual(fromHex(parts[1]), pbkdf2(password, fromHex(parts[0])));
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Random lowercase hex of the given number of bytes (tokens, keys). */
    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return toHex(b);
    }

    /** A six-digit one-time code. */
    static String randomCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
