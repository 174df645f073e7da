/*
 * Builds signed request bodies by flattening a JSON object's fields into a key-sorted map, joining
 * them as key=value pairs separated by &, and hashing the result with md5. encryptionContent
 * appends the digest as a "sig" field to the original JSON text and passes the whole text to
 * RemaxRSAUtils. md5EncodeContent adds a fixed suffix before hashing and rebuilds the JSON from
 * the sorted map.
 */
package com.yc.gloryfitpro.net.entity.utils;

import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class MD5Sig {
    //md5加密
    public static String md5(String plainText) {
        // Returned unchanged if the MD5 algorithm is unavailable, so callers then get an empty
        // string.
        String re_md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes(StandardCharsets.UTF_8));
            byte b[] = md.digest();
            int i;
            StringBuilder buf = new StringBuilder();
            for (byte value : b) {
                i = (int) value;
                // Java bytes are signed, so adding 256 maps -128..-1 to 128..255 before hex
                // conversion, e.g. -1 becomes 255, "ff".
                if (i < 0) i += 256;
                // Single-digit values get a leading zero, e.g. 10 becomes "0a", keeping every byte
                // at two characters.
                if (Integer.toHexString(i).length() == 1) {
                    buf.append("0").append(Integer.toHexString(i));
                } else {
                    buf.append(Integer.toHexString(i));
                }
            }
            re_md5 = buf.toString();//32位的加密
            return re_md5;
        } catch (NoSuchAlgorithmException e) {
            return re_md5;
        }
    }

    public static String encryptionContent(String contentString) {
        UteLog.i("encryptionContent");
        // TreeMap orders keys by natural string order, so the signature does not depend on the
        // order of keys in the JSON.
        SortedMap<String, String> paramMap = new TreeMap<>();
        StringBuilder sb = new StringBuilder();
        // A parse or getString failure stops collection, and keys already read stay in the map.
        try {
            JSONObject contentObject = new JSONObject(contentString);
            Iterator<String> contentIt = contentObject.keys();
            while (contentIt.hasNext()) {
                String key = contentIt.next();
                paramMap.put(key, contentObject.getString(key));
            }
        } catch (Exception ignored) {

        }

        for (Map.Entry<String, String> map : paramMap.entrySet()) {
            String key = map.getKey();
            String value = map.getValue();
            sb.append(key).append("=").append(value).append("&");
        }
        // Strips the outer braces of the original text so the sig field can be appended inside,
        // e.g. {"b":"2","a":"1"} becomes {"b":"2","a":"1","sig":"<md5 of a=1&b=2>"}.
        StringBuilder contentEx = new StringBuilder(contentString.substring(1, contentString.length() - 1));
        // Drops the trailing & left by the loop.
        String subString = sb.substring(0, sb.toString().length() - 1);
        String md5 = md5(subString);
        contentString = "{" + contentEx + ",\"sig\":\"" + md5 + "\"}";

        return RemaxRSAUtils.encryptByPublicKeyForSplitForChinese(contentString);
    }

    public static String md5EncodeContent(String contentString) {
        SortedMap<String, String> paramMap = new TreeMap<>();
        StringBuilder sb = new StringBuilder();
        StringBuilder tempStr = new StringBuilder();
        try {
            JSONObject contentObject = new JSONObject(contentString);
            Iterator<String> contentIt = contentObject.keys();
            while (contentIt.hasNext()) {
                String key = contentIt.next();
                paramMap.put(key, contentObject.getString(key));
            }
        } catch (Exception ignored) {

        }

        for (Map.Entry<String, String> map : paramMap.entrySet()) {
            String key = map.getKey();
            String value = map.getValue();
            sb.append(key).append("=").append(value).append("&");

            // Rebuilds each pair as a quoted string field in sorted order, each ending with a
            // comma that the sig field then follows.
            tempStr.append("\"")
                    .append(key)
                    .append("\":\"")
                    .append(value)
                    .append("\",");
        }
        // The fixed suffix is appended after the trailing & is dropped, so {"b":"2","a":"1"} is
        // hashed as a=1&b=2glyc.
        String subString = sb.substring(0, sb.toString().length() - 1) + "glyc";
        String md5 = md5(subString);
        contentString = "{" + tempStr + "\"sig\":\"" + md5 + "\"}";
        return contentString;
    }
}
