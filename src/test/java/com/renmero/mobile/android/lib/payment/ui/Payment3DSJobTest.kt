package com.renmero.mobile.android.lib.payment.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSResult
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The 3-D Secure web challenge as the app opens it (the intent of Payment3DSActivity.createIntent, which the app's
 * ThreeDsResultHandler launches): the challenge page loads, and its success redirect ends the screen with the token.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class Payment3DSJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    @Test
    fun theSuccessRedirectEndsTheChallengeWithTheToken() {
        val main = app.start()
        val challenge = PspWeb3DSChallenge("psp", "https://psp.test/challenge", "https://shop.test/success", "token", "https://shop.test/error", "https://shop.test/cancel")
        val activity = app.open(Payment3DSActivity.createIntent(main, challenge))
        val webView = app.await("the challenge page") { activity.window.decorView.findWebView()?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        assertEquals(challenge.pspWebUrl, shadowOf(webView).lastLoadedUrl)

        webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://shop.test/success?token=abc")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })

        assertTrue(activity.isFinishing)
        assertEquals(PspWeb3DSResult("psp", "abc"), Payment3DSActivity.parseResult(ActivityResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)))
    }
}
