/*
 * Builds a real SsoAuthManager whose dependencies record what they are asked to do. Navigator
 * routes go into routes, browser opens into opened, and the selected store is read from the
 * mutable storeId field. The LoginUseCase object hands over the authorize URL and then reports
 * success, so a single startLogin shows both the browser open and the caller's follow-up. The test
 * calls startLogin once before a store is chosen and once after, with a new manager each time.
 */
package com.renmero.mobile.android.feature.authentication.sso

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.authentication.sso.registration.domain.SsoRegistrationUseCase
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorParams
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetSelectedStoreUseCase
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-in: with the store selector on and no store chosen, the store selector opens instead of the login; otherwise
 * the login page opens in the browser and a completed login runs the caller's follow-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoAuthManagerTest {

    /**
     * URLs passed to openInBrowser, in call order.
     */
    private val opened = mutableListOf<String>()
    /**
     * Routes passed to the navigator.
     */
    private val routes = mutableListOf<Navigator.Route>()
    /**
     * Read on every call through GetSelectedStoreUseCase; null means no store has been chosen.
     */
    private var storeId: String? = null

    private val login = object : LoginUseCase {
        override fun observeAuthState() = flowOf(LoginUseCase.AuthState.Unauthenticated)
        override val currentAuthState = LoginUseCase.AuthState.Unauthenticated
        override suspend fun login(code: String, state: String) = Result.success(Unit)
        override suspend fun login(
            silent: Boolean, retry: Boolean, fromCache: Boolean,
            onToken: (suspend (code: String) -> Unit)?, onAuthenticated: (() -> Unit)?,
        ) {
            // onToken runs before onAuthenticated, mirroring a token handed to the browser and a
            // login that then completes.
            onToken?.invoke("https://login.test/authorize")
            onAuthenticated?.invoke()
        }
        override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
        override suspend fun awaitLoginResult() = Result.success(Unit)
    }

    private val navigator = object : Navigator {
        override fun navigate(route: Navigator.Route) { routes += route }
    }

    private fun manager(activity: Activity): SsoAuthManager {
        // Only STORE_SELECTOR counts as enabled. single() throws if a check passes more or fewer
        // than one flag.
        val flags = IsFeatureEnabledUseCase { it.single() == FeatureFlag.STORE_SELECTOR }
        val uris = object : UriNavigator {
            override fun createViewIntent(url: String) = Intent()
            override fun handleUri(uri: Uri) = Unit
            override fun openInBrowser(activity: Activity, url: String) { opened += url }
            override fun openUrl(url: String) = Unit
        }
        // The registration use case and the manager share the same flags and URI navigator, so
        // browser opens from either one land in opened.
        return SsoAuthManager(
            flags, login, SsoRegistrationUseCase(unused(), uris, activity.resources, flags),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            activity, uris, navigator, unused(), unused(), unused(), GetSelectedStoreUseCase { storeId },
        )
    }

    @Test
    fun loginWaitsForAStoreThenOpensTheLoginPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var followedUp = false

        // With no store chosen, the manager routes to the store selector.
        manager(activity).startLogin(activity) { followedUp = true }
        assertEquals(listOf(StoreSelectorParams(activity = activity)), routes)
        // The store selector route opens no browser page.
        assertTrue(opened.isEmpty())

        // Choosing a store changes the answer of the selected-store use case for the next manager.
        storeId = "store-1"
        // A fresh manager is built, and it now reads store-1 as the selected store.
        manager(activity).startLogin(activity) { followedUp = true }
        // This time the login page opens, with exactly the URL the login use case handed over.
        assertEquals(listOf("https://login.test/authorize"), opened)
        // The follow-up ran because the login use case called onAuthenticated.
        assertTrue(followedUp)
    }
}
