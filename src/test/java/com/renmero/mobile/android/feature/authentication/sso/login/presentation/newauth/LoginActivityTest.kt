package com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.core.UserServicesLoader
import com.renmero.mobile.android.core.common.cookie.CookieAction
import com.renmero.mobile.android.core.common.login.Login
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.filechooser.FileChooserController
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivity
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityArgs
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityBindingsKt
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityEntryPoint
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.RegistrationEventReporter
import com.renmero.mobile.android.testing.HiltStandInApp
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/** The login pages: the login link the pages open completes the login and closes the screen with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = HiltStandInApp::class)
class LoginActivityTest {

    private inline fun <reified T> proxy(crossinline answer: () -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer() } as T

    @Test
    fun theLoginLinkCompletesTheLoginAndClosesWithOk() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val completed = mutableListOf<Pair<String?, String?>>()
        val login = object : Login {
            override suspend fun login() = Unit
            override suspend fun authorize(register: Boolean) = Unit
            override fun performLoginIfLoggedOut(): Completable = Completable.complete()
            override fun completeLogin(code: String?, state: String?): Completable = Completable.fromAction { completed += code to state }
            override fun loginWithSso(code: String?, state: String?): Completable = Completable.complete()
            override fun resume() = Unit
        }
        val schedulers = object : AppSchedulers() {
            override fun io(): Scheduler = Schedulers.trampoline()
            override fun main(): Scheduler = Schedulers.trampoline()
        }
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        app.injectors = listOf(WebBrowserActivityEntryPoint::class.java)
        app.inject = {
            WebBrowserActivityBindingsKt.injectFileChooserController(it as WebBrowserActivity, FileChooserController(app))
            WebBrowserActivityBindingsKt.injectCookieAction(it, CookieAction { })
        }
        app.viewModels = mapOf(
            LoginViewModel::class.java to { _ ->
                LoginViewModel(
                    app.resources, LoginUriParser(), login, schedulers, dispatchers,
                    object : UserServicesLoader { override suspend fun load(forceRefresh: Boolean) = Unit },
                    proxy<IsFeatureEnabledUseCase> { false }, proxy<Config> { null }, UriParser(),
                    RegistrationEventReporter(proxy<AnalyticsManager> { null }), dispatchers,
                )
            },
        )
        val args = WebBrowserActivityArgs("https://sso.example/login", clearCookies = false, addressAdded = false, shouldInterceptUri = true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java).putExtras(args.toBundle())).setup().get()

        assertTrue(activity.shouldOverrideUri(Uri.parse("url_login_scheme://url_login_path?code=c1&state=s1")))

        assertEquals(listOf<Pair<String?, String?>>("c1" to "s1"), completed)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
