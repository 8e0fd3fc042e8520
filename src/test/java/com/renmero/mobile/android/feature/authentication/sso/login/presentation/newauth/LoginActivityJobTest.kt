package com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth

import android.app.Activity
import android.net.Uri
import com.renmero.mobile.android.feature.authentication.R
import com.renmero.mobile.android.feature.authentication.sso.openSignInPage
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The sign-in pages in the app's own web view (LoginActivity): a signed-out user's log-in from the More page starts the
 * sign-in; the page, opened by the app's web view navigator (no built caller hands it on), leads to the app's login
 * link with the code and state, which signs the user in with the stand-in and closes the pages with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class LoginActivityJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theLoginLinkOfThePagesSignsInAndClosesThem() {
        val (main, page) = app.openSignInPage()

        WebViewNavigatorImpl().open(main, page.toString(), clearCookies = false)
        val pages = app.follow() as LoginActivity
        val link = Uri.Builder().scheme(main.getString(R.string.url_login_scheme)).authority(main.getString(R.string.url_login_path))
            .appendQueryParameter("code", "code-1").appendQueryParameter("state", page.getQueryParameter("state")).build()
        pages.shouldOverrideUri(link)

        app.await("the pages closed") { pages.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(pages).resultCode)
        app.await("the code exchanged") { app.server.received.firstOrNull { it.method == "POST" && it.path.endsWith("v1/authorize") } }
    }
}
