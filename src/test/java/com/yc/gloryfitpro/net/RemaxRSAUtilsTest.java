/*
 * Checks RemaxRSAUtils and MD5Sig against a PKCS#8 private key read from a PEM file, using the
 * standard RSA/ECB/PKCS1Padding cipher. The block sizes fit a 1024-bit key: 128 bytes of
 * ciphertext per block, and 117 bytes of plaintext, which is 128 minus the 11 bytes of PKCS#1
 * padding. Both tests use texts longer than one block, so splitting and rejoining are exercised in
 * each direction.
 */
package com.yc.gloryfitpro.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.RemaxRSAUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The app's RSA against the private key of the cloud stand-in (stubs/cloud/private_key.pem):
 * a signed request decrypts to the signed text, and a reply's ret encrypted with the private key
 * decrypts with the app's public key, also across blocks of multi-byte UTF-8.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RemaxRSAUtilsTest {

    @Test
    public void signedRequestDecryptsWithPrivateKey() throws Exception {
        // Multi-byte characters make the plaintext run past two 117-byte blocks, as checked at the
        // end.
        String nick = "张三的手表·测试账号昵称，足够长以跨越多个加密块：一二三四五六七八九十一二三四五六七八九十";
        UpdateUserInfoRequest r = new UpdateUserInfoRequest();
        r.setAppid("localhost");
        r.setOpenid("0123456789abcdef0123456789abcdef01234567");
        r.setAccess_token("secret-password");
        r.setNick(nick);
        r.setSex("1");
        String content = r.toString();

        // The body is Base64 text, read with the MIME decoder, which skips any line breaks, and
        // then decrypted 128 bytes at a time.
        String body = MD5Sig.encryptionContent(content);
        assertNotNull(body);
        String plain = new String(rsa(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(body), 128), StandardCharsets.UTF_8);

        // The signature is the MD5 hex of the fields as name=value pairs in alphabetical order of
        // name, joined by &.
        String sig = md5Hex("access_token=secret-password&appid=localhost&nick=" + nick
                + "&openid=0123456789abcdef0123456789abcdef01234567&sex=1");
        // The expected plaintext is the request JSON with a sig field added last: content without
        // its outer braces, then ,"sig":"…" inside new braces.
        String expected = "{" + content.substring(1, content.length() - 1) + ",\"sig\":\"" + sig + "\"}";
        assertEquals(expected, plain);
        assertTrue(plain.getBytes(StandardCharsets.UTF_8).length > 2 * 117);
    }

    @Test
    public void replyRetEncryptedWithPrivateKeyDecryptsWithPublicKey() throws Exception {
        StringBuilder sb = new StringBuilder("{\"id\":\"42\",\"userkey\":\"");
        for (int i = 0; i < 40; i++) {
            // Each repeat mixes characters of two, three and four UTF-8 bytes, so 117-byte block
            // edges fall inside characters; decryption must join all blocks before decoding to
            // text.
            sb.append("密钥é€𝄞").append(i);
        }
        String text = sb.append("\"}").toString();
        // More than three blocks, so at least four.
        assertTrue(text.getBytes(StandardCharsets.UTF_8).length > 3 * 117);

        String ret = Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8), 117));
        assertEquals(text, RemaxRSAUtils.decryptByPublicKeyForSplit(ret));
        // A reply of one short block decrypts too.
        assertEquals("{\"flag\":1}", RemaxRSAUtils.decryptByPublicKeyForSplit(
                Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, "{\"flag\":1}".getBytes(StandardCharsets.UTF_8), 117))));
    }

    /**
     * Runs the private key over data in blocks, as the cloud stand-in does.
     */
    private static byte[] rsa(int mode, byte[] data, int block) throws Exception {
        // One cipher serves every block, as doFinal leaves it ready for the next one.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, privateKey());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += block) {
            // The last block takes what remains; 300 bytes in 117-byte blocks go as 117, 117 and
            // 66.
            out.write(cipher.doFinal(data, off, Math.min(block, data.length - off)));
        }
        return out.toByteArray();
    }

    private static PrivateKey privateKey() throws Exception {
        // The path is tried relative to the working directory first, then under the basedir system
        // property.
        File pem = new File("stubs/cloud/private_key.pem");
        if (!pem.exists()) {
            pem = new File(System.getProperty("basedir", "."), "stubs/cloud/private_key.pem");
        }
        String b64 = new String(Files.readAllBytes(pem.toPath()), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b64)));
    }

    private static String md5Hex(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as unsigned; %032x pads with leading zeros to
        // 32 hex digits.
        return String.format("%032x", new BigInteger(1, d));
    }
}
