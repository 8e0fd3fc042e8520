package com.renmero.mobile.android.feature.basket.data.repository

import javax.inject.Inject

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Tells the split basket which checkout groups a quantity change emptied: the groups holding products when a quantity went
 * down that the next cart no longer holds products in.
 */
class AsyncEmptyCheckoutGroupRepository @Inject constructor(private val repository: BasketRepository2) {

    @Volatile
    private var groupsBeforeChange: Set<String>? = null

    fun onQuantityChanged(product: ProductItem, delta: Int) {
        if (delta < 0) groupsBeforeChange = repository.getBasketSettings()?.let(::filledGroups)
    }

    /** The shipping group type of each group emptied, once, as the cart after the change arrives. */
    fun emptiedGroups(): Flow<String> = repository.basketSettingsFlow.transform { cart ->
        val before = groupsBeforeChange ?: return@transform
        groupsBeforeChange = null
        (before - filledGroups(cart)).forEach { emit(it) }
    }

    private fun filledGroups(cart: com.renmero.mobile.core.basket.domain.model.Cart) =
        cart.checkoutGroups.filter { it.products.isNotEmpty() }.map { it.shippingGroupType }.toSet()
}
