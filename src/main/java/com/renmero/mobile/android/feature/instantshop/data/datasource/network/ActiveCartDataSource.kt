/*
 * Fetches the active cart for an analytics source id, writes its pricing notifications into the
 * basket repository, then maps its added products to domain items.
 */
package com.renmero.mobile.android.feature.instantshop.data.datasource.network

import com.renmero.mobile.android.feature.instantshop.data.datasource.network.mapper.InstantShopDtoMapper
import com.renmero.mobile.android.lib.basket.data.repository.BasketRepository
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import java.util.UUID

internal class ActiveCartDataSource(
    private val api: InstantShopApi,
    private val itemMapper: InstantShopDtoMapper,
    private val basketRepository: BasketRepository,
) {

    public suspend fun loadActiveCart(analyticsSourceId: UUID): List<InstantShopItem> {
        val activeCart = api.getActiveCart(analyticsSourceId)
        // The basket is replaced before mapping, so it is updated even if mapping a product later
        // throws.
        basketRepository.replaceBasket(activeCart.pricingNotifications)
        // Output order follows the order of addedProducts in the response.
        return activeCart.addedProducts.map(itemMapper::toDomain)
    }
}
