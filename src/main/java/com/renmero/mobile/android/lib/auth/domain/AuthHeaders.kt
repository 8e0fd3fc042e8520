/*
 * Turns an AccessToken into a header value: a null token gives an empty string, and any other
 * token is URL-encoded as UTF-8 and prefixed with "token:".
 */
package com.renmero.mobile.android.lib.auth.domain

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

abstract class AuthHeaders : HeaderProvider {

    companion object {

        @Suppress("NestedBlockDepth")
        fun toHeaderValue(accessToken: AccessToken): String {
            return formatToken(accessToken.token)
        }

        private fun formatToken(token: String?): String {
            if (token == null) return ""
            // For example, "a b" becomes "token:a+b".
            return "token:${encodeToken(token)}"
        }

        private fun encodeToken(encodeMe: String): String {
            return try {
                URLEncoder.encode(encodeMe, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // If UTF-8 is reported unsupported, the raw token is used unencoded.
                encodeMe
            }
        }
    }
}
