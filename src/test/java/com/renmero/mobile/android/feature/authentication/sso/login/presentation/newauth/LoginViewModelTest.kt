/*
 * Builds LoginViewModel with inert collaborators and checks both the boolean that handleDeepLink
 * returns and the Resource it posts to getResult(). Login calls complete at once, the schedulers
 * trampoline and the dispatchers are unconfined, so the result is already set when handleDeepLink
 * returns. Only the feature-flag answer changes between cases, and it switches access-denied
 * handling.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth

import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.UserServicesLoader
import com.renmero.mobile.android.core.common.login.Login
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.RegistrationEventReporter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig
import java.lang.reflect.Proxy

/** Which deep links the login screen takes: login and external links by scheme, access denied only with its flag. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LoginViewModelTest {

    /**
     * A dynamic proxy whose every method returns the same answer, whatever the method or its
     * arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer() } as T

    private fun viewModel(accessDeniedOn: Boolean): LoginViewModel {
        // Each Completable completes immediately, so a link that reaches completeLogin ends as
        // completed.
        val login = object : Login {
            override suspend fun login() = Unit
            override suspend fun authorize(register: Boolean) = Unit
            override fun performLoginIfLoggedOut(): Completable = Completable.complete()
            override fun completeLogin(code: String?, state: String?): Completable = Completable.complete()
            override fun loginWithSso(code: String?, state: String?): Completable = Completable.complete()
            override fun resume() = Unit
        }
        val schedulers = object : AppSchedulers() {
            override fun io(): Scheduler = Schedulers.trampoline()
            override fun main(): Scheduler = Schedulers.trampoline()
        }
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        return LoginViewModel(
            RuntimeEnvironment.getApplication().resources, LoginUriParser(), login, schedulers, dispatchers,
            object : UserServicesLoader { override suspend fun load(forceRefresh: Boolean) = Unit },
            proxy<IsFeatureEnabledUseCase> { accessDeniedOn }, proxy<Config> { "https://shop.example/denied" }, UriParser(),
            RegistrationEventReporter(proxy<AnalyticsManager> { null }), dispatchers,
        )
    }

    @Test
    fun `login links complete the login, external links come back incomplete`() {
        val vm = viewModel(accessDeniedOn = false)
        // A link with the login scheme and host, carrying a code and a state, is taken and ends as
        // LoginCompleted.
        assertTrue(vm.handleDeepLink(Uri.parse("url_login_scheme://url_login_path?code=c&state=s")))
        assertEquals(Resource.Success(LoginViewModel.AuthResult.LoginCompleted), vm.getResult().value)

        val external = Uri.parse("external_deep_link_scheme://basket")
        // A link with the external scheme is taken too, but it is reported as Incomplete and
        // carries the same URI back.
        assertTrue(vm.handleDeepLink(external))
        assertEquals(external, ((vm.getResult().value as Resource.Success<*>).data as LoginViewModel.AuthResult.Incomplete).uri)
    }

    @Test
    fun `an access denied link is taken only with its flag on`() {
        val denied = Uri.parse("https://sso.example/cb?error=access_denied")
        // With the flag off, a link with error=access_denied is not taken.
        assertFalse(viewModel(accessDeniedOn = false).handleDeepLink(denied))
        val vm = viewModel(accessDeniedOn = true)
        assertTrue(vm.handleDeepLink(denied))
        // With the flag on, the AccessDenied result carries the URL from Config, not the incoming
        // link.
        assertEquals(
            Uri.parse("https://shop.example/denied"),
            ((vm.getResult().value as Resource.Success<*>).data as LoginViewModel.AuthResult.AccessDenied).uri,
        )
    }
}
