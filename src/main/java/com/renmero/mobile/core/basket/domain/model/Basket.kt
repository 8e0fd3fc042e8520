package com.renmero.mobile.core.basket.domain.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.util.extensions.mapAt
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * items flattens itemsPerGroups in group order. In quantitiesByProductId a retailer product ID
 * found in several groups keeps its last quantity, so 2 then 3 gives 3. hasFulfillment reads
 * checkout only, never activeCheckout. These body values are outside the constructor, so equals,
 * hashCode and copy ignore them, but each copy computes them again.
 */
data class Basket(

    /** Indicates if basket is synchronized */
    val synchronized: Boolean,

    /** Items present in the basket */
    val itemsPerGroups: List<ItemsPerGroup> = emptyList(),

    /** [Totals]* */
    val totals: Totals,

    /** [Checkout]* */
    val checkout: Checkout,

    /** Checkout correlation ID */
    val checkoutCorrelationId: String,

    /** Checkout order ID */
    val orderId: String,

    /** Indicates if user checked out this basket */
    val isCheckedOut: Boolean,

    /** Indicates if user is editing an order */
    val isOrderEdit: Boolean,

    /** Timestamp until which user can change order edit */
    val orderEditChangesBy: ZonedDateTime?,

    /** Indicates if the order edit expired */
    val orderEditExpired: Boolean = false,

    /** [Region]* */
    val region: Region,

    /** Destination ID */
    val deliveryDestinationId: String? = null,

    /** Shipping group type */
    val shippingGroupType: String,

    /** Display name for shipping group */
    val shippingGroupDisplayName: String? = null,

    /** Active checkout group id */
    val activeCheckoutGroupId: String? = null,

    /** [Totals] in active checkout group */
    val activeCheckoutGroupTotals: Totals? = null,

    /** Active group shipping group type */
    val activeShippingGroupType: String? = null,

    /** [Checkout] in active checkout group */
    val activeCheckout: Checkout? = null,

    /** ID of the cart */
    val cartId: String? = null,

    /** Age restriction of the basket */
    val ageRestriction: Int? = null,

    /** Limited promotion id */
    val limitedPromotionIds: List<String> = emptyList(),

    /** Promotions that are applied to items in the basket */
    val appliedPromotionIds: Map<String, Set<String>> = emptyMap()
) {

    /** List of [Item]* */
    val items: List<Item> = itemsPerGroups.flatMap { it.items }

    /**
     * Map of retailer product IDs and quantities
     * useful to establish item quantity when dealing with products
     */
    val quantitiesByProductId: Map<String, Int> = items.associate { it.retailerProductId to it.quantity }

    /** Indicates if the checkout has a fulfillment */
    val hasFulfillment: Boolean = checkout.fulfillment != null

    data class ItemsPerGroup(
        val groupName: String?,
        val items: List<Item>
    )

    @Parcelize
    data class Item(

        /** Retailer product ID */
        val retailerProductId: String,

        /** Our product ID */
        val productId: String,

        /** Current quantity in the basket */
        val quantity: Int,

        /** Age restriction of the product */
        val ageRestriction: Int,

        /** Indicates if product requires medical questionnaire */
        val medicalQuestionnaireRequired: Boolean,

        /** Quantity restriction group of the product */
        val quantityRestrictionGroup: QuantityRestrictionGroup?

    ) : Parcelable {
        companion object {
            /**
             * Only the first item with a matching retailerProductId changes, and the others keep
             * their order. When no item matches, indexOfFirst gives -1 and that index goes to
             * mapAt unchanged.
             */
            fun List<Item>.addQuantityByProductId(retailerProductId: String, quantity: Int): List<Item> {
                val index = indexOfFirst { item -> item.retailerProductId == retailerProductId }
                return mapAt(index) { item -> item.addQuantity(quantity) }
            }

            /**
             * Plain Int addition, so a negative quantity lowers the count, for example 5 plus -2
             * gives 3. There is no clamp at zero and no overflow check.
             */
            private fun Item.addQuantity(quantity: Int) = copy(quantity = this.quantity.plus(quantity))
        }
    }

    data class Checkout(

        /** Possible basket checkout error */
        val checkoutRestrictions: List<String>,

        /** [TaxationMoney] needed to order this basket */
        val minimumCheckoutThreshold: TaxationMoney,

        /** [TaxationMoney] still needed to meet the threshold */
        val remainingAmountToThreshold: TaxationMoney,

        /** [Fulfillment] */
        val fulfillment: Fulfillment?,

        /** Current checkout is editable */
        val isEditEligible: Boolean

    ) {
        /** The booked slot: the fulfillment, whose expiryTime is when the slot reservation ends */
        val slot: Fulfillment? get() = fulfillment
    }

    /** Payment deposit message of the summary: [modal] opens as a dialog, a new one once with a checkbox */
    data class BufferReservationMessage(
        val modal: Modal,
        @DrawableRes val icon: Int,
        val isNew: Boolean,
        val waonReservationMessage: String?,
    ) {
        data class Modal(val title: String, val content: String)
    }

    /** WAON points of the summary: the apply button while [appliedAmount] is null, else the applied one */
    data class WaonPoints(
        val isEnabled: Boolean,
        val appliedAmount: BigDecimal?,
        val currency: String,
    )
}
