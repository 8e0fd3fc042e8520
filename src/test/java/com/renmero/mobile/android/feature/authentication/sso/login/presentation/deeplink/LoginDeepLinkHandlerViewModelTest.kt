package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.UserServicesLoader
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.login.Login
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginUriParser
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.RegistrationEventReporter
import com.renmero.mobile.android.service.analytics.events.RegistrationEvent
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/** A login link logs in with its code and state, reports a registration, and maps login failures to dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginDeepLinkHandlerViewModelTest {

    private val events = mutableListOf<Event>()
    private val logins = mutableListOf<Pair<String?, String?>>()
    private var loaded = false

    private fun viewModel(result: Completable): LoginDeepLinkHandlerViewModel {
        val app = RuntimeEnvironment.getApplication()
        val login = object : Login {
            override suspend fun login() = Unit
            override suspend fun authorize(register: Boolean) = Unit
            override fun performLoginIfLoggedOut(): Completable = Completable.complete()
            override fun completeLogin(code: String?, state: String?): Completable = Completable.complete()
            override fun loginWithSso(code: String?, state: String?): Completable = result.doOnSubscribe { logins += code to state }
            override fun resume() = Unit
        }
        val schedulers = object : AppSchedulers() {
            override fun io(): Scheduler = Schedulers.trampoline()
            override fun main(): Scheduler = Schedulers.trampoline()
        }
        val analytics = object : AnalyticsManager {
            override fun track(event: Event): UUID? = UUID.randomUUID().also { events += event }
            override fun trackPageView(event: OldPageViewEvent) = Unit
        }
        return LoginDeepLinkHandlerViewModel(
            LoginUriParser(), login, schedulers,
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            app.resources, object : UserServicesLoader { override suspend fun load(forceRefresh: Boolean) { loaded = forceRefresh } },
            PreferenceStore(app, "login_deep_link_test"), RegistrationEventReporter(analytics),
        )
    }

    @Test
    fun `a registration link logs in, reloads the user and reports the registration`() {
        val vm = viewModel(Completable.complete())
        vm.handleLoginDeepLink(Uri.parse("shop://login?code=c1&state=s1&isRegistration=true&retailerCustomerId=42"))

        assertEquals(listOf("c1" to "s1"), logins)
        assertEquals(listOf(RegistrationEvent("42")), events)
        assertEquals(true, loaded)
        assertEquals(LoginDeepLinkHandlerState.Success, vm.state.value)
    }

    @Test
    fun `only an IllegalStateException gets the titled message`() {
        val link = Uri.parse("shop://login?code=c1&state=s1")
        val titled = viewModel(Completable.error(IllegalStateException())).apply { handleLoginDeepLink(link) }
        val generic = viewModel(Completable.error(RuntimeException())).apply { handleLoginDeepLink(link) }

        assertEquals(LoginDeepLinkHandlerState.Error("login_deep_link_error_title", "login_deep_link_error_message"), titled.state.value)
        assertEquals(LoginDeepLinkHandlerState.Error(null, "login_generic_error_message"), generic.state.value)
        assertEquals(emptyList<Event>(), events)
    }
}
