/*
 * Decrypts an AES token whose key is the MD5 digest of the first three dot-separated parts of a
 * key string; the token is decoded before decryption, and the decrypted text is decoded again to
 * give the result.
 */
package com.renmero.mobile.android.lib.webservices.utils

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal class TokenDecryptor(
    private val encoder: (String) -> ByteArray,
    private val decoder: (String) -> ByteArray
) {

    private val algorithm = "AES"

    fun decrypt(encryptedToken: String, encryptionKey: String): String {
        // A key with fewer than three parts gives an empty result before the token is even
        // checked.
        val keySpec = deriveKey(encryptionKey)?.let { SecretKeySpec(it, algorithm) } ?: return ""
        if (encryptedToken.isEmpty()) return ""

        val encodedBytes = Cipher.getInstance(algorithm).apply { init(Cipher.DECRYPT_MODE, keySpec) }
            .doFinal(decoder(encryptedToken))

        return String(decoder(String(encodedBytes)))
    }

    fun deriveKey(hexToken: String): ByteArray? {
        val subSequence = hexToken.split(".")
        if (subSequence.isNullOrEmpty() || subSequence.size < 3) return null
        var sequence = ""
        // Example: "a.b.c.d" joins to "abc", and its 16-byte digest becomes the key.
        subSequence.forEachIndexed { index, string ->
            if (index < 3) {
                sequence += string
            }
        }
        return MessageDigest.getInstance("MD5").digest(sequence.toByteArray())
    }
}
