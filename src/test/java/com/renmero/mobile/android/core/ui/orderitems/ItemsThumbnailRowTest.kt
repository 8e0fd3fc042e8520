/*
 * Lays out an order's thumbnail row of 20 items inside a 320dp-wide Box and checks that some
 * overflow text appears. The row is called through OrderItemsKt with positional arguments,
 * including a composer and masks, rather than with a named-argument call.
 */
package com.renmero.mobile.android.core.ui.orderitems

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An order's thumbnail row shows as many items as fit its width and counts the rest as "+N". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemsThumbnailRowTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun itemsBeyondTheWidthAreCounted() {
        // Twenty items with distinct ids and names, all sharing the same trailing empty string.
        val items = (1..20).map { OrderItemUiModel("id$it", "Item $it", 1, "") }
        composeRule.setContent {
            OspThemeContent {
                Box(Modifier.width(320.dp)) {
                    // Defaults mask 6: modifier and isSmallProductsSmallEnabled take their defaults.
                    OrderItemsKt.ItemsThumbnailRow(items, null, false, r.of(currentComposer), 0, 6)
                }
            }
        }
        composeRule.waitForIdle()

        // Checks only that some text contains "+", not the value of N, so any overflow count
        // passes.
        assertTrue(composeRule.onAllNodesWithText("+", substring = true).fetchSemanticsNodes().isNotEmpty())
    }
}
