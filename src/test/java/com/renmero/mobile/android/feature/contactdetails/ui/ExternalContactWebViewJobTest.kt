package com.renmero.mobile.android.feature.contactdetails.ui

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The external contact page, in the started app, with the stand-in's contact details URL and redirect: it loads the URL,
 * and the page's reaching the redirect closes it with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class ExternalContactWebViewJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun thePageLoadsAndTheRedirectClosesItWithOk() {
        val main = app.start()
        val url = app.server.baseUrl + "account/contact-details"
        // No built code starts this manifest activity (its createIntent has no caller): the test starts it with its extras.
        val page = app.open(ExternalContactWebViewActivity.createIntent(main, url, "app://account"))
        val webView = (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).children.filterIsInstance<WebView>().first()

        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, "app://account")
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
    }
}
