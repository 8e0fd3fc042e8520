/*
 * Builds a challenge state directly from a PspWeb3DSChallenge and composes PspWebChallengeContent
 * with it in a plain ComponentActivity. It then finds the WebView in the activity's view tree and
 * checks, through its Robolectric shadow, the URL the view loaded, its settings and its client.
 */
package com.renmero.mobile.android.lib.payment.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The 3-D Secure challenge of checkout and failed-payment update: the web view opens the provider's challenge page
 * with the state's settings and the state's client (whose redirects PspWebViewClientTest covers).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PspWebChallengeContentTest {

    /**
     * An Android compose rule gives access to the host activity, whose window holds the real view
     * tree searched below.
     */
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Recursive depth-first search that returns the first WebView in child order, or null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theChallengePageOpensWithTheStatesSettingsAndClient() {
        val challenge = PspWeb3DSChallenge(
            psp = "psp",
            pspWebUrl = "https://psp.test/challenge",
            successRedirect = "https://shop.test/success",
            successParam = "token",
            errorRedirect = "https://shop.test/error",
            cancelledRedirect = "https://shop.test/cancel",
        )
        // Called through the file's Kt class with positional arguments: the challenge, a URI
        // mapper, the flags true, true and false, and two empty callbacks.
        val state = PspWebChallengeKt.createChallengeState(challenge, StringToUriMapper(), true, true, false, {}) {}
        composeRule.setContent { PspWebChallengeContent(state) }
        // Lets composition settle, so the web view exists and has been told to load before the
        // checks run.
        composeRule.waitForIdle()

        // The !! makes the test fail at once if no WebView was composed.
        val webView = findWebView(composeRule.activity.window.decorView)!!
        assertEquals("https://psp.test/challenge", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.domStorageEnabled)
        assertFalse(webView.settings.allowFileAccess)
        // assertSame requires the very client object held by the state, not just an equal one, so
        // redirects go through the state's client.
        assertSame(state.webViewClient, shadowOf(webView).webViewClient)
    }
}
