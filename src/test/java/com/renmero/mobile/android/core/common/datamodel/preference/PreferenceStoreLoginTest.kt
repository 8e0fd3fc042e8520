/*
 * Checks PreferenceStore.isLoggedIn on the "auth" store: false while empty, true once a token is
 * written, and false again after clear.
 */
package com.renmero.mobile.android.core.common.datamodel.preference

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreLoginTest {

    @Test
    fun loggedInOnlyWhileTheAuthStoreHoldsARefreshToken() {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferenceStore(context, "auth")
        assertFalse(store.isLoggedIn())

        // Written through a second PreferenceStore on the same name, yet the first store sees it,
        // so both read one backing store.
        PreferenceStore(context, "auth").putString("accessToken", "token")
        assertTrue(store.isLoggedIn())

        store.clear()
        assertFalse(store.isLoggedIn())
    }
}
