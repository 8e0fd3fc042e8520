/*
 * Pairs an origin and a destination basket item with the cart groups they belong to; only the
 * origin group is nullable.
 */
package com.renmero.mobile.android.lib.basket.domain.model

import com.renmero.mobile.core.basket.domain.model.BasketItem

data class Basket(
    val originProposition: BasketItem,
    val destinationProposition: BasketItem,
    val originCartProposition: BasketGroup?,
    val destinationCartProposition: BasketGroup,
) {
    /**
     * Logs under the name BasketChangeProposition, not Basket.
     */
    override fun toString(): String {
        return "BasketChangeProposition(originProposition=$originProposition, " +
            "destinationProposition=$destinationProposition, " +
            "originCartProposition=$originCartProposition, " +
            "destinationCartProposition=$destinationCartProposition)"
    }
}
