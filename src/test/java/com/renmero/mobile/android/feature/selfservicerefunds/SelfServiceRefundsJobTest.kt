/*
 * Starts the signed-in app under Robolectric, asks its navigator for the self-service refunds
 * route with a URL on the test server, and checks that the activity that opens loads exactly that
 * URL. The WebView is found by a depth-first walk of the new activity's view tree.
 */
package com.renmero.mobile.android.feature.selfservicerefunds

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.renmero.mobile.android.feature.selfservicerefunds.ui.SelfServiceRefundsActivity
import com.renmero.mobile.android.lib.selfservicerefunds.navigation.SelfServiceRefundParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The self-service refunds page as the started app opens it: its route (SelfServiceRefundParams) through the app's
 * navigator, from the screen shown, starts the refunds page on the refunds URL.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class SelfServiceRefundsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theRefundsRouteOpensTheRefundsPage() {
        val main = app.start()
        // Built from the test server's base URL, so the assertion compares against the very string
        // handed to the route.
        val url = app.server.baseUrl + "refunds/42"
        // The route is launched from the screen that app.await yields once the home screen is up.
        main.navigator.navigate(SelfServiceRefundParams(app.await("the home screen") { main.screen() }, url))

        // app.follow gives the activity the navigation started, and the cast fails the test if a
        // different activity opened.
        val refunds = app.follow() as SelfServiceRefundsActivity

        assertEquals(url, shadowOf(webView(refunds.window.decorView)).lastLoadedUrl)
    }

    /**
     * Returns the first WebView met in depth-first, child-index order, or null when the tree holds
     * none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
