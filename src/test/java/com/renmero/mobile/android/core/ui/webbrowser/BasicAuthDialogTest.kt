package com.renmero.mobile.android.core.ui.webbrowser

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.cookie.CookieAction
import com.renmero.mobile.android.core.ui.filechooser.FileChooserController
import com.renmero.mobile.android.testing.HiltStandInApp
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

/**
 * The web browser's basic-auth dialog, as a page's login request opens it: submit hands the typed user name
 * and password to the page's request; cancel refuses it and, with no page to go back to, closes the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class BasicAuthDialogTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val proceeded = mutableListOf<Pair<String, String>>()
    private val handler = object : HttpAuthHandler() {
        override fun proceed(username: String, password: String) {
            proceeded += username to password
        }
    }

    private fun openLoginRequest(): WebBrowserActivity {
        app.injectors = listOf(WebBrowserActivityEntryPoint::class.java)
        app.inject = {
            WebBrowserActivityBindingsKt.injectFileChooserController(it as WebBrowserActivity, FileChooserController(app))
            WebBrowserActivityBindingsKt.injectCookieAction(it, CookieAction {})
        }
        val args = WebBrowserActivityArgs("https://staging.shop.example/", clearCookies = false, addressAdded = false)
        val activity = Robolectric.buildActivity(WebBrowserActivity::class.java, Intent(app, WebBrowserActivity::class.java).putExtras(args.toBundle())).setup().get()
        val webView = findWebView(activity.findViewById(android.R.id.content))!!
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, "staging.shop.example", "Staff")
        composeRule.onNodeWithText("staging.shop.example : Staff").assertExists()
        return activity
    }

    @Test
    fun submitHandsTheLoginToThePageAndClosesTheDialog() {
        openLoginRequest()
        val fields = composeRule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("ann")
        fields[1].performTextInput("secret")
        composeRule.onNodeWithText(app.getString(ResourceIds.basicAuthSubmit)).performClick()

        assertEquals(listOf("ann" to "secret"), proceeded)
        composeRule.onNodeWithText("staging.shop.example : Staff").assertDoesNotExist()
    }

    @Test
    fun cancelClosesTheBrowserWithoutLoggingIn() {
        val activity = openLoginRequest()
        composeRule.onNodeWithText(app.getString(ResourceIds.basicAuthCancel)).performClick()

        assertTrue(proceeded.isEmpty())
        assertTrue(activity.isFinishing)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
