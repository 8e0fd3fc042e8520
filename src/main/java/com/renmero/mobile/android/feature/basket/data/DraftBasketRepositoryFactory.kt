/*
 * Creates a BasketRepository for one draft basket. It uses the same mappers and feature-flag check
 * as the active basket repository, but swaps in draft data sources. The basket source and the cart
 * source are both bound to the same basketId, so every request the repository makes targets that
 * one draft.
 */
package com.renmero.mobile.android.feature.basket.data

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftBasketDataSource
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftBasketRestClient
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartDataSource
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartRestClient
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository
import com.renmero.mobile.core.basket.data.datasource.network.mapper.BasketMapper
import com.renmero.mobile.core.basket.data.datasource.network.mapper.CartMapper

class DraftBasketRepositoryFactory(
    private val draftBasketRestClient: DraftBasketRestClient,
    private val draftCartRestClient: DraftCartRestClient,
    private val basketConverter: BasketMapper,
    private val cartMapper: CartMapper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase
) {

    /**
     * A fresh repository and fresh data sources are built on each call, and no instance is reused
     * per id.
     */
    fun createBasketRepository(basketId: String): BasketRepository =
        BasketRepository(
            DraftBasketDataSource(draftBasketRestClient, basketId),
            basketConverter,
            DraftCartDataSource(
                draftCartRestClient,
                basketId
            ),
            cartMapper,
            isFeatureEnabled
        )
}
