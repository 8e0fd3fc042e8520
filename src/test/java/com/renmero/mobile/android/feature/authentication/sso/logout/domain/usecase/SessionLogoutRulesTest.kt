/*
 * Tests two logout use cases against a hand-made AuthSession that logs its calls to a shared list.
 * AuthLogoutUseCase is paired with a ChromeCustomTabsLoginWarmup whose AuthRepository logs
 * "warmUp", so the list shows the order of server logout, local clear and warm-up.
 * SsoLogoutUseCase is checked for the URL it passes to the UriNavigator.
 */
package com.renmero.mobile.android.feature.authentication.sso.logout.domain.usecase

import android.app.Application
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.UrlQueryUtils
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.AuthFlowRunner
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.ChromeCustomTabsLoginWarmup
import com.renmero.mobile.android.lib.auth.data.AuthRepository
import com.renmero.mobile.android.lib.auth.data.network.dto.SsoLogoutUriDto
import com.renmero.mobile.android.lib.auth.domain.AuthSession
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetSelectedStoreUseCase
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings page's logout: the session is cleared and the login warmed up only after the server logged out; the SSO provider's logout page opens with the app's redirect. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionLogoutRulesTest {

    private val calls = mutableListOf<String>()

    /**
     * logoutUri defaults to a failure, so a session built without it has no logout page.
     */
    private fun session(logout: Result<Unit>, logoutUri: Result<SsoLogoutUriDto> = Result.failure(IOException())) = object : AuthSession {
        override suspend fun getSsoLogoutUri() = logoutUri
        override fun clearSession() { calls += "clearSession" }
        override fun refreshSession() { calls += "refreshSession" }
        // "logout" is logged whatever the given result, so a failed logout is still recorded.
        override suspend fun logout() = logout.also { calls += "logout" }
    }

    private fun warmup(): ChromeCustomTabsLoginWarmup {
        val app = RuntimeEnvironment.getApplication()
        // Already signed in, so the warm-up's login ends at its first question, which is recorded.
        val auth = fake<AuthRepository> { name, _ -> if (name == "isLoggedIn") true.also { calls += "warmUp" } else null }
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        return ChromeCustomTabsLoginWarmup(
            AuthFlowRunner(auth, IsFeatureEnabledUseCase { false }, unused(), unused(), UrlQueryUtils(), app.resources, dispatchers, GetSelectedStoreUseCase { null }),
            unused(),
        )
    }

    @Test
    fun theSessionIsClearedOnlyAfterTheServerLoggedOut() = runBlocking {
        assertTrue(AuthLogoutUseCase(session(Result.success(Unit)), warmup()).execute().isSuccess)
        // Logout comes first, then the local clear, then the warm-up, and refreshSession is never
        // called.
        assertEquals(listOf("logout", "clearSession", "warmUp"), calls)

        calls.clear()
        assertTrue(AuthLogoutUseCase(session(Result.failure(IOException())), warmup()).execute().isFailure)
        // When the server logout fails, nothing is cleared or warmed up.
        assertEquals(listOf("logout"), calls)
    }

    @Test
    fun theProvidersLogoutPageOpensWithTheAppsRedirectAndNothingOpensWithoutIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val opened = mutableListOf<String>()
        // Every openUrl call records its URL string, and every call returns null.
        val browser = fake<UriNavigator> { name, args -> if (name == "openUrl") opened += args!![0] as String; null }
        val redirect = "${app.getString(com.renmero.mobile.android.core.ResourceIds.ssoRedirectScheme)}://" +
            app.getString(com.renmero.mobile.android.core.ResourceIds.ssoRedirectHost)

        // The provider's logout URL already carries id=7.
        val ok = SsoLogoutUseCase(app, StringToUriMapper(), browser, session(Result.success(Unit), Result.success(SsoLogoutUriDto("https://sso.example/logout?id=7"))))
        assertTrue(ok.execute().isSuccess)
        assertEquals(1, opened.size)
        val uri = android.net.Uri.parse(opened[0])
        assertEquals("7", uri.getQueryParameter("id"))
        // The existing id parameter is kept, and redirect_uri is added from the SSO redirect
        // scheme and host resources.
        assertEquals(redirect, uri.getQueryParameter("redirect_uri"))

        opened.clear()
        // Without a logout URI, the default failure makes execute fail and nothing is opened.
        assertTrue(SsoLogoutUseCase(app, StringToUriMapper(), browser, session(Result.success(Unit))).execute().isFailure)
        assertEquals(emptyList<String>(), opened)
    }
}
