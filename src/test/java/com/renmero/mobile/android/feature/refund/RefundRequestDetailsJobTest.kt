package com.renmero.mobile.android.feature.refund

import com.renmero.mobile.android.feature.orderdetails.openOrderDetails
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import localserver.ShopState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A refund request of a delivered order as its customer reaches it, self-service refunds switched on: the orders list,
 * the order's card, then the request in the order details' refund section opens its details sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class RefundRequestDetailsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aRefundRequestOpensItsDetails() {
        val order = app.server.state.run {
            features += "self_service_refunds"
            basket["p-1001"] = 2
            placeOrder(slots.first().id).apply { status = "DELIVERED" }.also {
                refundRequests += ShopState.RefundRequest("rr-1", it.id, "p-1001", 1, "QUALITY", "DAMAGED", "Leaking carton")
            }
        }
        val main = app.openOrderDetails(order.id)

        // The refund section, below the order's products, lists the request under the product's name.
        main.tap(app.await("the refund request") { drawnNodes().lastOrNull { it.text() == "Apples" } })
        app.await("the request's details") { drawnNode { it.text() == "Leaking carton" } }
    }
}
