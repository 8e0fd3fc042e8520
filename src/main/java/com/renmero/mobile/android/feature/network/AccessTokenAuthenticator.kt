/*
 * Answers OkHttp authentication challenges by retrying the failed request with a new Authorization
 * header of the form "token:<value>". When the failed request carried the stored refresh token, a
 * refresh runs under a lock on this instance, and the retry uses the access token it returns.
 * Otherwise the retry uses the stored refresh token. A refresh error that ErrorPredicates marks
 * ignorable clears and refreshes the session through AuthManager, while other errors keep it; both
 * return null, so OkHttp stops retrying.
 */
package com.renmero.mobile.android.feature.network

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.webservices.rest.errorhandler.ErrorPredicates
import com.renmero.mobile.android.lib.auth.AuthManager
import com.renmero.mobile.android.lib.auth.domain.usecase.LogoutUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/** Handles 401 responses by refreshing the access token transparently. */
class AccessTokenAuthenticator(
    private val preferences: AuthPreferences,
    private val tokenRefreshUseCase: LogoutUseCase,
    private val sessionManager: AuthManager,
) : TokenAuthenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (!preferences.isLoggedIn()) return null
        synchronized(this) {
            // runBlocking holds the OkHttp thread until the suspend refresh finishes, and the lock
            // keeps two challenges from refreshing at the same time.
            if (isSameToken(response)) return runBlocking { refreshToken(response.request) }
        }
        return withAuthHeader(response.request, preferences.getRefreshToken())
    }

    private fun isSameToken(response: Response): Boolean {
        return response.request.header("Authorization") == "token:" + preferences.getRefreshToken()
    }

    /**
     * A null token yields null, so the caller gives up instead of sending a header without a
     * value.
     */
    private fun withAuthHeader(request: Request, token: String?): Request? {
        return token?.let {
            request.newBuilder()
                .header("Authorization", "token:" + token)
                .build()
        }
    }

    private suspend fun refreshToken(request: Request): Request? {
        val result = tokenRefreshUseCase.execute()
        if (result.isSuccess) {
            return withAuthHeader(request, result.getOrThrow().accessToken)
        }

        result.exceptionOrNull()?.let { error ->
            if (ErrorPredicates.isIgnorableError(error)) {
                Timber.e(
                    error,
                    "AccessTokenAuthenticator: token refresh rejected, logging out user",
                )
                sessionManager.clearSession()
                sessionManager.refreshSession()
            } else {
                Timber.w(
                    error,
                    "AccessTokenAuthenticator: token refresh failed transiently, keeping session",
                )
            }
        }
        return null
    }
}
