/*
 * Applies basket edits to two models held by the local data source: a Basket and a Cart of
 * checkout groups, read and written as the slot. Every edit goes through applyToModels, which
 * transforms the basket first and then the slot. In applyChange, a quantity delta first makes sure
 * a basket entry exists and adds the delta in both models. It then drops items at or below zero
 * and any sections or groups left empty. A selection change re-flags cart items only.
 * applyBasketList folds a whole list of changes over the cart alone and leaves the basket as it
 * was.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates
import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Basket.Item.Companion.addQuantityByProductId
import com.renmero.mobile.core.basket.domain.model.Cart
import kotlinx.coroutines.flow.Flow

class BasketUpdater(private val localDataSource: BasketStateStoreWithUpdates) {
    val basket: Basket?
        get() = localDataSource.getBasket()
    val basketFlow: Flow<Basket>
        get() = localDataSource.getBasketFlow()
    val groups: Cart?
        get() = localDataSource.getSlot()
    val groupsFlow: Flow<Cart?>
        get() = localDataSource.getSlotFlow()

    /**
     * The basket transform is the identity, so only cart group items get the flag; the basket is
     * written back unchanged.
     */
    fun updateItemFlag(retailerProductId: String, flag: Boolean) =
        applyToModels({ it }) { cart ->
            cart.mapGroupItems {
                it.copy(items = it.items.setItemFlag(retailerProductId, flag))
            }
        }

    fun applyChange(change: BasketChange) {
        // The two checks are independent, so a change carrying both a delta and a selection causes
        // two full updates, quantity first.
        if (change.hasDelta) updateItem(change.retailerProductId, change.productId, change.delta)
        if (change.selectionChange) updateItemFlag(change.retailerProductId, change.selected)
    }

    /**
     * Unlike updateItem, no basket entry is created and the basket is untouched; pruning of
     * non-positive items and empty groups runs once, after all changes.
     */
    fun applyBasketList(changes: List<BasketChange>) =
        applyToModels({ it }, { cart ->
            cart.mapGroupItems {
                it.copy(items = it.items.applyItemChanges(changes))
            }.filterAvailableGroups().removeEmptyGroups()
        })

    private fun applyToModels(basketTransform: (Basket) -> Basket, slotTransform: (Cart) -> Cart) {
        // The basket and the slot are written in two separate updates, always basket first.
        localDataSource.updateBasket(basketTransform)
        localDataSource.updateSlot(slotTransform)
    }

    private fun List<ProductItem>.applyItemChanges(changes: List<BasketChange>): List<ProductItem> {
        // Changes apply in list order, each to the previous result, so later changes for the same
        // product see the effect of earlier ones.
        var result = this
        changes.forEach { change ->
            result = result
                .run {
                    if (change.hasDelta)
                        adjustQuantity(change.retailerProductId, change.delta)
                    else
                        this
                }
                .run {
                    if (change.selectionChange)
                        setItemFlag(change.retailerProductId, change.selected)
                    else
                        this
                }
        }
        return result
    }

    // Adds a zero-quantity entry for the product unless the basket already contains it
    private fun Basket.addItemToSection(
        retailerProductId: String,
        productId: String
    ): Basket {
        // An existing entry with this retailer id ends the search and returns the basket
        // unchanged, so repeated deltas never add duplicates.
        items.forEach {
            if (it.retailerProductId == retailerProductId) {
                return this
            }
        }
        // With no groups, a new one with a null first field is started.
        val lastGroup = itemsPerGroups.lastOrNull() ?: Basket.ItemsPerGroup(null, emptyList())
        // The new entry starts at quantity 0, so if the delta added afterwards leaves it at 0 or
        // below, filterAvailableItems removes it again.
        val newLastGroup =
            lastGroup.copy(
                items =
                    lastGroup.items + Basket.Item(
                        retailerProductId,
                        productId,
                        0,
                        0,
                        false,
                        null
                    )
            )
        val restOfGroups = itemsPerGroups.dropLast(1)

        // The grown group stays at the end of the list, so groups [A, B] become [A, B + item].
        return this.copy(itemsPerGroups = restOfGroups + newLastGroup)
    }

    private fun Cart.filterAvailableGroups(): Cart =
        mapGroupItems { productItemsPerGroup ->
            productItemsPerGroup.copy(
                items = productItemsPerGroup.items.filter { it.basketInfo.itemQuantity > 0 }
            )
        }

    private fun Basket.filterAvailableItems(): Basket =
        mapBasketItems {
            it.copy(items = it.items.filter { item -> item.quantity > 0 })
        }

    /**
     * Only groups inside each checkout group are pruned; a checkout group itself is kept even when
     * all its groups are gone.
     */
    private fun Cart.removeEmptyGroups(): Cart =
        this.copy(checkoutGroups = this.checkoutGroups.map { checkoutGroup ->
            checkoutGroup.copy(itemsPerGroup = checkoutGroup.itemsPerGroup.filter { it.items.isNotEmpty() })
        })

    /**
     * Removing the last item of the only section leaves itemsPerGroups empty rather than holding
     * an empty section.
     */
    private fun Basket.removeEmptySections(): Basket =
        this.copy(itemsPerGroups = this.itemsPerGroups.filter { it.items.isNotEmpty() })

    private fun Cart.mapGroupItems(
        groupTransform: (ProductItemsPerGroup) -> ProductItemsPerGroup
    ): Cart =
        this.copy(checkoutGroups = this.checkoutGroups.map { checkoutGroup ->
            checkoutGroup.copy(itemsPerGroup = checkoutGroup.itemsPerGroup.map(groupTransform))
        })

    private fun Basket.mapBasketItems(groupTransform: (Basket.ItemsPerGroup) -> Basket.ItemsPerGroup): Basket =
        this.copy(itemsPerGroups = this.itemsPerGroups.map(groupTransform))

    /**
     * Looks in the slot, not the basket, and takes the first item with this retailer id; null when
     * there is no slot or no such item.
     */
    fun findQuantity(retailerProductId: String): Int? =
        localDataSource.getSlot()?.items?.find { it.retailerProductId == retailerProductId }?.basketInfo?.itemQuantity

    /**
     * Replaces the stored model outright, with none of the pruning the update paths apply;
     * setGroups does the same for the slot.
     */
    fun setBasket(basket: Basket) {
        localDataSource.setBasket(basket)
    }

    fun setGroups(groups: Cart) {
        localDataSource.setSlot(groups)
    }

    /**
     * Here quantity is a delta. The basket gains an entry if needed before adding it, while the
     * cart gets no new entry and only adjusts what is already there.
     */
    private fun updateItem(retailerProductId: String, productId: String, quantity: Int) =
        applyToModels(
            { basket -> basket.addItemToSection(retailerProductId, productId).mapBasketItems { it.copy(items = it.items.addQuantityByProductId(retailerProductId, quantity)) }.filterAvailableItems().removeEmptySections() },
            { groups -> groups.mapGroupItems { it.copy(items = it.items.adjustQuantity(retailerProductId, quantity)) }.filterAvailableGroups().removeEmptyGroups() }
        )
}
