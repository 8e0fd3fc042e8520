package com.renmero.mobile.android.feature.authentication.sso

import android.content.Intent
import android.net.Uri
import android.app.Activity
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.SsoDeepLinkHandlerActivity
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Sign-in as a signed-out user does it from the More page: its log-in entry opens the stand-in's sign-in page in the
 * browser; the page sends the browser back to the app's redirect link with a code and the state it was handed, and the
 * app's SSO link screen exchanges the code with the stand-in and restarts the app signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SsoSignInJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theSignInPageRedirectSignsInAndRestartsTheApp() {
        val (main, page) = app.openSignInPage()
        app.signInFrom(main, page)

        val restart = app.await("the app restarted") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(main.packageManager.getLaunchIntentForPackage(main.packageName)!!.component, restart.component)
        assertTrue(app.server.received.any { it.method == "POST" && it.path.endsWith("v1/authorize") })
    }
}

/** A signed-out user's log-in from the More page: the main screen and the sign-in page the app opens in the browser. */
internal fun StartedApp.openSignInPage(): Pair<MainActivity, Uri> {
    val main = openSettings(this)
    main.tapWhenShown(this, main.getString(ResourceIds.loginTitle))
    return main to await("the sign-in page opened") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.data!!
}

/** The sign-in [page] sends the browser back to the app's redirect link with a code and the state it was handed. */
internal fun StartedApp.signInFrom(main: Activity, page: Uri) {
    val redirect = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
        .appendQueryParameter("code", "code-1").appendQueryParameter("state", page.getQueryParameter("state")).build()
    // The browser's redirect reaches the activity whose filter takes it.
    val view = Intent(Intent.ACTION_VIEW, redirect).addCategory(Intent.CATEGORY_BROWSABLE)
    val taker = main.packageManager.resolveActivity(view, 0)!!.activityInfo.name
    assertEquals(SsoDeepLinkHandlerActivity::class.java.name, taker)
    open(view.setClassName(main, taker))
}
