/*
 * Builds preferences the way AppPreferencesProvider does, selects a custom server with its own URL
 * and sets a home store. It then calls clear() and reads everything back through a fresh provider:
 * the server choice and its URL survive the clear, and the home store does not.
 */
package com.renmero.mobile.android.feature.preferences

import android.app.Application
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.webservices.server.ConfigServerEnvironment
import com.renmero.mobile.android.lib.webservices.server.CustomServerEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's preferences as the program creates them: a logout's clear() keeps the device's values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesImplTest {

    @Test
    fun aLogoutKeepsTheChosenServerAndItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferencesProvider.provide(app, SystemTimeProvider(app))
        val custom = CustomServerEnvironment(preferences)
        // A second environment, so the selector has a choice to make; the saved choice must
        // resolve to custom, not to this one.
        val live = ConfigServerEnvironment("Live", "https://live.example/", "1", true, "1", "Live", null, true)
        val selector = ServerSelector(preferences, listOf(live, custom))
        // setName sets the custom server's URL, which is read back below through url.
        custom.setName("http://localhost:8080/")
        selector.setCurrentServer(custom)
        preferences.setHomeStore("7")

        preferences.clear()

        // A new instance over the same files, as after a restart.
        val again = AppPreferencesProvider.provide(app, SystemTimeProvider(app))
        // assertSame holds because the selector returns an instance from the list it is given,
        // picked by the saved choice.
        assertSame(custom, ServerSelector(again, listOf(live, custom)).getCurrentServer())
        assertEquals("http://localhost:8080/", CustomServerEnvironment(again).url)
        // Unlike the server settings, the home store is removed by clear().
        assertNull(again.homeStore)
    }
}
