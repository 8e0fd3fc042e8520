/*
 * Runs the order-history loading chain against a local HTTP server. OrderHistoryLoader sits over
 * OrderHistoryRepositoryImpl, which sits over OrderDetailsNetworkSource, whose Retrofit API points
 * at the server. The server's state is edited directly to place orders from the basket, and the
 * test checks the statuses and order of the loaded list. Every mapper is built by hand, with some
 * collaborators passed as null, unused() or a fake that always answers false.
 */
package com.renmero.mobile.android.feature.order.domain

import android.app.Application
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.order.domain.usecase.OrderHistoryLoader
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.OrderDetailsNetworkSource
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ItemMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderHistoryMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderHistoryMapper2
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderStatusStringMapper
import com.renmero.mobile.android.feature.orderdetails.data.repository.OrderHistoryRepositoryImpl
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderStatusMapper
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderTypeMapper
import com.renmero.mobile.android.lib.order.history.data.OrderHistoryApi
import com.renmero.mobile.android.lib.order.history.domain.model.Order
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The orders screen's upcoming orders (OrderHistoryLoader) over the app's Retrofit to the stand-in: a placed order reads as FUTURE, a cancelled one as CANCELLED. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpcomingOrdersStandInTest {

    /**
     * Started when the test instance is created and stopped after each test, so each test gets its
     * own server and state.
     */
    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPlacedOrderIsUpcomingAndACancelledOneIsCancelled() = runBlocking {
        val state = server.state
        // First order: one unit of p-1004 in the first slot.
        state.basket["p-1004"] = 1
        val placed = state.placeOrder(state.slots.first().id)
        state.basket["p-1004"] = 2
        // The second order uses the last slot and is cancelled by writing its status field on the
        // server state.
        state.placeOrder(state.slots.last().id).status = "CANCELLED"
        // One SlotGroupMapper instance is shared by the order-details mapper and the history
        // mapper.
        val slotGroupMapper = SlotGroupMapper(SlotMapper())
        val loader = OrderHistoryLoader(OrderHistoryRepositoryImpl(OrderDetailsNetworkSource(
            standInRetrofit(server).create(OrderHistoryApi::class.java), OrderHistoryMapper(null),
            OrderHistoryMapper2(
                OrderStatusStringMapper(), OrderHistoryMapper2.OrderStateMapper(),
                OrderHistoryMapper2.OrderDetailsMapper(OrderHistoryMapper2.OrderDetailsMapper.AddressMapper(), OrderHistoryMapper2.OrderDetailsMapper.ContactMapper(), slotGroupMapper, SlotInfoMapper()),
                OrderStatusMapper(), slotGroupMapper, OrderTypeMapper(fake { _, _ -> false }),
            ),
            ItemMapper(unused(), null),
        )))

        // The cast is unchecked because Result's type arguments are erased; a Failure result would
        // throw ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val orders = (loader.loadOrderHistory() as Result.Success<List<Order>>).data

        // The placed order is listed first as FUTURE and the cancelled one second as CANCELLED.
        assertEquals(listOf(OrderStatus.FUTURE, OrderStatus.CANCELLED), orders.map { it.status })
        // Checks by server id that the first entry is the placed order.
        assertEquals(placed.id, orders.first().id)
    }
}
