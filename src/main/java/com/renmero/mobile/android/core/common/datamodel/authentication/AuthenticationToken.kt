package com.renmero.mobile.android.core.common.datamodel.authentication

/** The stored access token as the Authorization header sends it ("token:" and the token), as the authenticators do. */
class AuthenticationToken(private val token: String?) {
    override fun toString(): String = TOKEN_PREFIX + token.orEmpty()

    private companion object {
        const val TOKEN_PREFIX = "token:"
    }
}
