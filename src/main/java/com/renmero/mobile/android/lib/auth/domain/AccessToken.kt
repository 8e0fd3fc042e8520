/*
 * Holds a token that may be null; toString gives its auth header value.
 */
package com.renmero.mobile.android.lib.auth.domain

data class AccessToken(val token: String?) {

    override fun toString(): String {
        return AuthHeaders.toHeaderValue(this)
    }
}
