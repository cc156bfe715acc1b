// Stand-in for com.fanwe.library.utils.AESUtil (fanwe library, not served by any registry).
// Protocol (shared with the stand-in server, which encrypts the stream URLs this way):
// AES/ECB/PKCS5Padding with the UTF-8 bytes of the 16-character key; the cipher text travels as
// standard base64; the plain text is UTF-8.
package com.fanwe.library.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    /** Decrypts base64 content with key; null when the content or key does not fit. */
    public static String decrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.i("AESUtil", "decrypt failed: " + e);
            return null;
        }
    }
}
