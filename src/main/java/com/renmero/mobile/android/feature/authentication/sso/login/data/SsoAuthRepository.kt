/*
 * Wraps calls on the injected LoginRepository in Result values and runs each suspend call on the
 * io dispatcher. Each suspend method calls the data source, turns any thrown error into
 * Result.failure, and then acts on success or failure. AuthPreferences plays two roles. It
 * supplies the stored userId and sessionId that logout reads, and it receives successful login
 * outcomes through setLoginMethod and setLoginType. isLoggedIn only reads preferences and never
 * touches the data source.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.data

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ErrorMessageException
import com.renmero.mobile.android.lib.auth.data.AuthRepository
import com.renmero.mobile.android.lib.auth.domain.model.AuthResult
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

internal class SsoAuthRepository @javax.inject.Inject constructor(
    private val preferences: AuthPreferences,
    private val dataSource: LoginRepository,
    private val dispatchers: AppCoroutinesDispatchers,
) : AuthRepository {
    override suspend fun login(authorizationCode: String, redirectUri: String): Result<OAuthLoginResult> =
        withContext(dispatchers.io) {
            // Cancellation is rethrown; any other failure becomes a failed Result.
            val result: Result<OAuthLoginResult> = try {
                Result.success(dataSource.loginWithCredentials(authorizationCode, redirectUri))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // onSuccess returns the same Result, so a failure reaches the caller unchanged, and
            // preferences are written only when loginWithCredentials returned a value.
            result.onSuccess(preferences::setLoginMethod)
        }

    /**
     * Reads the stored flag synchronously, with no dispatcher switch and no data source call.
     */
    override fun isLoggedIn(): Boolean = preferences.isLoggedIn

    override suspend fun updateRememberMe(useAlternativeSso: Boolean): Result<AuthResult> =
        withContext(dispatchers.io) {
            val result: Result<AuthResult> = try {
                // Passing true calls fetchSession and false calls fetchConfig; neither outcome is
                // written to preferences.
                Result.success(if (useAlternativeSso) dataSource.fetchSession() else dataSource.fetchConfig())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
        }

    override suspend fun logout(): Result<OAuthLoginResult> =
        withContext(dispatchers.io) {
            val result: Result<OAuthLoginResult> = try {
                // A null or blank userId both count as missing; the thrown ErrorMessageException
                // is caught below and comes back as a failed Result instead of escaping.
                val refreshToken = preferences.userId?.takeIf { it.isNotBlank() }
                    ?: throw ErrorMessageException("Refresh token is missing")
                val deviceToken = preferences.sessionId?.takeIf { it.isNotBlank() }
                    ?: throw ErrorMessageException("Device token is missing")
                // The session id is sent with a prefix, so sessionId "abc" is passed as
                // "token:abc", and userId is passed as the second argument.
                Result.success(dataSource.loginWithToken("token:$deviceToken", refreshToken))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Every failure, including the two missing-value checks, is logged with its class name
            // and message, and the Result is then returned as it is.
            result.onSuccess(preferences::setLoginType).onFailure {
                Timber.e(
                    it,
                    "Error on refresh token process. ErrorType: ${it.javaClass.simpleName}, Message: ${it.message}"
                )
            }
        }
}
