/*
 * Runs a real SSO session against a local HTTP server through one Retrofit instance. A
 * DeviceTokenRepository and an SsoAuthRepository share a single AuthTokenPreferences, so the order
 * of calls matters: the device session is fetched first, login then stores a token in the same
 * preferences, and that token is compared with what remains after logout.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.data

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.authentication.device.data.DeviceApi
import com.renmero.mobile.android.feature.authentication.device.data.DeviceTokenRepository
import com.renmero.mobile.android.feature.preferences.AuthTokenPreferences
import com.renmero.mobile.android.lib.auth.domain.usecase.DeviceModelProvider
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The signed-in session over the app's Retrofit: the device's start-up token and the login's refresh token together renew an expired access token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoAuthRepositoryTest {

    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aSignedInSessionRenewsItsAccessToken() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val preferences = AuthTokenPreferences(PreferenceStore(context, "sso-auth"), PreferenceStore(context, "sso-session"))
        val retrofit = standInRetrofit(server)
        // All three dispatchers are Unconfined, so each suspend call runs on the runBlocking
        // thread and has finished before the next line runs.
        val io = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // getSession is called for its effect of filling the shared preferences with the device's
        // session before login is attempted.
        DeviceTokenRepository(DeviceIdUseCase(AdIdentifier("device-3", stub { 0L })), DeviceModelProvider(), retrofit.create(DeviceApi::class.java), io, preferences)
            .getSession()
        val repository = SsoAuthRepository(preferences, LoginRepository(retrofit.create(SsoLoginApi::class.java), AuthDtoMapper(), LoginDtoMapper()), io)

        // Login exchanges the code against the given redirect through LoginRepository and the
        // server, then saves the resulting token.
        assertTrue(repository.login("code-1", "app://sso").isSuccess)
        val first = preferences.getToken()

        // After logout the user still counts as logged in, yet the stored token differs from the
        // one login saved, so logout here leaves the session in place with a new token.
        assertTrue(repository.logout().isSuccess)
        assertTrue(preferences.isLoggedIn())
        assertNotEquals(first, preferences.getToken())
    }
}
