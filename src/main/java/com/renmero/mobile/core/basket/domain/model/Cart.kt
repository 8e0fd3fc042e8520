/*
 * Models a cart as checkout groups plus products outside any group, each group carrying its own
 * totals, checkout thresholds, fulfillment and delivery details. Cart, CheckoutGroup and Checkout
 * compute their derived values once, in their initializers, from the constructor lists, so a
 * copy() with new lists recomputes them.
 */
package com.renmero.mobile.core.basket.domain.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption
import com.renmero.mobile.android.core.common.domain.model.ExternalAddress
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import java.time.ZonedDateTime

data class Cart(
    val deliveryDestinationId: String?,
    val isOrderEdit: Boolean,
    val checkoutGroups: List<CheckoutGroup>,
    val unassignedProducts: List<ProductItem>,
    val taxesNotIncludedMessage: String?,
) {
    /**
     * Concatenates every group's products in group order and leaves out unassignedProducts; groups
     * holding 2 and 3 products give 5 items. Must stay above the two flags, whose initializers
     * read it.
     */
    val items = checkoutGroups.flatMap { it.products }
    /**
     * Both flags check items and unassignedProducts; a cart holding selected and unselected
     * products sets both, and a cart with no products sets neither.
     */
    val flaggedProductPresent = items.any { it.isSelected } || unassignedProducts.any { it.isSelected }
    val unflaggedProductPresent = items.any { it.isSelected.not() } || unassignedProducts.any { it.isSelected.not() }

    data class CheckoutGroup(
        val itemsPerGroup: List<ProductItemsPerGroup>,
        val summariesPerGroup: List<SummaryPerGroup>?,
        val totals: Totals,
        val checkout: Checkout,
        val loyalty: Loyalty?,
        val orderId: String,
        val summary: List<Any>,
        val paymentSplit: List<Any>,
        val isCheckedOut: Boolean,
        val orderEditChangesBy: ZonedDateTime?,
        val nextAvailableSlot: DeliveryOption?,
        val shippingGroupType: String,
        val shippingGroupTypeDisplayName: String,
        val taxes: List<Any>,
        val splitByGroupsEnabled: Boolean,
        val smallOrderCharge: SmallOrderCharge?,
        val freeDeliveryProgress: FreeDeliveryProgress?,
    ) {
        val products = itemsPerGroup.flatMap { it.items }
        /**
         * Keeps only products whose isSelected is true, in group order.
         */
        val availableProducts = products.filter { it.isSelected }

        /**
         * A getter, so it is re-evaluated on each access rather than stored.
         */
        val hasCheckout: Boolean get() = checkout.fulfillment != null
    }

    data class Checkout(
        val checkoutRestrictions: List<ExternalAddress>,
        val minimumCheckoutThreshold: TaxationMoney,
        val remainingAmountToThreshold: TaxationMoney,
        val fulfillment: Fulfillment?,
    ) {
        val restricted = checkoutRestrictions.lacksNotReachedThreshold()
    }
}
