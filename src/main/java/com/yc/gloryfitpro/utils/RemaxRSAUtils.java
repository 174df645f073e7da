package com.yc.gloryfitpro.utils;

import android.util.Base64;

import com.yc.gloryfitpro.log.UteLog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for the cloud: requests are encrypted with the cloud's public key, and the "ret" of a reply
 * (encrypted by the cloud with its private key) is decrypted with the same public key.
 * The text is handled as UTF-8 bytes and cut into blocks that fit one RSA operation
 * (RSA/ECB/PKCS1Padding: key size / 8 - 11 bytes of plain text, key size / 8 bytes of cipher text);
 * the cipher blocks are joined and Base64-encoded.
 */
public class RemaxRSAUtils {
    private static final String TAG = "RemaxRSAUtils";
    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    //1024位密钥
    private static final int KEY_SIZE = 1024;
    //一次加密的最大明文字节数
    private static final int MAX_ENCRYPT_BLOCK = KEY_SIZE / 8 - 11;
    //一次解密的密文字节数
    private static final int MAX_DECRYPT_BLOCK = KEY_SIZE / 8;

    /**
     * Public half (X.509, Base64) of the key pair of the cloud stand-in; the private half is in
     * stubs/cloud/private_key.pem.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDdJskKXNTkZ9eNap8nfY66fmVB"
            + "wXHgycDxTvupFiqbutNJefsNkokjFvltco7Z/uqEgByfa/q09MbNsZGW8bzFGenB"
            + "P8Iw8lVnI34DYadD86nvGLBMrFdTnNKdwrikBXyduiwUxdguzSiHbgtEYvyc1oIO"
            + "sP6BI1dRXOgUlqTzuwIDAQAB";

    private static PublicKey publicKey;

    private static synchronized PublicKey getPublicKey() throws Exception {
        if (publicKey == null) {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            publicKey = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
        }
        return publicKey;
    }

    /**
     * Encrypts text with the public key. The text is turned into UTF-8 bytes first and the bytes
     * are split, so a multi-byte character that crosses a block boundary is rebuilt intact on
     * the other side. Returns the Base64 text (no line breaks), or null when encryption fails.
     */
    public static String encryptByPublicKeyForSplitForChinese(String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] encrypted = doFinalForSplit(Cipher.ENCRYPT_MODE, getPublicKey(),
                    data.getBytes(StandardCharsets.UTF_8), MAX_ENCRYPT_BLOCK);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            UteLog.e(TAG, "encryptByPublicKeyForSplitForChinese failed: " + e);
            return null;
        }
    }

    /**
     * Decrypts Base64 text that was encrypted with the private key (the cloud's "ret") and
     * returns it as UTF-8 text, or null when it cannot be decrypted.
     */
    public static String decryptByPublicKeyForSplit(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        try {
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            byte[] decrypted = doFinalForSplit(Cipher.DECRYPT_MODE, getPublicKey(), encrypted, MAX_DECRYPT_BLOCK);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            UteLog.e(TAG, "decryptByPublicKeyForSplit failed: " + e);
            return null;
        }
    }

    /**
     * Runs the cipher over data in blocks of at most blockSize bytes and joins the results.
     */
    private static byte[] doFinalForSplit(int mode, Key key, byte[] data, int blockSize) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        while (offset < data.length) {
            int length = Math.min(blockSize, data.length - offset);
            out.write(cipher.doFinal(data, offset, length));
            offset += length;
        }
        return out.toByteArray();
    }
}
