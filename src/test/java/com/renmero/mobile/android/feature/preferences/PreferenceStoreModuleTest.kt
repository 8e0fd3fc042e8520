package com.renmero.mobile.android.feature.preferences

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stores the component hands out: the PreferenceStore the injected classes read is the one the login is written
 * to, and the one AppPreferences keeps the reservation-dialog switch in; signing out empties it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreModuleTest {

    private val context = RuntimeEnvironment.getApplication()
    private val factory = PreferenceStoreModule.factory

    @Test
    fun `the injected store sees the login and the reservation-dialog switch`() {
        val store = factory.provideUserPrefs(context)
        val auth = factory.provideAuthPreferences(context)
        assertFalse(store.isLoggedIn())

        auth.setLoginMethod(OAuthLoginResult("access", "id"))
        assertTrue(store.isLoggedIn())
        store.setShowReservationDialog(false)
        assertFalse(factory.provideAppPreferences(context, SystemTimeProvider(context)).isPaymentEnabled())

        auth.clearSession()
        assertFalse(store.isLoggedIn())
    }
}
