/*
 * Holds the whole slot confirmation screen state: the loading and error flags, header and banners,
 * unavailable items split into out-of-stock and time-restricted lists, and the new and optional
 * previous slot models. It never changes in place; every helper returns a copy with one aspect
 * changed. The product updater runs both item lists through one block and writes the results back
 * by retailer product id.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui

import com.renmero.mobile.android.core.common.domain.model.Product
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem

internal data class SlotConfirmationViewState(
    val loading: Boolean,
    val error: ViewStateError?,
    val headerLabel: String,
    val alertBanners: List<SlotAlertBanner>,
    val outOfStockSectionLabel: String,
    val outOfStockItems: List<UnavailableItem>,
    val timeRestrictedItems: List<UnavailableItem>,
    val showPharmacyBadge: Boolean,
    val newSlot: SlotComponentUiModel,
    val previousSlot: SlotComponentUiModel?,
    val minimumThresholdBanner: SlotAlertBanner?,
) {
    /**
     * Hand-written but field-by-field, so all eleven properties must match. This includes nested
     * lists and slot models, which compare by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SlotConfirmationViewState
        return loading == other.loading &&
            error == other.error &&
            headerLabel == other.headerLabel &&
            alertBanners == other.alertBanners &&
            outOfStockSectionLabel == other.outOfStockSectionLabel &&
            outOfStockItems == other.outOfStockItems &&
            timeRestrictedItems == other.timeRestrictedItems &&
            showPharmacyBadge == other.showPharmacyBadge &&
            newSlot == other.newSlot &&
            previousSlot == other.previousSlot &&
            minimumThresholdBanner == other.minimumThresholdBanner
    }

    /**
     * Folds each field with 31 in declaration order, and a null error, previous slot or threshold
     * banner adds 0.
     */
    override fun hashCode(): Int {
        var result = loading.hashCode()
        result = result * 31 + (error?.hashCode() ?: 0)
        result = result * 31 + headerLabel.hashCode()
        result = result * 31 + alertBanners.hashCode()
        result = result * 31 + outOfStockSectionLabel.hashCode()
        result = result * 31 + outOfStockItems.hashCode()
        result = result * 31 + timeRestrictedItems.hashCode()
        result = result * 31 + showPharmacyBadge.hashCode()
        result = result * 31 + newSlot.hashCode()
        result = result * 31 + (previousSlot?.hashCode() ?: 0)
        result = result * 31 + (minimumThresholdBanner?.hashCode() ?: 0)
        return result
    }

    /**
     * Counts every unavailable item in both lists, for example 3 out-of-stock plus 2
     * time-restricted gives 5.
     */
    val itemCount get() = outOfStockItems.size + timeRestrictedItems.size

    /**
     * Passes all products from both lists to block in one call, then indexes its result by
     * retailerProductId; if block returns an id twice, the last one wins. Each item whose id is
     * missing from the result keeps its old product. For example, with items A, B and C where
     * block returns only a new A, only A changes. If the same id appears in both lists, both items
     * get the same replacement.
     */
    fun updateProducts(block: (List<Product>) -> List<Product>): SlotConfirmationViewState {
        val allItems = outOfStockItems + timeRestrictedItems
        val updated = block(allItems.map { it.item }).associateBy { it.retailerProductId }
        return copy(
            outOfStockItems = outOfStockItems.map { it.copy(item = updated[it.item.retailerProductId] ?: it.item) },
            timeRestrictedItems = timeRestrictedItems.map { it.copy(item = updated[it.item.retailerProductId] ?: it.item) },
        )
    }

    /**
     * A null message clears any existing error, and a non-null one wraps it.
     */
    fun withError(message: String?) = copy(error = message?.let(::ViewStateError))

    fun withLoading(loading: Boolean) = copy(loading = loading)

    /**
     * Compares and hashes by message only, so two errors with the same text are equal.
     */
    class ViewStateError(val message: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewStateError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "Error(message=$message)"
        }
    }
}
