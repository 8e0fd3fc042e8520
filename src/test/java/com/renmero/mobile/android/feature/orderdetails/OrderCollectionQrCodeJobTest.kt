package com.renmero.mobile.android.feature.orderdetails

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A store collection being picked, as its customer opens it: the orders list, the order's card, then the order details'
 * QR code button opens the sheet with the code the stand-in gives the collection.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class OrderCollectionQrCodeJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theQrCodeButtonOpensTheCollectionCodeSheet() {
        val order = app.server.state.run {
            basket["p-1001"] = 2
            placeOrder(slots.first().id, collectionPoints.first().id).apply { status = "PICKING" }
        }
        val main = app.openOrderDetails(order.id)

        main.tap(app.await("the QR code button") { drawnNode { it.text() == main.getString(ResourceIds.qrCodeButtonLabel) } })
        app.await("the QR code sheet") { drawnNode { it.text() == main.getString(R.string.order_collection_qr_code_title) } }
    }
}
