package com.renmero.mobile.android.feature.startup.network

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.webservices.rest.errorhandler.ErrorPredicates
import com.renmero.mobile.android.lib.auth.domain.usecase.LogoutUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * Refreshes the user's token when a request made with it is rejected, and retries the request
 * with the new token. The stored user data is cleared only when the refresh itself is rejected;
 * other refresh failures keep the session.
 */
class AccessTokenAuthenticator(
    private val preferences: AuthPreferences,
    private val refreshTokenUseCase: LogoutUseCase,
) : Authenticator {
    /**
     * Matches when the header equals the prefixed stored value, e.g. stored "abc" against
     * "token:abc".
     */
    private fun Response.hasCurrentToken() = request.header(AUTHORIZATION_HEADER) == "$TOKEN_PREFIX${preferences.getRefreshToken()}"

    /**
     * A null token yields null, meaning no retry.
     */
    private fun Request.withToken(token: String?) = token?.let { newBuilder().header(AUTHORIZATION_HEADER, "$TOKEN_PREFIX$it").build() }

    private suspend fun Request.refreshToken(): Request? {
        val result = refreshTokenUseCase.execute()
        val error = result.exceptionOrNull()
        return when {
            result.isSuccess -> withToken(result.getOrThrow().accessToken)
            error == null -> null
            ErrorPredicates.isIgnorableError(error) -> {
                Timber.e(error, "AppDataAccessTokenAuthenticator: token refresh rejected, clearing user data")
                preferences.clearSession()
                null
            }

            else -> {
                Timber.w(error, "AppDataAccessTokenAuthenticator: token refresh failed transiently, keeping session")
                null
            }
        }
    }

    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // Returning null tells OkHttp not to retry, handing the rejected response back to the
        // caller.
        if (!preferences.isLoggedIn) return null

        // Serialises concurrent rejections so only the first refreshes; the others then see the
        // stored token has changed and retry with it.
        synchronized(this) {
            if (response.hasCurrentToken()) {
                // Authenticator is synchronous, so the suspend refresh blocks this thread while
                // holding the lock.
                return runBlocking { response.request.refreshToken() }
            }
        }
        // The stored token differs from the one this request was sent with, so it has already
        // been refreshed — retry with the stored token.
        return response.request.withToken(preferences.getRefreshToken())
    }

    private companion object {
        const val AUTHORIZATION_HEADER = "Authorization"
        const val TOKEN_PREFIX = "token:"
    }
}
