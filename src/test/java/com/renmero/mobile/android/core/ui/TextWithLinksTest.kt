/*
 * Checks that TextWithLinks renders its spans as one text node and offers each link that has a url
 * as a semantics custom action labelled with the link text. The node is matched by the exact text
 * "Read the terms and", so the spans are expected to be joined by single spaces.
 */
package com.renmero.mobile.android.core.ui

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextStyle
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Text with links (terms, instalment plans): the parts read as one text; each link with a url is an action that
 * hands its url on; a link without one is left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextWithLinksTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun eachLinkHandsOnItsUrl() {
        val opened = mutableListOf<String>()
        composeRule.setContent {
            TextWithLinks(
                text = listOf(
                    TextSpan.Simple("Read the"), TextSpan.Link("terms", "https://shop.example/terms"),
                    TextSpan.Simple("and"), TextSpan.Link("privacy", null),
                ),
                style = TextStyle.Default,
                onLinkTextClicked = { opened += it },
            )
        }
        val node = composeRule.onNodeWithText("Read the terms and")
        // Reads the custom actions straight from the node's semantics, so no click position is
        // needed. Only "terms" is expected.
        val actions = node.fetchSemanticsNode().config[SemanticsActions.CustomActions]
        assertEquals(listOf("terms"), actions.map { it.label })

        // Runs the action once the UI is idle; it is expected to pass the terms url to
        // onLinkTextClicked.
        composeRule.runOnIdle { actions.single().action() }
        assertEquals(listOf("https://shop.example/terms"), opened)
    }
}
