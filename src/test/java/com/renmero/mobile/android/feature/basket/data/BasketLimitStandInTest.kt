/*
 * Sends one basket update through the app's CartService to a LocalServer that has a per-product
 * limit. It then maps the response with the app's error mapper and checks what quantity the server
 * kept.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.datasource.network.CartService
import com.renmero.mobile.android.feature.basket.data.mapper.BasketCollectionMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketErrorMapper
import com.renmero.mobile.core.basket.data.BasketError
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketItemType
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import java.util.UUID
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Test

/** Adding past the per-product limit, over the app's Retrofit to the stand-in: the basket update reports the limit error (as BasketRepository2.updateItems maps it). */
class BasketLimitStandInTest {

    @Test
    fun addingPastTheProductLimitReportsTheMaxQuantityError() {
        val server = LocalServer().start()
        try {
            // Limit of 2 per product, so asking for 3 of p-1001 goes one over.
            server.state.config["MaxQuantityPerProduct"] = "2"
            val cart = standInRetrofit(server).create(CartService::class.java)

            val result = runBlocking { cart.updateActiveCart(UUID.randomUUID(), listOf(BasketUpdateDto("p-1001", 3, BasketItemType.SELECTED, true))) }

            // The call itself succeeds; the limit shows up inside the update result, not as a
            // failed Result.
            val update = (result as Result.Success).data.toUpdateResult()
            assertEquals(BasketError.PRODUCT_MAX_QUANTITY, BasketErrorMapper(BasketCollectionMapper()).toUpdateError(update))
            // The server holds 2, the limit, rather than the 3 requested.
            assertEquals(2, server.state.basket["p-1001"])
        } finally {
            server.stop()
        }
    }
}
