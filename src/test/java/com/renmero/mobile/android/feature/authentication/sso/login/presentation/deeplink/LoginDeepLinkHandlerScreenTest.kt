package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.authentication.performancemonitoring.LoginPerformanceMonitor
import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginDataSource
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginUriParser
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SSO deep link screen for a login link: it logs in with the link's code and state; success tells the login
 * data source and restarts the app, a rejected login shows the login-failed dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class LoginDeepLinkHandlerScreenTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val logins = mutableListOf<String>()
    private var completed = 0

    private fun start(outcome: Result<Unit>): SsoDeepLinkHandlerActivity {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val login = object : LoginUseCase {
            override fun observeAuthState() = throw UnsupportedOperationException()
            override val currentAuthState get() = throw UnsupportedOperationException()
            override suspend fun login(code: String, state: String): Result<Unit> = outcome.also { logins += "$code/$state" }
            override suspend fun login(silent: Boolean, retry: Boolean, fromCache: Boolean, onToken: (suspend (String) -> Unit)?, onAuthenticated: (() -> Unit)?) =
                throw UnsupportedOperationException()
            override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean) = throw UnsupportedOperationException()
            override suspend fun awaitLoginResult() = throw UnsupportedOperationException()
        }
        app.injectors = listOf(SsoDeepLinkActivityComponent::class.java)
        app.inject = { SsoDeepLinkHandlerActivityInjector.injectPreference(it as SsoDeepLinkHandlerActivity, stub()) }
        app.viewModels = mapOf(
            LoginDeepLinkViewModel::class.java to { _ ->
                LoginDeepLinkViewModel(
                    LoginUriParser(), login, app.resources, stub(), unused(), unused(), unused(),
                    fake<LoginDataSource> { _, _ -> Unit.also { completed++ } }, LoginPerformanceMonitor(stub()),
                )
            },
        )
        val link = Uri.parse("app://login/callback?code=c1&state=s1")
        return Robolectric.buildActivity(SsoDeepLinkHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
    }

    @Test
    fun aSuccessfulLoginRestartsTheApp() {
        val activity = start(Result.success(Unit))
        composeRule.waitForIdle()

        assertEquals(listOf("c1/s1"), logins)
        assertEquals(1, completed)
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component, restart.component)
    }

    @Test
    fun aRejectedLoginShowsTheLoginFailedDialog() {
        val activity = start(Result.failure(IllegalStateException("rejected")))
        composeRule.waitForIdle()

        composeRule.onNodeWithText(activity.getString(ResourceIds.loginFailedTitle)).assertExists()
        assertEquals(0, completed)
        assertFalse(activity.isFinishing)
    }
}
