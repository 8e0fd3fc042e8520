/*
 * Exercises PspWebViewClient on its own. Every callback appends a tagged string to events, so one
 * list shows which callbacks ran, with which arguments and in what order. URLs reach the client
 * through shouldOverrideUrlLoading, with a null web view and a hand-made request, and page starts
 * reach it through onPageStarted.
 */
package com.renmero.mobile.android.lib.payment.ui

import android.net.Uri
import android.webkit.WebResourceRequest
import com.renmero.mobile.android.core.common.ui.payment.PaymentSelection
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.util.StringToUriMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The 3DS web challenge outcomes: the success redirect hands on the token, a success without a
 * token and the error redirect fail the challenge, the cancel redirect navigates up, and other
 * pages stay in the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PspWebViewClientTest {

    private val challenge = PspWeb3DSChallenge(
        psp = "psp",
        pspWebUrl = "https://psp.test/challenge",
        successRedirect = "https://shop.test/success",
        successParam = "token",
        errorRedirect = "https://shop.test/error",
        cancelledRedirect = "https://shop.test/cancel",
    )
    /**
     * A fresh list for each test, since JUnit 4 creates a new test object for every test method.
     */
    private val events = mutableListOf<String>()
    private val client = PspWebViewClient(
        challenge,
        onSuccess = { psp, token -> events += "success:$psp:$token" },
        onError = { events += "error:$it" },
        onUpNavigation = { events += "up" },
        stringToUri = StringToUriMapper(),
        restartTrace = { events += "trace" },
    )

    /**
     * True means the client takes the URL over; false means the web view loads it itself.
     */
    private fun load(url: String): Boolean = client.shouldOverrideUrlLoading(null, request(url))

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun redirectsEndTheChallenge() {
        // All four redirects are taken over, including a success with no token and an error with
        // an extra query parameter.
        assertTrue(load("https://shop.test/success?token=abc"))
        assertTrue(load("https://shop.test/success"))
        assertTrue(load("https://shop.test/error?code=1"))
        assertTrue(load("https://shop.test/cancel"))
        // The order follows the loads: a success with a token reports psp and token, a success
        // without a token reports TOKEN_NOT_FOUND, the error page reports GENERIC, and cancel
        // navigates up.
        assertEquals(
            listOf("success:psp:abc", "error:${PaymentSelection.TOKEN_NOT_FOUND}", "error:${PaymentSelection.GENERIC}", "up"),
            events,
        )
    }

    @Test
    fun otherPagesStayInTheWebViewAndTheChallengePageRestartsTheTrace() {
        // A page under the challenge URL that matches no redirect is left to the web view and
        // triggers no callback.
        assertFalse(load("https://psp.test/challenge/step2"))
        // Starting the challenge page restarts the trace, while starting another page triggers
        // nothing, so events ends with a single trace entry.
        client.onPageStarted(null, "https://psp.test/challenge", null)
        client.onPageStarted(null, "https://psp.test/other", null)
        assertEquals(listOf("trace"), events)
    }
}
