package com.renmero.mobile.android.lib.auth.domain

import android.content.Intent
import kotlinx.coroutines.flow.Flow

/**
 * Signs the customer in. Written from its callers and its implementer (OAuthLoginManager): the
 * names are those most callers use, the parameters those the implementer takes.
 */
interface LoginUseCase {

    /** The login state as it changes, starting from the current one. */
    fun observeAuthState(): Flow<AuthState>

    /** The login state when the implementation was created. */
    val currentAuthState: AuthState

    /**
     * Completes a login with the authorization code and state that the login deep link carries;
     * a failure holds the reason (IllegalStateException when the login was refused).
     */
    suspend fun login(code: String, state: String): Result<Unit>

    /**
     * Starts the login flow. onToken receives the login URL to open (when null, the URL is opened
     * by the implementation); onAuthenticated runs once a later [login] with the code succeeds.
     */
    suspend fun login(
        silent: Boolean = false,
        retry: Boolean = false,
        fromCache: Boolean = false,
        onToken: (suspend (code: String) -> Unit)? = null,
        onAuthenticated: (() -> Unit)? = null,
    )

    /** The intent that opens the login page, or null when the flow failed or was not started. */
    suspend fun getLoginIntent(silent: Boolean = false, retry: Boolean = false, fromCache: Boolean = false): Intent?

    /**
     * Waits until the customer is authenticated; fails with AuthLoginException when the login was
     * canceled and with AuthException on an error.
     */
    suspend fun awaitLoginResult(): Result<Unit>

    enum class AuthState {
        Authenticated,
        Unauthenticated,
        Loading,
        Canceled,
        Error,
    }
}
