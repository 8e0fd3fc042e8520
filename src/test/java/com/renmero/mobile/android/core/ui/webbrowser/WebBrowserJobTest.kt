/*
 * Starts the app, opens a link through WebBrowserNavigator and follows into WebBrowserActivity,
 * then checks the loaded URL and the activity title. It then calls the web view client's
 * onReceivedHttpAuthRequest twice with one recording HttpAuthHandler: the first request submits
 * typed credentials and the second cancels. Dialog contents are reached through the nodes and node
 * helpers, which search the Compose semantics of the activity's window and of the latest showing
 * dialog's window. app.await is given blocks that yield null until their condition holds.
 */
package com.renmero.mobile.android.core.ui.webbrowser

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.navigation.WebBrowserNavigator
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The in-app browser as the app's link navigator opens it on the started app: it loads the link under the menu's title;
 * a page's login request opens the basic-auth dialog, whose submit hands the typed login to the page and whose cancel
 * refuses it and, with no page to go back to, closes the browser.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class WebBrowserJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theLinkLoadsAndTheBasicAuthDialogHandsTheLoginToThePageOrClosesTheBrowser() {
        val main = app.start()
        WebBrowserNavigator().openLink(main, app.server.baseUrl + "help", false)
        val browser = app.follow() as WebBrowserActivity
        val webView = findWebView(browser.window.decorView)!!
        assertEquals(app.server.baseUrl + "help", shadowOf(webView).lastLoadedUrl)
        assertEquals(main.getString(ResourceIds.menu_title_menu), browser.title)

        val proceeded = mutableListOf<Pair<String, String>>()
        var cancelled = 0
        // Records calls instead of answering a real request, so the test can count proceeds and
        // cancels.
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { proceeded += username to password }
            override fun cancel() { cancelled++ }
        }
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "Staff")
        app.await("the basic-auth dialog") { browser.node("127.0.0.1 : Staff") }
        // The set-text nodes come in semantics traversal order. The first gets the user name and
        // the second the password, and zip stops after two.
        val fields = browser.nodes { SemanticsActions.SetText in it.config }
        // Sets each field's text by invoking its semantics SetText action directly.
        for ((field, text) in fields.zip(listOf("ann", "secret"))) field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        browser.tap(browser.node(main.getString(ResourceIds.basicAuthSubmit)))
        // Unit.takeIf returns non-null only once the title node is gone, which means the dialog
        // has closed.
        app.await("the dialog to close") { Unit.takeIf { browser.node("127.0.0.1 : Staff") == null } }
        assertEquals(listOf("ann" to "secret"), proceeded)

        // The same handler is used again, so proceeded and cancelled keep counting across both
        // requests.
        shadowOf(webView).webViewClient.onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "Staff")
        // await returns the cancel node once it exists, and that node is then tapped.
        browser.tap(app.await("the dialog's cancel") { browser.node(main.getString(ResourceIds.basicAuthCancel)) })
        // With no earlier page to go back to, cancelling finishes the browser.
        app.await("the browser to close") { browser.isFinishing.takeIf { it } }
        // The count is still one, so cancel did not hand any login to the page.
        assertEquals(1, proceeded.size)
        // The cancelled request is answered, so the page's load does not stay pending.
        assertEquals(1, cancelled)
    }

    /** The Compose elements of the activity's window and of its latest dialog's window that [match] picks. */
    private fun Activity.nodes(match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        // Collects every ViewRootForTest in the view tree, depth-first. Each one carries the
        // semantics owner that is read below.
        fun roots(view: View): List<ViewRootForTest> =
            listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // A dialog's window is searched only while the dialog is showing, so a closed dialog's
        // nodes never match. getAllSemanticsNodes(true) reads the merged semantics tree.
        return (listOf(window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView))
            .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter(match)
    }

    /**
     * Returns the first node whose Text holds an entry exactly equal to text, or null when no node
     * matches.
     */
    private fun Activity.node(text: String) = nodes { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.firstOrNull()

    /**
     * Searches depth-first and returns the first WebView found, or null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
