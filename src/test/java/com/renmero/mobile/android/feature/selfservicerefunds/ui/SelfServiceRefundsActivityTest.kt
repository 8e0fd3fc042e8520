package com.renmero.mobile.android.feature.selfservicerefunds.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.cookie.CookieAction
import com.renmero.mobile.android.core.ui.filechooser.FileChooserController
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivity
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityBindingsKt
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityEntryPoint
import com.renmero.mobile.android.feature.selfservicerefunds.navigation.SelfServiceRefundsLauncher
import com.renmero.mobile.android.feature.selfservicerefunds.navigation.SelfServiceRefundsNavigator
import com.renmero.mobile.android.lib.selfservicerefunds.navigation.SelfServiceRefundParams
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The refunds page: its route (SelfServiceRefundParams) starts it from the fragment for a result, on the refunds URL, keeping the cookies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class SelfServiceRefundsActivityTest {

    @Test
    fun theRouteOpensTheRefundsPageKeepingCookies() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        var cleared = 0
        app.injectors = listOf(WebBrowserActivityEntryPoint::class.java)
        app.inject = {
            WebBrowserActivityBindingsKt.injectFileChooserController(it as WebBrowserActivity, FileChooserController(app))
            WebBrowserActivityBindingsKt.injectCookieAction(it, CookieAction { cleared++ })
        }
        val host = HiltHostActivity.start()
        val fragment = Fragment().also { host.supportFragmentManager.beginTransaction().add(it, "origin").commitNow() }
        SelfServiceRefundsNavigator(SelfServiceRefundsLauncher()).navigate(SelfServiceRefundParams(fragment, "https://shop.example/refunds/42"))
        val intent = shadowOf(host).nextStartedActivityForResult.intent

        val activity = Robolectric.buildActivity(SelfServiceRefundsActivity::class.java, intent).setup().get()

        assertEquals("https://shop.example/refunds/42", shadowOf(findWebView(activity.findViewById<View>(android.R.id.content)!!)!!).lastLoadedUrl)
        assertEquals(0, cleared)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
