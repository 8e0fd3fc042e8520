package co.lorbemex.android.common.util

import android.util.Base64

object JwtUtil {
    /**
     * True when the token has the three dot-separated parts of a JWT and its payload part decodes
     * as base64url; the signature is not checked here.
     */
    @JvmStatic
    fun isValid(jwt: String): Boolean {
        val parts = jwt.split(".")
        if (parts.size != 3 || parts[1].isEmpty()) {
            return false
        }
        return try {
            Base64.decode(parts[1], Base64.URL_SAFE).isNotEmpty()
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
