/*
 * Checks that a string was signed with the private half of an RSA key. verifyWithKey rejects empty
 * inputs, parsePublicKey turns the key text into a PublicKey, and verifySignature runs the check.
 * A caller that already holds a parsed key can call verifySignature directly and skip re-parsing.
 */
package app.ads;

import android.text.TextUtils;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

// Verifies Base64-encoded SHA1withRSA signatures against a Base64-encoded public key.

public class RsaSignatureVerifier {

    /** Convert Base64-encoded DER public key into a PublicKey. */
    public static PublicKey parsePublicKey(String publicKeyBase64) {
        try {
            // Android's Base64.decode throws IllegalArgumentException on malformed text; it is not
            // caught here, so it reaches the caller just as a bad key spec does below.
            byte[] decoded = Base64.decode(publicKeyBase64, Base64.DEFAULT);
            KeyFactory kf = KeyFactory.getInstance("RSA");
            return kf.generatePublic(new X509EncodedKeySpec(decoded));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean verifySignature(PublicKey publicKey,
                                          String data,
                                          String signatureBase64) {
        byte[] signature;
        try {
            // A signature that is not valid Base64 counts as a failed check rather than an error.
            signature = Base64.decode(signatureBase64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(publicKey);
            // getBytes uses the platform default charset, so the signer must have signed the same
            // byte encoding of the text.
            sig.update(data.getBytes());
            return sig.verify(signature);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    public static boolean verifyWithKey(String publicKeyBase64, String data, String signatureBase64) {
        // TextUtils.isEmpty treats null as empty, so a null argument also returns false.
        if (       TextUtils.isEmpty(data)
                || TextUtils.isEmpty(publicKeyBase64)
                || TextUtils.isEmpty(signatureBase64)) {
            return false;
        }

        // A key that cannot be decoded or parsed throws here instead of returning false, unlike a
        // bad signature.
        PublicKey publicKey = parsePublicKey(publicKeyBase64);
        return verifySignature(publicKey, data, signatureBase64);
    }

}
