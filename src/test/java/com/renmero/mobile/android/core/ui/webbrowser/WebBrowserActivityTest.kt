package com.renmero.mobile.android.core.ui.webbrowser

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.renmero.mobile.android.core.common.cookie.CookieAction
import com.renmero.mobile.android.core.ui.filechooser.FileChooserController
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app browser: it clears cookies when asked, loads the URL under its title, and hands non-web links to the system. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class WebBrowserActivityTest {

    @Test
    fun loadsTheUrlAfterClearingCookiesAndHandsOtherSchemesOut() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        var cleared = 0
        app.injectors = listOf(WebBrowserActivityEntryPoint::class.java)
        app.inject = {
            WebBrowserActivityBindingsKt.injectFileChooserController(it as WebBrowserActivity, FileChooserController(app))
            WebBrowserActivityBindingsKt.injectCookieAction(it, CookieAction { cleared++ })
        }
        val args = WebBrowserActivityArgs("https://shop.example/help", clearCookies = true, addressAdded = false, shouldInterceptUri = true, title = "Help")
        val intent = Intent(app, WebBrowserActivity::class.java).putExtras(args.toBundle())

        val activity = Robolectric.buildActivity(WebBrowserActivity::class.java, intent).setup().get()
        val webView = findWebView(activity.findViewById<View>(android.R.id.content)!!)!!

        assertEquals(1, cleared)
        assertEquals("Help", activity.title)
        assertEquals("https://shop.example/help", shadowOf(webView).lastLoadedUrl)
        assertFalse(activity.shouldOverrideUri(Uri.parse("https://shop.example/next")))
        assertTrue(activity.shouldOverrideUri(Uri.parse("mailto:help@shop.example")))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("mailto:help@shop.example", started.dataString)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
