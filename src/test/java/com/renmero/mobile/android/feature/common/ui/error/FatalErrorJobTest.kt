/*
 * Starts the app through the StartedApp rule and opens FatalErrorActivity twice. The first open
 * passes an ARG_ERROR_MESSAGE extra and the second passes none. After each open, the test waits
 * until the expected text is on screen. shown() finds the text by walking the view tree of the
 * latest dialog's window, collecting every Compose root in it, and searching each root's semantics
 * nodes for an exact text match.
 */
package com.renmero.mobile.android.feature.common.ui.error

import android.content.Intent
import com.renmero.mobile.android.core.ResourceIds
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The fatal error screen on the started app shows the message it is opened with, or the standard text without one. */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class FatalErrorJobTest {

    /**
     * The rule starts the app and provides open, await and start for driving activities.
     */
    @get:Rule
    val app = StartedApp()

    @Test
    fun theScreenShowsTheGivenMessageOrTheStandardText() {
        val main = app.start()
        app.open(Intent(main, FatalErrorActivity::class.java).putExtra("ARG_ERROR_MESSAGE", "Service down"))
        app.await("the given message") { shown("Service down").firstOrNull() }
        // The button label comes from fatalErrorButton and is looked up the same way as the
        // message.
        app.await("the button") { shown(main.getString(ResourceIds.fatalErrorButton)).firstOrNull() }

        // The same screen with no message extra must fall back to fatal_error_message.
        app.open(Intent(main, FatalErrorActivity::class.java))
        app.await("the standard text") { shown(main.getString(ResourceIds.fatal_error_message)).firstOrNull() }
    }

    /** The elements of the latest dialog's window (the screen's dialog has a window of its own) that show [text]. */
    private fun shown(text: String): List<SemanticsNode> {
        // Before any dialog exists this returns an empty list, so the await lambda's firstOrNull
        // gives null.
        val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: return emptyList()
        // Walks the view tree depth-first and keeps every view that is a Compose root, since one
        // window can hold several of them.
        fun roots(view: View): List<ViewRootForTest> =
            listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // getAllSemanticsNodes(true) reads the merged tree, so text set on a child still counts on
        // its merged parent. A node matches only if one of its Text entries equals text exactly.
        return roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }
}
