/*
 * Keeps a working copy of basket items split into groups. setSelectedIds replaces it wholesale
 * from the products of checkout groups, and updateItemQuantity edits it in place. After a quantity
 * change, items left at quantity zero are dropped. If that leaves an empty group among several, a
 * Unit signal goes out on updateFlow from a coroutine in the given scope. filterByIds searches all
 * groups flattened together.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.core.basket.domain.model.Cart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class BasketGroupsStore(private val scope: CoroutineScope) {

    private var basketGroups: List<List<ProductItem>> = listOf()
    private val updates = MutableSharedFlow<Unit>()

    val updateFlow: Flow<Unit>
        get() = updates

    fun updateItemQuantity(productItem: ProductItem, quantity: Int) {
        basketGroups = basketGroups.map { group ->
            group
                .adjustQuantity(productItem.retailerProductId, quantity)
                .filter { it.basketInfo.itemQuantity != 0 }
        }
        // Notify listeners when a group became empty (unless there is only one group)
        if (hasEmptyGroup()) {
            // emit suspends while subscribers are slow, so launching it keeps this method
            // non-suspending and callable from plain code.
            scope.launch { updates.emit(Unit) }
        }
    }

    fun filterByIds(productIds: List<String>): List<ProductItem> =
        basketGroups.flatten().filter { productIds.contains(it.productId) }

    fun setSelectedIds(checkoutGroups: List<Cart.CheckoutGroup>) {
        basketGroups = checkoutGroups.map { it.products }.toList()
    }

    /**
     * A lone group never counts, so emptying the only group stays silent; an empty list passes the
     * size check but has no group to match.
     */
    private fun hasEmptyGroup(): Boolean =
        basketGroups.size != 1 && basketGroups.any { it.isEmpty() }
}
