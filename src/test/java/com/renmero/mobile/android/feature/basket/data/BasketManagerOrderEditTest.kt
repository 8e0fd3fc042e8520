package com.renmero.mobile.android.feature.basket.data

import android.app.Application
import com.renmero.mobile.android.core.common.reference.OrderReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Restoring an order's basket (quick add's and the order confirmation's edit) over the stand-in: an order that can no
 * longer be edited answers no basket, which quick add shows as its failure, and the basket held stays as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketManagerOrderEditTest {

    @Test
    fun anOrderPastItsEditCutOffRestoresNoBasket() = runBlocking {
        val server = LocalServer().start()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        try {
            val state = server.state
            state.basket["p-1001"] = 1
            val order = state.placeOrder(state.slots.first().id)
            order.editable = false
            state.basket["p-1003"] = 2
            val manager = standInBasketManager(server, scope)
            manager.refreshBasket(false)

            assertNull(manager.restoreOrderBasket(OrderReference(order.id)))
            val basket = manager.getCurrentBasket()!!
            assertFalse(basket.isOrderEdit)
            assertEquals(mapOf("p-1003" to 2), basket.quantitiesByProductId)
        } finally {
            scope.cancel()
            server.stop()
        }
    }
}
