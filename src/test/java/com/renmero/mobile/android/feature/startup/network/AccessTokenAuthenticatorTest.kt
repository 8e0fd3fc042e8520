/*
 * Tests `AccessTokenAuthenticator.authenticate`. A proxy `AuthPreferences` always reports "stored"
 * as the refresh token and notes `clearSession`. A `LogoutUseCase` fake returns a fixed result and
 * counts its calls. `rejected` builds a 401 response whose request carried the given token, and
 * whether that token matches "stored" decides between a refresh and a retry with the stored token.
 */
package com.renmero.mobile.android.feature.startup.network

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ErrorMessageException
import com.renmero.mobile.android.lib.auth.domain.usecase.LogoutUseCase
import java.io.IOException
import java.lang.reflect.Proxy
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test

/** A rejected request is retried with a refreshed token, or with the token stored since. */
class AccessTokenAuthenticatorTest {

    private var loggedIn = true
    private var cleared = false
    private var refreshes = 0

    /**
     * `isLoggedIn` follows the field, the refresh token is always "stored", `clearSession` sets
     * `cleared`, and every other method answers null.
     */
    private val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthPreferences::class.java)) { _, m, _ ->
        when (m.name) {
            "isLoggedIn" -> loggedIn
            "getRefreshToken" -> "stored"
            "clearSession" -> { cleared = true; null }
            else -> null
        }
    } as AuthPreferences

    /**
     * `refreshes` counts how often the refresh call runs.
     */
    private fun authenticator(result: Result<OAuthLoginResult>) = AccessTokenAuthenticator(
        preferences,
        object : LogoutUseCase {
            override suspend fun execute(): Result<OAuthLoginResult> = result.also { refreshes++ }
        },
    )

    /**
     * An unauthorized response whose original request sent "token:<token>" in `Authorization`.
     */
    private fun rejected(token: String) = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/api").header("Authorization", "token:$token").build())
        .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

    @Test
    fun sameToken_isRefreshed_otherToken_retriesWithStored_loggedOut_givesUp() {
        val ok = authenticator(Result.success(OAuthLoginResult("fresh", null)))
        // The sent token equals the stored one, so a refresh runs and the retry carries
        // "token:fresh".
        assertEquals("token:fresh", ok.authenticate(null, rejected("stored"))?.header("Authorization"))
        // "old" differs from "stored", so the request is retried with the stored token without a
        // refresh. That leaves `refreshes` at 1.
        assertEquals("token:stored", ok.authenticate(null, rejected("old"))?.header("Authorization"))
        assertEquals(1, refreshes)

        loggedIn = false
        // When signed out, no retry request is built.
        assertNull(ok.authenticate(null, rejected("stored")))
    }

    @Test
    fun transientRefreshFailure_givesUp_andKeepsSession() {
        val failing = authenticator(Result.failure(IOException("offline")))
        assertNull(failing.authenticate(null, rejected("stored")))
        // An `IOException` from the refresh gives up on this request but leaves the session in
        // place.
        assertFalse(cleared)
    }

    @Test
    fun rejectedRefresh_givesUp_andClearsSession() {
        val rejecting = authenticator(Result.failure(ErrorMessageException("invalid_grant")))
        assertNull(rejecting.authenticate(null, rejected("stored")))
        // An `ErrorMessageException` from the refresh gives up and clears the session.
        assertTrue(cleared)
    }
}
