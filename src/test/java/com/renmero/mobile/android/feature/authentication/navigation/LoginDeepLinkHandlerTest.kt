/*
 * Runs two links through UriRouter with LoginDeepLinkHandler as its only handler. A LoginUseCase
 * object answers login by passing a fixed authorize URL to onToken. Both the handler and the
 * router share one recording UriNavigator, so a single list captures which navigator method each
 * link reached and in what order.
 */
package com.renmero.mobile.android.feature.authentication.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.uri.UriResolver
import com.renmero.mobile.android.feature.common.uri.UriRouter
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login deep link, routed among the app's deep link handlers: it starts the login and opens its page in the browser; other links pass it by. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginDeepLinkHandlerTest {

    @Test
    fun theLoginLinkOpensTheLoginPageInTheBrowser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val res = activity.resources
        val calls = mutableListOf<String>()
        val login = object : LoginUseCase {
            override fun observeAuthState() = emptyFlow<LoginUseCase.AuthState>()
            override val currentAuthState = LoginUseCase.AuthState.Unauthenticated
            override suspend fun login(code: String, state: String) = Result.success(Unit)
            // onToken! throws if the handler does not pass a callback. The login-page URL reaches
            // the handler only through that callback.
            override suspend fun login(silent: Boolean, retry: Boolean, fromCache: Boolean, onToken: (suspend (String) -> Unit)?, onAuthenticated: (() -> Unit)?) {
                onToken!!("https://login.example/authorize")
            }
            override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
            override suspend fun awaitLoginResult() = Result.success(Unit)
        }
        // Each navigator call records its method name and last argument, and returns null.
        val navigator = fake<UriNavigator> { name, args -> calls += "$name ${args!!.last()}"; null }
        // Unconfined runs the coroutines the handler launches straight away, so their navigator
        // calls land before the assertion.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val handler = LoginDeepLinkHandler(login, navigator, AppCoroutinesScope(scope, scope, scope), UriPathResolver(res))
        val router = UriRouter(setOf(handler), navigator, res, UriResolver(res))
        // The app's own base URL, scheme and host, built from its resources.
        val own = "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}"

        // The login path is claimed by the handler, which starts the login. The token callback
        // then opens the URL in the browser.
        router.launchDeepLink(activity, Uri.parse("$own/${res.getString(ResourceIds.loginPath)}"), emptyMap<String, String>(), null)
        // No handler claims /basket, so the router hands the full link to openUrl.
        router.launchDeepLink(activity, Uri.parse("$own/basket"), emptyMap<String, String>(), null)

        // The list holds exactly two calls, in the order the links were launched.
        assertEquals(listOf("openInBrowser https://login.example/authorize", "openUrl $own/basket"), calls)
    }
}
