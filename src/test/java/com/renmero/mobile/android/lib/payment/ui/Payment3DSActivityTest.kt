package com.renmero.mobile.android.lib.payment.ui

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSResult
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.testing.HiltStandInApp
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The 3-D Secure challenge screen loads the provider's page; its success redirect ends the screen with the token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class Payment3DSActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun View.findWebView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    @Test
    fun theSuccessRedirectEndsTheScreenWithTheToken() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(Payment3DSActivity_GeneratedInjector::class.java)
        app.inject = { BaseActivity_MembersInjector.injectLocaleProvider(it as Payment3DSActivity, LocaleProvider { Locale.UK }) }
        val challenge = PspWeb3DSChallenge("psp", "https://psp.test/challenge", "https://shop.test/success", "token", "https://shop.test/error", "https://shop.test/cancel")

        val activity = Robolectric.buildActivity(Payment3DSActivity::class.java, Payment3DSActivity.createIntent(app, challenge)).setup().get()
        composeRule.waitForIdle() // the page loads from a composition effect
        val webView = activity.window.decorView.findWebView()!!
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
        val result = ActivityResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(PspWeb3DSResult("psp", "abc"), Payment3DSActivity.parseResult(result))
    }
}
