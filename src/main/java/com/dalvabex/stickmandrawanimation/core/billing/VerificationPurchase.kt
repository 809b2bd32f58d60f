/*
 * Checks that signed purchase data matches its signature. verifyPurchase rejects blank input, then
 * decodes the Base64 X.509 RSA public key and checks the Base64 signature over the data with the
 * caller's signature algorithm. An unusable key or signature gives false. A missing algorithm
 * provider becomes a RuntimeException, and a malformed key spec becomes an IllegalStateException.
 */
package com.dalvabex.stickmandrawanimation.core.billing

import android.util.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase's originalJson against its signature with the app's public key.
 */
object VerificationPurchase {
    private const val RSA_ALGORITHM = "RSA"

    /**
     * algorithm goes straight to Signature.getInstance; an unknown name throws from verify instead
     * of returning false.
     */
    fun verifyPurchase(signedData: String, signature: String?, base64PublicKey: String, algorithm: String): Boolean {
        // Empty data or a null or empty signature is rejected before the key is parsed.
        return if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isNullOrEmpty()) {
            // An empty public key also ends here, so KeyFactory never receives empty key bytes.
            false
        } else {
            verify(generatePublicKey(base64PublicKey), signedData, signature, algorithm)
        }
    }

    private fun generatePublicKey(base64PublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT)
            // X509EncodedKeySpec expects the decoded bytes to be a DER SubjectPublicKeyInfo, the
            // usual public key export form.
            return KeyFactory.getInstance(RSA_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IllegalStateException("Invalid key specification: $e")
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String, algorithm: String): Boolean {
        return try {
            val sig = Signature.getInstance(algorithm)
            sig.initVerify(publicKey)
            // The signature covers the exact UTF-8 bytes of originalJson.
            sig.update(signedData.toByteArray(Charsets.UTF_8))
            // Base64.decode throws IllegalArgumentException on malformed signature text, which the
            // last catch turns into false.
            sig.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            false
        } catch (e: SignatureException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
