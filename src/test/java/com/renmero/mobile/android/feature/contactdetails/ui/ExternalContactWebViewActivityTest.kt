package com.renmero.mobile.android.feature.contactdetails.ui

import android.app.Activity
import android.webkit.WebView
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.contactdetails.R
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The external contact page: it loads the contact URL under its title, and reaching the redirect URL closes it with RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ExternalContactWebViewActivityTest {

    @Test
    fun thePageLoadsAndTheRedirectClosesItWithOk() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val titles = mutableListOf<String>()
        val toolbar = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToolbarWithActionBinder::class.java)) { _, m, args ->
            if (m.name == "bindToActivity") titles += args!![1] as String
            null
        } as ToolbarWithActionBinder
        app.injectors = listOf(ExternalContactWebViewActivity_GeneratedInjector::class.java)
        app.inject = {
            BaseActivity_MembersInjector.injectLocaleProvider(it as ExternalContactWebViewActivity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(it, toolbar)
        }
        val intent = ExternalContactWebViewActivity.createIntent(app, "https://contact.example/form", "https://contact.example/done")

        val activity = Robolectric.buildActivity(ExternalContactWebViewActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.let { root -> findWebView(root)!! }

        assertEquals(listOf(app.getString(R.string.external_contact_title)), titles)
        assertEquals("https://contact.example/form", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://contact.example/done")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
