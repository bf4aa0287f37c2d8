/*
 * Verifies a purchase by decoding the Base64 key and signature and checking the signature over the
 * UTF-8 bytes of the data. The key is decoded through a private helper that turns its failures
 * into IOException.
 */
package app.resources;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** Checks a store purchase: the RSA signature (SHA1withRSA) of its data against the app's public key. */
public class SignatureVerifier {

    /**
     * True only when signature is a valid SHA1withRSA signature of signedData (UTF-8) under
     * base64PublicKey (Base64 X.509). Empty input or a bad signature gives false; a key that is
     * not a valid RSA key throws IOException.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        // The key is decoded before the signature, so a bad key throws even when the signature
        // text is malformed.
        PublicKey key = generatePublicKey(base64PublicKey);
        byte[] signatureBytes;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is treated as a failed
            // check.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }
        try {
            // Algorithm, key and signature errors are all GeneralSecurityException and end in
            // false rather than an exception.
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(signatureBytes);
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            // InvalidKeySpecException is itself a GeneralSecurityException, so it is caught first
            // to get its own message; any other security error is wrapped as it is.
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (IllegalArgumentException | InvalidKeySpecException e) {
            throw new IOException("Invalid public key", e);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
