/*
 * Checks AuthTokenPreferences over two PreferenceStores. The token given to setRefreshToken is
 * returned by getToken and getSessionId, and the OAuthLoginResult given to setLoginMethod signs
 * the user in and takes over getToken. Each test sets the session token first, then logs in, and
 * reads the state back.
 */
package com.renmero.mobile.android.feature.preferences

import android.app.Application
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The signed-in state: a login stores the tokens, the session token stands in, and signing out clears the login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthTokenPreferencesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Two named stores back the preferences, and clearSession leaves the session token readable,
     * as the second test shows.
     */
    private val preferences = AuthTokenPreferences(PreferenceStore(context, "auth-test"), PreferenceStore(context, "session-test"))

    @Test
    fun `a login signs in, and the session token stands in without one`() {
        preferences.setRefreshToken("session")
        // A session token alone does not count as logged in, though getToken returns it.
        assertFalse(preferences.isLoggedIn())
        assertEquals("session", preferences.getToken())

        preferences.setLoginMethod(OAuthLoginResult("access", "id"))
        assertTrue(preferences.isLoggedIn())
        // After the login, the access token replaces the session token in getToken.
        assertEquals("access", preferences.getToken())
        assertEquals("id", preferences.getUserId())

        // setLoginType with a null user id keeps the id stored by the earlier login.
        preferences.setLoginType(OAuthLoginResult("access2", null))
        assertEquals("id", preferences.getUserId())
    }

    @Test
    fun `clearing the session signs out but keeps the session token`() {
        preferences.setRefreshToken("session")
        preferences.setLoginMethod(OAuthLoginResult("access", "id"))
        // clearSession signs the user out, but getSessionId still returns the token that was set
        // first.
        preferences.clearSession()
        assertFalse(preferences.isLoggedIn())
        assertEquals("session", preferences.getSessionId())
    }
}
