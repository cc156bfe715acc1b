/*
 * Part of the stand-in for the app's server: the config documents that CheckActivity.retrieveUrl reads.
 * A 2048-bit RSA key pair is made at start; a document is base64 of the JSON encrypted with the public key
 * (RSA/ECB/PKCS1Padding, 245-byte plaintext chunks, 256-byte blocks concatenated); the private key is
 * handed to the app as base64 PKCS#8 (setting app.privateKey).
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

final class ConfigDocs {

    private final KeyPair keys;

    ConfigDocs() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String privateKeyBase64() {
        return Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded());
    }

    String encrypt(String json) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPublic());
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < plain.length; i += 245) {
            out.writeBytes(cipher.doFinal(plain, i, Math.min(245, plain.length - i)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
