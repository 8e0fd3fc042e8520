package com.renmero.mobile.android.feature.authentication.sso.login.presentation

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.util.UriParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login page's links: only the redirect URI is caught and handed over as a possible result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SsoWebViewProviderTest {

    @Test
    fun `the redirect is caught, other pages load`() {
        val results = mutableListOf<Uri>()
        val client = SsoWebViewProvider(UriParser()).createWebViewClient(Uri.parse("shop://login/callback")) { results += it }
        val view = WebView(ApplicationProvider.getApplicationContext<Application>())

        assertFalse(client.shouldOverrideUrlLoading(view, request("https://sso.example/login?step=2")))
        assertTrue(client.shouldOverrideUrlLoading(view, request("shop://login/callback?code=abc")))
        assertEquals(listOf("abc"), results.map { it.getQueryParameter("code") })
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
