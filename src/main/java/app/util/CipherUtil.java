package app.util;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the texts stored in the question banks and in rto_driving_school.
 * The stored form is base64(iv):base64(mac):base64(ciphertext): AES/CBC/PKCS5Padding with a random
 * 16-byte iv, and an HmacSHA256 over iv followed by ciphertext. deriveKey makes both keys from the
 * key string: the SHA-512 digest of its UTF-8 bytes, whose first 16 bytes are the AES key and
 * whose last 32 bytes are the HMAC key. Only the JDK is used, so plain-JVM tools can use it too.
 */
public final class CipherUtil {

    private CipherUtil() {
    }

    /** The AES and HMAC keys made from one key string. */
    public static final class Keys {
        private final SecretKeySpec aesKey;
        private final SecretKeySpec macKey;

        private Keys(byte[] digest) {
            aesKey = new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES");
            macKey = new SecretKeySpec(Arrays.copyOfRange(digest, 32, 64), "HmacSHA256");
        }
    }

    /** One encrypted text; toString() gives the stored form. */
    public static final class EncryptedText {
        private final byte[] iv;
        private final byte[] mac;
        private final byte[] cipherText;

        public EncryptedText(String storedForm) {
            String[] parts = storedForm.split(":");
            if (parts.length != 3) {
                throw new IllegalArgumentException("Not iv:mac:ciphertext");
            }
            Base64.Decoder decoder = Base64.getDecoder();
            iv = decoder.decode(parts[0]);
            mac = decoder.decode(parts[1]);
            cipherText = decoder.decode(parts[2]);
        }

        private EncryptedText(byte[] iv, byte[] mac, byte[] cipherText) {
            this.iv = iv;
            this.mac = mac;
            this.cipherText = cipherText;
        }

        @Override
        public String toString() {
            Base64.Encoder encoder = Base64.getEncoder();
            return encoder.encodeToString(iv) + ":" + encoder.encodeToString(mac) + ":" + encoder.encodeToString(cipherText);
        }
    }

    public static Keys deriveKey(String keyString) throws UnsupportedEncodingException, GeneralSecurityException {
        return new Keys(MessageDigest.getInstance("SHA-512").digest(keyString.getBytes("UTF-8")));
    }

    public static EncryptedText encrypt(String plainText, Keys keys) throws UnsupportedEncodingException, GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.aesKey, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes("UTF-8"));
        return new EncryptedText(iv, mac(iv, cipherText, keys), cipherText);
    }

    public static String decrypt(EncryptedText text, Keys keys) throws UnsupportedEncodingException, GeneralSecurityException {
        if (!MessageDigest.isEqual(mac(text.iv, text.cipherText, keys), text.mac)) {
            throw new GeneralSecurityException("MAC does not match");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.aesKey, new IvParameterSpec(text.iv));
        return new String(cipher.doFinal(text.cipherText), "UTF-8");
    }

    private static byte[] mac(byte[] iv, byte[] cipherText, Keys keys) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(keys.macKey);
        mac.update(iv);
        return mac.doFinal(cipherText);
    }
}
