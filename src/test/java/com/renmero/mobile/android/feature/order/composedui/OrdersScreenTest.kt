package com.renmero.mobile.android.feature.order.composedui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.order.composedui.model.OrderEvent
import com.renmero.mobile.android.feature.order.composedui.model.OrderItemUiModel
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenBlock
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenUIState
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The orders screen (compiled form) as OrdersRoute shows it: the upcoming orders under their title,
 * and a tap on an order asks the view model to open it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun showsUpcomingOrdersAndOpensATappedOrder() {
        val events = mutableListOf<Any?>()
        val state = OrdersScreenUIState(
            ordersList = listOf(
                OrdersScreenBlock.TitleBlock("Upcoming orders"),
                OrdersScreenBlock.UpcomingOrdersBlock(
                    listOf(OrderItemUiModel(orderId = "order-1", title = "Tue 13:00 - 14:00", description = "Home")),
                ),
            ),
        )
        composeRule.setContent {
            OspThemeContent {
                ProvideImpressionFastState(mutableStateOf<UUID?>(null)) {
                    OrdersScreenKt.OrdersScreen(state, { event: Any? -> events.add(event) }, r.of(currentComposer), 0)
                }
            }
        }

        composeRule.onNodeWithText("Upcoming orders").assertExists()
        composeRule.onNodeWithText("Tue 13:00 - 14:00").performClick()

        assertTrue(events.contains(OrderEvent.OrderAction("order-1")))
    }
}
