package com.renmero.mobile.android.lib.auth.domain

/**
 * Signs the customer in. Written from its callers; only the members that the built callers use.
 */
interface LoginUseCase {

    /**
     * Completes a login with the authorization code and state that the login deep link carries;
     * a failure holds the reason (IllegalStateException when the login was refused).
     */
    suspend fun login(code: String, state: String): Result<Unit>
}
