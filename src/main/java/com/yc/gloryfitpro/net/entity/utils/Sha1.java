package com.yc.gloryfitpro.net.entity.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1 {
    /**
     * SHA-1 of the UTF-8 bytes of the text as 40 lowercase hex digits; "" when the text is null or
     * the digest is not available.
     */
    public static String shaEncrypt(String strSrc) {
        if (strSrc == null) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(strSrc.getBytes(StandardCharsets.UTF_8));
            StringBuilder buf = new StringBuilder();
            for (byte b : digest) {
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    buf.append('0');
                }
                buf.append(hex);
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
