/*
 * Exercises OAuthLoginManager with hand-written collaborators. An AuthRepository records each
 * exchanged code and redirect pair and then reports the user as signed in. An AuthStateStore holds
 * a single state string, and a navigator records routes. updateRememberMe supplies the login page
 * URL and a state that the manager must store before any code is exchanged. The shared lists let
 * each test check what was exchanged, which analytics events were sent and where navigation went.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth

import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.UrlQueryUtils
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.AuthStateStore
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.LoginFailedEvent
import com.renmero.mobile.android.feature.authentication.sso.registration.domain.SsoRegistrationUseCase
import com.renmero.mobile.android.lib.auth.data.AuthRepository
import com.renmero.mobile.android.lib.auth.domain.AuthException
import com.renmero.mobile.android.lib.auth.domain.AuthLoginException
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.auth.domain.model.AuthResult
import com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorParams
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetSelectedStoreUseCase
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Signing in through the SSO provider: the login page opens with a fresh state, and the code the provider sends back is
 * exchanged only with that state; with the store selector on and no store chosen, the store selector opens instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OAuthLoginManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each exchange appends (code, redirect), so an empty list proves that no exchange reached the
     * repository.
     */
    private val exchanged = mutableListOf<Pair<String, String>>()
    private val events = mutableListOf<AnalyticsEvent>()
    private val routes = mutableListOf<Navigator.Route>()
    private var signedIn = false

    private val auth = object : AuthRepository {
        override fun isLoggedIn() = signedIn
        // Recording the pair and setting signedIn means isLoggedIn answers true only after a
        // successful exchange.
        override suspend fun login(str: String, str2: String): Result<OAuthLoginResult> {
            exchanged += str to str2
            signedIn = true
            return Result.success(OAuthLoginResult("access", "refresh"))
        }
        override suspend fun logout(): Result<OAuthLoginResult> = error("not on this path")
        // The last value, "s-42", is the state that the first test expects the store to hold once
        // the login page has opened.
        override suspend fun updateRememberMe(z: Boolean) =
            Result.success(AuthResult("https://sso.example/authorize?client=app", "https://sso.example/again", "https://sso.example/register", "s-42"))
    }

    /**
     * Keeps one value in memory, and getState returns null until a login stores a state.
     */
    private val states = object : AuthStateStore {
        private var value: String? = null
        override fun setState(state: String) { value = state }
        override fun getState() = value
    }

    private fun manager(storeSelector: Boolean): OAuthLoginManager {
        // A flag query is answered true only when it includes STORE_SELECTOR and the test asked
        // for the store selector, so every other flag reads as off.
        val flags = IsFeatureEnabledUseCase { it.contains(FeatureFlag.STORE_SELECTOR) && storeSelector }
        val unconfined = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        // The selected-store use case always returns null, so with the store selector flag on no
        // store is ever chosen.
        val runner = AuthFlowRunner(auth, flags, states, unused(), UrlQueryUtils(), app.resources, unconfined, GetSelectedStoreUseCase { null })
        val navigator = object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        }
        return OAuthLoginManager(
            auth, unused(), app.resources, EventIdProvider { events += it; UUID.randomUUID() }, states, runner, { navigator },
            SsoRegistrationUseCase(auth, unused(), app.resources, flags),
        )
    }

    @Test
    fun theProvidersCodeIsExchangedOnlyWithTheStateTheLoginPageWasOpenedWith() = runBlocking {
        val manager = manager(storeSelector = false)
        val opened = mutableListOf<String>()
        var authenticated = 0

        // Starting the login hands the page URL to onToken; its redirect_uri is built from the SSO
        // redirect scheme and host resources.
        manager.login(onToken = { opened += it }, onAuthenticated = { authenticated++ })
        val redirect = "${app.getString(ResourceIds.ssoRedirectScheme)}://${app.getString(ResourceIds.ssoRedirectHost)}"
        assertEquals(redirect, Uri.parse(opened.single()).getQueryParameter("redirect_uri"))
        assertEquals("s-42", states.getState())

        // A state that does not match the stored one is refused before the repository is called,
        // and one stateValidationError failure event is sent.
        assertTrue(manager.login("code-1", "forged").isFailure)
        assertEquals(emptyList<Pair<String, String>>(), exchanged)
        assertEquals(listOf(LoginFailedEvent("stateValidationError")), events)

        // A matching state goes through, and the code is exchanged with the token redirect built
        // from the redirect scheme and host resources, which is a separate pair from the SSO
        // redirect in the page URL.
        assertTrue(manager.login("code-1", "s-42").isSuccess)
        val tokenRedirect = "${app.getString(ResourceIds.redirectScheme)}://${app.getString(ResourceIds.redirectHost)}"
        assertEquals(listOf("code-1" to tokenRedirect), exchanged)
        assertEquals(1, authenticated)
        // The result that awaitLoginResult waits on completes once the exchange has succeeded.
        assertTrue(manager.awaitLoginResult().isSuccess)
    }

    @Test
    fun withoutAChosenStoreTheStoreSelectorOpensAndTheLoginEndsCanceled() = runBlocking {
        val manager = manager(storeSelector = true)

        // onToken throws if it is called, so the test also shows that no login page opens when the
        // store selector is shown.
        manager.login(onToken = { error("no login page without a store") })

        assertTrue(routes.single() is StoreSelectorParams)
        // observeAuthState is read as a StateFlow to take its current value without collecting it.
        assertEquals(LoginUseCase.AuthState.Canceled, manager.observeAuthState().let { (it as kotlinx.coroutines.flow.StateFlow).value })
        assertTrue(manager.awaitLoginResult().exceptionOrNull() is AuthLoginException)
    }

    @Test
    fun asTheAppsLoginALinkWithoutStateFailsAndALoginLeftLoadingEndsCanceledWhenItsScreenIsGone() = runBlocking {
        val manager = manager(storeSelector = false)

        // completeLogin with a null state fails with IllegalStateException when awaited, and no
        // exchange happens.
        assertTrue(runCatching { manager.completeLogin("code-1", null).blockingAwait() }.exceptionOrNull() is IllegalStateException)
        assertEquals(emptyList<Pair<String, String>>(), exchanged)

        manager.login(onToken = { })
        // resume while the login is still waiting ends it as canceled, which reaches the waiter as
        // an AuthLoginException.
        manager.resume()
        assertTrue(manager.awaitLoginResult().exceptionOrNull() is AuthLoginException)
    }

    @Test
    fun aRefusedLoginLinkFailsTheWaiterInsteadOfLeavingItWaiting() = runBlocking {
        val manager = manager(storeSelector = false)
        manager.login(onToken = { })

        // "s-41" does not match the stored "s-42", so this link is refused.
        assertTrue(manager.login("code-1", "s-41").isFailure)

        // The two-second timeout makes a waiter left hanging fail the test instead of blocking it.
        val result = withTimeout(2_000) { manager.awaitLoginResult() }
        assertTrue(result.exceptionOrNull() is AuthException)
    }
}
