package com.quanelin.myframe.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption of the config documents.
 */
public class RSAUtil {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The private key from its base64 PKCS#8 form.
     */
    public static PrivateKey getPrivateKey(String base64Key) throws Exception {
        byte[] encoded = Base64.decode(base64Key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }

    /**
     * Decrypts base64 text made of RSA/ECB/PKCS1Padding blocks laid end to end (one block per key
     * length: 256 bytes for a 2048-bit key) and returns the joined plaintext as UTF-8.
     */
    public static String decryptNew(String base64Data, PrivateKey privateKey) throws Exception {
        byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
        int blockSize = (((RSAPrivateKey) privateKey).getModulus().bitLength() + 7) / 8;
        if (data.length == 0 || data.length % blockSize != 0) {
            throw new IllegalArgumentException("not a whole number of " + blockSize + "-byte blocks: " + data.length);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            out.write(cipher.doFinal(data, offset, blockSize));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
