/*
 * Models a basket as Active or Draft; both carry the same four use cases plus a draft basket id.
 * Draft requires a non-null id, while Active holds a mutable id starting at null.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase

import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource

public sealed interface BasketState {
    public val getCurrentContribution: ItemPriceSource
    public val refreshBasket: BasketResetUseCase
    public val assignBasketInfoForItems: FilterItemsUseCase
    public val editBasketQuantity: BasketItemUseCase
    public val draftBasketId: String?

    public data class Active(
        override val assignBasketInfoForItems: FilterItemsUseCase,
        override val editBasketQuantity: BasketItemUseCase,
        override val getCurrentContribution: ItemPriceSource,
        override val refreshBasket: BasketResetUseCase
    ) : BasketState {
        // Declared in the body, so it is left out of equals, hashCode and toString, and copy()
        // resets it to null.
        override var draftBasketId: String? = null
    }

    public data class Draft(
        override val draftBasketId: String,
        override val assignBasketInfoForItems: FilterItemsUseCase,
        override val editBasketQuantity: BasketItemUseCase,
        override val getCurrentContribution: ItemPriceSource,
        override val refreshBasket: BasketResetUseCase
    ) : BasketState
}
