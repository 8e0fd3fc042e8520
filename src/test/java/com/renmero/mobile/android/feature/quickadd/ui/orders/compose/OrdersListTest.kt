/*
 * Composes OrdersList with two unselected orders inside the app theme. The confirm button is
 * located by its resource text and the rows by their date text. Each id passed to onItemSelected
 * is collected into a list, so the checks are on what was reported and in what order.
 */
package com.renmero.mobile.android.feature.quickadd.ui.orders.compose

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrderItem
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The quick-add orders list with no order selected: the confirm button ignores a tap until a row is
 * picked, then reports that row's order id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersListTest {

    /**
     * Its composition runs inside the host set up by RegisterComposeHost in the chain below.
     */
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun confirmWithoutSelectionIsIgnoredThenReportsThePickedOrder() {
        // Every id passed to onItemSelected is appended, so a tap that is ignored leaves the list
        // unchanged.
        val selected = mutableListOf<String>()
        composeRule.setContent {
            OspThemeContent {
                OrdersList(
                    items = listOf(
                        OrderItem(orderId = "A", date = "Fri 1 Dec", isSelected = false),
                        OrderItem(orderId = "B", date = "Sat 2 Dec", isSelected = false),
                    ),
                    onItemSelected = { selected += it },
                )
            }
        }
        // The button is found by the same resource text it shows, read from the running
        // application.
        val confirm = RuntimeEnvironment.getApplication().getString(ResourceIds.quickAddOrdersButton)

        // With no row picked, a confirm tap must report nothing.
        composeRule.onNodeWithText(confirm).performClick()
        assertEquals(emptyList<String>(), selected)

        // Matching in the unmerged tree finds the date's own text node, even where the row merges
        // its children's semantics.
        composeRule.onNodeWithText("Sat 2 Dec", useUnmergedTree = true).performClick()
        composeRule.onNodeWithText(confirm).performClick()
        // Exactly one report, carrying the id of the row that was tapped.
        assertEquals(listOf("B"), selected)
    }
}
