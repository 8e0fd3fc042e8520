/*
 * Runs DeviceTokenRepository.getSession over Retrofit against a local server. Preferences are
 * stored in real PreferenceStore files and the dispatchers are Unconfined. After the first call,
 * the server's token must be stored both as the session id and as the token, while the user stays
 * logged out. A second call must not request again.
 */
package com.renmero.mobile.android.feature.authentication.device.data

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.preferences.AuthTokenPreferences
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start-up device token, over the app's Retrofit: a guest's device gets its token once, which then authorises requests as the session token without signing anyone in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceTokenRepositoryTest {

    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun aGuestsDeviceTokenIsTheSessionTokenAndSignsNobodyIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The auth and session preferences use two separate stores, named device-auth and
        // device-session.
        val preferences = AuthTokenPreferences(PreferenceStore(context, "device-auth"), PreferenceStore(context, "device-session"))
        // The device id use case is built on the ad identifier device-7, so the token request goes
        // to that id's path. Unconfined dispatchers keep the work on the runBlocking thread.
        val repository = DeviceTokenRepository(
            DeviceIdUseCase(AdIdentifier("device-7", stub { 0L })), com.renmero.mobile.android.lib.auth.domain.usecase.DeviceModelProvider(),
            standInRetrofit(server).create(DeviceApi::class.java),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined), preferences,
        )

        assertTrue(repository.getSession().isSuccess)
        // getValue throws if the server never issued a token for device-7.
        val token = server.state.deviceTokens.getValue("device-7")
        assertEquals(token, preferences.getSessionId())
        assertEquals(token, preferences.getToken())
        // Storing a device token does not mark anyone as logged in.
        assertFalse(preferences.isLoggedIn())

        assertTrue(repository.getSession().isSuccess)
        // The second successful getSession left exactly one request on that path, so it did not
        // fetch the token again.
        assertEquals(1, server.received.count { it.path == "v1/mobileDevice/device-7" })
    }
}
