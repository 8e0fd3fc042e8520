/*
 * Runs the app through StartedApp against its local server state. It seeds both refund flags, puts
 * two of p-1001 in the basket, places and delivers an order, then opens the order's details and
 * walks the refund flow by tapping drawn semantics nodes found by tag or text. Each lookup is
 * awaited before its tap, so the steps run in screen order. At the end the product's name must
 * appear more often than before, and the server must hold exactly one request for the order.
 */
package com.renmero.mobile.android.feature.refund

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.renmero.mobile.android.feature.orderdetails.openOrderDetails
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A refund request made from a delivered order's details, native self-service refunds switched on: the refund card's
 * button opens the request sheet, a product's sheet takes a category and a reason, the summary's button submits, and the order's
 * refund section then lists the request that the stand-in recorded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class RefundRequestJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aRequestMadeFromOrderDetailsIsRecordedAndListed() {
        // run returns the placed order, whose status is DELIVERED before the details screen opens.
        val order = app.server.state.run {
            features += listOf("self_service_refunds", "self_service_refunds_native")
            basket["p-1001"] = 2
            placeOrder(slots.first().id).apply { status = "DELIVERED" }
        }
        // The name is read from the server state so the counts below match whatever name the
        // product has.
        val product = app.server.state.product("p-1001")!!.name
        val main = app.openOrderDetails(order.id)
        // named counts the product's name before any request; takeIf turns a zero count into null,
        // the same not-found value the other lookups give.
        val named = app.await("the order's products") { drawnNodes().count { it.text() == product }.takeIf { it > 0 } }

        // The node tagged refund_card need not carry a click action itself, so clickable() finds
        // the first node that does.
        main.tap(app.await("the refund card's button") { drawnNode { it.tag() == "refund_card" }?.clickable() })
        main.tap(app.await("the product's refund button") { drawnNode { it.tag() == "refund_product_card_button" } })
        main.tap(app.await("the product's reason category") { drawnNode { it.tag() == "refund_bottom_sheet_refund_category" } })
        main.tap(app.await("the category QUALITY") { drawnNode { it.text() == "QUALITY" } })
        main.tap(app.await("the reason's dropdown") { drawnNode { it.tag() == "refund_bottom_sheet_refund_reason" } })
        main.tap(app.await("the reason DAMAGED") { drawnNode { it.text() == "DAMAGED" } })
        // Not awaited: this step relies on the sheet already drawn for the reason step.
        main.tap(drawnNode { it.tag() == "refund_bottom_sheet_confirm_button" })
        main.tap(app.await("the summary's button") { drawnNode { it.text() == "refund_request_summary_cta" } })

        app.await("the request listed in the refund section") { drawnNodes().count { it.text() == product }.takeIf { it > named } }
        // Expects one request for p-1001 with quantity 1, though the basket held 2.
        assertEquals(listOf("p-1001" to 1), app.server.state.refundRequests.filter { it.orderId == order.id }.map { it.productId to it.quantity })
    }

    /**
     * Depth-first: returns this node if its semantics hold OnClick, otherwise the first such node
     * among its descendants in child order, or null if there is none.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        takeIf { SemanticsActions.OnClick in it.config } ?: children.firstNotNullOfOrNull { it.clickable() }
}
