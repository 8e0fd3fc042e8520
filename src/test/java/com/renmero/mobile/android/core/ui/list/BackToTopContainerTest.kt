/*
 * Composes a 100-row LazyColumn with BackToTopContainer overlaid in the same Box, both sharing one
 * LazyListState, with the trigger at item 10. The test scrolls the shared state in code and clicks
 * the button found by its test tag. It then reads firstVisibleItemIndex back from the same state,
 * so the list and the button must use one state object.
 */
package com.renmero.mobile.android.core.ui.list

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The back-to-top button shows once the list is scrolled past its trigger position and takes the list to the top. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackToTopContainerTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun showsPastTheTriggerAndScrollsToTheTop() {
        // Assigned during composition, so the test body can scroll the list's state and read it.
        lateinit var list: LazyListState
        composeRule.setContent {
            OspThemeContent {
                list = rememberLazyListState()
                Box(Modifier.fillMaxSize()) {
                    LazyColumn(state = list) {
                        items(100) { Text("Row $it", Modifier.height(40.dp)) }
                    }
                    // With the trigger at 10, the button should be hidden at index 0 and shown at
                    // index 30.
                    BackToTopContainer(Modifier.fillMaxSize(), list, triggerPosition = 10)
                }
            }
        }
        composeRule.onNodeWithTag("back_to_top_button").assertDoesNotExist()

        // scrollToItem suspends, so it runs under runBlocking on the idle UI thread. Index 30 is
        // well past the trigger of 10.
        composeRule.runOnIdle { runBlocking { list.scrollToItem(30) } }
        composeRule.onNodeWithTag("back_to_top_button").performClick()

        // Index 0 shows that the click scrolled all the way to the first row.
        composeRule.runOnIdle { assertEquals(0, list.firstVisibleItemIndex) }
        // Back at index 0, below the trigger, the button hides again.
        composeRule.onNodeWithTag("back_to_top_button").assertDoesNotExist()
    }
}
