/*
 * Edits a placed order over the app's Retrofit, pointed at an in-process LocalServer whose state
 * the test sets up directly: it places an order, caps the quantity per product and refills the
 * basket before asking for the merge. OrderDetailsMapper is built from real mappers where the
 * response is read, plus a fake that answers the same ProductItem for every call, so limited lines
 * can be compared with that item. OrderDetailsNetworkDataSource sends the request and maps the
 * response into a Result, which must be a success carrying an EditOrderResult.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network

import android.app.Application
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ConsentMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ExternalOrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ItemCodeMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.LightweightOrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsMapper2
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsSectionsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.RefundMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.OrderDetailsErrorMapper
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutItemsMapper
import com.renmero.mobile.android.lib.order.details.data.OrderDetailsApi
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import com.renmero.mobile.core.basket.domain.model.UnavailableReason
import java.util.UUID
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Editing an order over the app's Retrofit to the stand-in: the basket merged into the order reports its edit status and the lines held back at the maximum quantity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditOrderStandInTest {

    /**
     * Each test instance gets a new server, started at construction and stopped after the test, so
     * no server state carries over between tests.
     */
    private val server = LocalServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun mergingTheBasketIntoAnOrderReportsTheLinesOverTheMaximumAsConflicts() = runBlocking {
        val state = server.state
        // p-1004 is in the basket with quantity 1 when the order is placed.
        state.basket["p-1004"] = 1
        val order = state.placeOrder(state.slots.first().id)
        // The cap is set only after the order is placed, and its value is stored as a string.
        state.config["MaxQuantityPerProduct"] = "2"
        state.basket["p-1004"] = 2
        // With the order's p-1004 at 1, merging would bring p-1004 to 1 + 2 = 3 against a cap of
        // 2, one over, while p-1005 at 1 stays within the cap; hence one limited line, with
        // missingAmount 1.
        state.basket["p-1005"] = 1
        val zero = Money.zero(CurrencyUnit.GBP)
        // Every product lookup through the fake below answers this item, so limited.product equals
        // it whichever id is asked for.
        val item = ProductItem(
            productId = "p-1004", retailerProductId = "p-1004", placementTrackId = null, description = "p-1004", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null, additionalProductCharge = null,
            regular = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0, isVerifiedPurchase = false,
            categoryPath = emptyList(), productRatingSummary = null,
        )
        val mapper = OrderDetailsMapper(
            unused(), OrderPriceMapper(), OrderDetailsMapper2(null, null, null, null, null, null, null), PriceListMapper(), RefundMapper(RuntimeEnvironment.getApplication(), null), unused(), unused(),
            OrderDetailsSectionsMapper(null, null), ItemCodeMapper(), fake { _, _ -> item }, CheckoutItemsMapper(null, null, null),
        )
        // Requests go through the Retrofit created for the local server, so the edit runs against
        // the state set up above.
        val source = OrderDetailsNetworkDataSource(
            standInRetrofit(server).create(OrderDetailsApi::class.java), mapper, OrderDetailsErrorMapper(),
            ExternalOrderDetailsMapper(null, null, null, mapper, null), LightweightOrderDetailsMapper(null, null, null, null), ConsentMapper(),
        )

        // The cast throws if the call did not succeed, which fails the test at this line.
        val result = (source.getOrderDocuments(order.id, true, UUID.randomUUID()) as Result.Success<EditOrderResult>).data

        assertEquals(EditOrderStatus.WITH_CONFLICTS, result.status)
        val limited = result.limitedItems.single()
        assertEquals(item, limited.product)
        assertEquals(1, limited.missingAmount)
        assertEquals(UnavailableReason.MAX_QUANTITY_EXCEEDED, limited.unavailableReason)
        // After the merge, the server's basket still holds exactly what was set before the call.
        assertEquals(mapOf("p-1004" to 2, "p-1005" to 1), state.basket.toMap())
    }
}
