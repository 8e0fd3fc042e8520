/*
 * Drives the whole app under Robolectric. openTheChallenge sets up the server state (feature
 * flags, a 3-D Secure payment method, a placed order), starts the app and walks home, browse,
 * Fresh food, all categories and quick add. It then taps add to order and returns the
 * Payment3DSActivity that follows, together with its loaded web view. Each test acts on the
 * returned Challenge: one hands the web view client a success redirect and passes the activity's
 * result back to the main screen, the other reads the web view's settings. Every wait goes through
 * app.await, which gets a label for the step and a lookup that yields null until the step is
 * reached.
 */
package com.renmero.mobile.android.lib.payment.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import localserver.ShopState.Order
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The 3-D Secure web challenge as the app opens it: quick add's "add to order" for an order paid by a card that asks for
 * 3-D Secure (the stand-in answers with a challenge) starts Payment3DSActivity on the challenge page; its success redirect
 * ends the screen with the token, which quick add hands on to complete the payment.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class Payment3DSJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    /**
     * Depth-first search from a view. It returns the view itself if it is a WebView, otherwise the
     * first WebView found among a ViewGroup's children in child order, otherwise null.
     */
    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    /**
     * Everything a test needs once the challenge is open; the success test destructures it in
     * declaration order.
     */
    private data class Challenge(val order: Order, val main: MainActivity, val activity: Payment3DSActivity, val webView: WebView)

    /** Quick add's "add to order" for an order paid by a 3-D Secure card, up to the loaded challenge page. */
    private fun openTheChallenge(vararg features: String): Challenge {
        val s = app.server.state
        /**
         * The quick_add flag is always switched on, and any flags the test passes are added to it.
         */
        s.features += "quick_add"
        s.features += features
        /**
         * copy keeps the first payment method unchanged except for setting threeDs.
         */
        s.paymentMethods[0] = s.paymentMethods[0].copy(threeDs = true)
        /**
         * The basket gets one unit of p-1004 and the order is placed on the first slot. The
         * returned Order is kept so the test can later watch its lines and its id.
         */
        val order = s.run { basket["p-1004"] = 1; placeOrder(slots.first().id) }
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        main.tap(app.await("Fresh food") { drawnNode { it.text() == "Fresh food" } })
        main.tap(app.await("all of Fresh food") { drawnNode { it.tag() == "BrowseCategories_AllCategories" } })
        main.tap(app.await("the apples' quick add") { drawnNode { it.tag() == "product_card_quick_add_button" } })
        /**
         * Waits until the server's order holds exactly one p-1001, which shows that the quick add
         * tap reached the order. takeIf turns any other quantity into null, so the wait goes on.
         */
        app.await("the apples in the stand-in's order") { order.lines["p-1001"]?.takeIf { it == 1 } }
        // A second main screen start that the splash made before it ended (StartedApp.start) is not this tap's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        /**
         * The button is matched by its label, read from the main activity's resources, so the
         * match follows the current locale.
         */
        main.tap(app.await("add to order") { drawnNode { it.text() == main.getString(ResourceIds.addToOrderLabel) } })

        /**
         * app.follow() is cast straight to Payment3DSActivity, so the test fails with a
         * ClassCastException if the tap starts any other screen.
         */
        val activity = app.follow() as Payment3DSActivity
        /**
         * The page counts as loaded once the shadow web view has recorded a last loaded URL; until
         * then the lookup yields null.
         */
        val webView = app.await("the challenge page") { activity.window.decorView.findWebView()?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        return Challenge(order, main, activity, webView)
    }

    @Test
    fun theSuccessRedirectEndsTheChallengeAndPaysTheOrder() {
        val s = app.server.state
        val (order, main, activity, webView) = openTheChallenge()
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        // Before the redirect the order is listed in failedPayments, so its removal later shows
        // that the payment went through.
        assertTrue(order.id in s.failedPayments)
        // Builds the success URL from the challenge page URL: same scheme and host, path
        // psp/success, no other query, and a token parameter equal to the page's last path
        // segment. For example, a page ending in /challenge/t9 gives psp/success?token=t9.
        val success = page.buildUpon().path("psp/success").clearQuery().appendQueryParameter("token", page.pathSegments.last()).build()
        // The redirect is delivered by calling the client's shouldOverrideUrlLoading directly,
        // with a hand-made request describing a main-frame GET redirect.
        webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = success
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })

        // Handling the success redirect must already have started finishing the activity.
        assertTrue(activity.isFinishing)
        // The finished activity's result code and data are handed to the main activity by hand
        // through its shadow, which is how the main screen's result handling receives the token in
        // this test.
        shadowOf(main).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        // Passes once the order's id has left failedPayments.
        app.await("the order paid") { Unit.takeIf { order.id !in s.failedPayments } }
    }

    @Test
    fun withTheWebViewSecurityFlagOnTheChallengePageGetsNoFileOrContentAccess() {
        // Same path as above, with webview_security_for_payments added to the server's features.
        val webView = openTheChallenge("webview_security_for_payments").webView

        // With the flag on, file access and content access must both be off on the challenge web
        // view.
        assertFalse(webView.settings.allowFileAccess)
        assertFalse(webView.settings.allowContentAccess)
    }
}
