/*
 * Checks the Counter composable's callbacks by clicking its buttons through test tags and
 * recording what each callback receives. Quantity changes come back as a step to apply, 1 to add
 * or -1 to remove, not as a new total: at quantity 3, decrease sends -1 rather than 2.
 */
package com.renmero.mobile.android.core.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The product counter: at zero its add button asks for one more; with a quantity at its maximum the increase
 * button only explains the limit, while decrease still asks for one less.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CounterTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The callbacks fill these, and the assertions read them back after each click.
     */
    private val changes = mutableListOf<Int>()
    private var maxClicks = 0

    private fun show(state: CounterState, quantity: Int) = composeRule.setContent {
        OspThemeContent {
            Counter(
                state, quantity,
                onQuantityChange = { changes.add(it) },
                onMaxQuantityReachedClick = { maxClicks++ },
            )
        }
    }

    @Test
    fun addButtonAtZeroAsksForOne() {
        show(CounterState.Add, 0)

        composeRule.onNodeWithTag("counter_add_button").performClick()

        assertEquals(listOf(1), changes)
    }

    @Test
    fun atMaximum_increaseExplainsTheLimitAndDecreaseAsksForOneLess() {
        show(CounterState.MaxQuantityReached, 3)

        composeRule.onNodeWithTag("counter_increase_button_remove_only").performClick()
        // The increase button at the maximum reports only through onMaxQuantityReachedClick and
        // sends no quantity change.
        assertEquals(1 to emptyList<Int>(), maxClicks to changes)

        composeRule.onNodeWithTag("counter_decrease_button").performClick()
        assertEquals(1 to listOf(-1), maxClicks to changes)
    }
}
