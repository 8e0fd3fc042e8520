package com.renmero.mobile.android.feature.paymentprovider.challenge

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.renmero.mobile.android.feature.checkout.checkoutSummary
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationFragment
import com.renmero.mobile.android.feature.checkout.placeOrder
import com.renmero.mobile.android.feature.checkout.started
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * 3-D Secure at checkout as its user meets it: with the challenge dialog (its flag), placing the order from the summary
 * ([checkoutSummary]) with a card the stand-in sends through 3-D Secure opens the challenge dialog on the stand-in's
 * challenge page; the page, once passed, redirects to the success address with its token, which pays the order, and the
 * order confirmation follows (the main screen asked for it, as after the place-order screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class CheckoutChallengeJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aCardThatAsksFor3DSecurePaysThroughTheChallengeDialogAndTheConfirmationFollows() {
        val s = app.server.state
        s.features += "payment_challenge_dialog"
        s.paymentMethods[0] = s.paymentMethods[0].copy(threeDs = true)
        val main = app.checkoutSummary()

        app.placeOrder(main)
        val summary = main.screen()!!
        val dialog = app.await("the challenge dialog") {
            summary.childFragmentManager.findFragmentByTag("CheckoutChallengeDialogFragment") as? CheckoutChallengeDialogFragment
        }
        val order = s.orders.single()
        assertEquals(setOf(order.id), s.failedPayments.keys)
        app.passChallenge(dialog)

        app.open(app.started(MainActivity::class.java.name))
        app.await("the order confirmation") { main.screen() as? CheckoutOrderConfirmationFragment }
        assertFalse(order.id in s.failedPayments)
    }
}

/**
 * Passes the stand-in's challenge page (psp/3ds/<token> or psp/card-form/<token>) that [dialog]'s web view loaded, as a user
 * does: the page redirects to the stand-in's success address with its token.
 */
fun StartedApp.passChallenge(dialog: DialogFragment) {
    val web = await("the challenge page") { dialog.dialog?.window?.decorView?.let(::webView)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
    val page = Uri.parse(shadowOf(web).lastLoadedUrl)
    val success = page.buildUpon().path("psp/success").clearQuery().appendQueryParameter("token", page.pathSegments.last()).build()
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Redirect(success))
}

private fun webView(view: View): WebView? =
    view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

private class Redirect(private val uri: Uri) : WebResourceRequest {
    override fun getUrl() = uri
    override fun isForMainFrame() = true
    override fun isRedirect() = true
    override fun hasGesture() = false
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
