/*
 * Models a checkout summary as a tree of immutable data classes: one top-level record holding
 * totals, checkout thresholds, delivery, payment, loyalty and messaging, with nested classes for
 * each part. The flat item list is built once from the grouped items each time the constructor
 * runs, and copy() runs it too. Item, Modal and MedicalQuestionnaire get generated Parcelable code
 * from @Parcelize, so they can travel in Android parcels. Small checks such as Modal.isComplete
 * and TotalMayChange.hasCardMessageAndModal report whether a message has all of its text.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

import android.os.Parcelable
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty
import com.renmero.mobile.android.core.common.domain.model.CollectionResult
import com.renmero.mobile.android.core.common.domain.model.QuantityRestrictionGroup
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.core.common.domain.model.product.InfoSource
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * The items list sits in the class body, not the constructor, so it is left out of equals,
 * hashCode, toString and the copy parameters. It is still rebuilt whenever the constructor or copy
 * runs. Most lists default to empty, but summary and paymentSplit must always be passed.
 */
data class CheckoutSummaryData(
    val synchronized: Boolean,
    val itemsPerGroups: List<ItemsPerGroup> = emptyList(),
    val summaryPerGroups: List<Any> = emptyList(),
    val totals: Totals,
    val checkout: Checkout,
    val vouchers: List<Vouchers> = emptyList(),
    val loyalty: Loyalty?,
    val checkoutCorrelationId: String,
    val orderId: String,
    val bufferReservationMessage: BufferReservationMessage?,
    val isOrderEdit: Boolean,
    val orderEditChangesBy: ZonedDateTime?,
    val specifiedPaymentMethod: String?,
    val region: Region,
    val taxes: List<Any> = emptyList(),
    val summary: List<Any>,
    val paymentSplit: List<Any>,
    val paymentChecks: PaymentChecks = PaymentChecks.empty(),
    val simplifiedPaymentChecks: SimplifiedPaymentChecks = SimplifiedPaymentChecks.empty(),
    val medicalQuestionnaire: MedicalQuestionnaire?,
    val deliveryDestinationId: String? = null,
    val shippingGroupType: String,
    val shippingGroupDisplayName: String? = null,
    val electronicProductCollection: ElectronicProductCollection? = null,
    val activeCheckoutGroupId: String? = null,
    val cartId: String? = null,
    val ageRestriction: Int? = null,
    val totalMayChange: TotalMayChange? = null,
    val verifyMode: InfoSource? = null,
    val paymentCheckoutSummary: PaymentCheckoutSummary? = null,
    val smallOrderCharge: SmallOrderCharge? = null,
    val giftCards: CheckoutGiftCards? = null,
) {
    // All items of every group, flattened in group order.
    val items: List<Item> = itemsPerGroups.flatMap { it.items }

    // True unless the verify mode is a URL.
    val hasVerifyMode: Boolean get() = verifyMode !is InfoSource.Url

    /**
     * A single product line in the order, with its quantity and age limit; unlike the
     * summary-level ageRestriction, this one is never null.
     */
    @Parcelize
    data class Item(
        val retailerProductId: String,
        val productId: String,
        val quantity: Int,
        val ageRestriction: Int,
        val medicalQuestionnaireRequired: Boolean,
        val quantityRestrictionGroup: QuantityRestrictionGroup? = null,
    ) : Parcelable

    /**
     * Each side of the payment, monetary or loyalty, may be missing on its own.
     */
    data class PaymentCheckoutSummary(
        val monetary: PaymentSummary?,
        val loyalty: PaymentSummary?,
        val paymentCheck: CheckoutDeliveryInfo?,
        val giftCardPaymentSummary: CheckoutFees?,
        val loyaltyPaymentMethod: LoyaltyPaymentMethod?,
        val checkoutRestrictions: List<Any>,
    )

    /**
     * All three amounts are Joda Money values, so each one carries its own currency.
     */
    data class PaymentSummary(
        val amountPaidByCustomer: org.joda.money.Money,
        val amountToBeCharged: org.joda.money.Money,
        val amountToBeRefunded: org.joda.money.Money,
    )

    data class Address(
        val name: String,
        val details: String,
        val additionalInfo: String?,
    )

    /**
     * The minimum threshold and the amount still needed to reach it are held side by side rather
     * than derived here.
     */
    data class Checkout(
        val checkoutRestrictions: List<Any>,
        val minimumCheckoutThreshold: TaxationMoney,
        val remainingAmountToThreshold: TaxationMoney,
        val fulfillment: Fulfillment?,
        val delivery: Delivery?,
        val isEditEligible: Boolean,
    )

    /**
     * The cost may be absent, while deliveryPriceChanged is always present.
     */
    data class Delivery(
        val address: Address,
        val cost: org.joda.money.Money?,
        val collectionInstructions: CollectionResult?,
        val deliveryPriceChanged: Boolean,
        val carrierInfo: CarrierInfo?,
    )

    @Parcelize
    data class Modal(
        val title: String,
        val description: String,
    ) : Parcelable {
        /**
         * Whitespace counts as text here: a title of " " with a description of "x" gives true,
         * while a title of "Hi" with an empty description gives false.
         */
        fun isComplete(): Boolean = title.isNotEmpty() && description.isNotEmpty()
    }

    /**
     * Holds a modal together with card text, and a flag for whether the modal shows on the
     * summary.
     */
    data class BufferReservationMessage(
        val modal: Modal,
        val cardMessage: String,
        val loyaltyPaymentDepositReservationCard: String?,
        val showModalOnSummary: Boolean,
    )

    @Parcelize
    data class MedicalQuestionnaire(
        val url: String,
        val baseUrl: String,
    ) : Parcelable

    data class LoyaltyPayment @JvmOverloads constructor(
        val show: Boolean,
        val appliedPoints: Int?,
        val message: String?,
        val header: String?,
        val accessibilityHeader: String?,
        val editLabel: String?,
        val editAccessibilityLabel: String?,
        val loyaltyPaymentMethod: LoyaltyPaymentMethod?,
        val isRestricted: Boolean,
        val removing: Boolean = false,
        val subtitle: String? = null,
        val errorText: String? = null,
    ) {
        /**
         * Both this method and isShow return the show flag unchanged.
         */
        fun isShown(): Boolean = show
        fun isShow(): Boolean = show
    }

    data class LoyaltyPaymentMethod(
        val group: String,
        val type: String,
    )

    /**
     * Pairs a card message with a modal, and is held in the summary's nullable totalMayChange
     * field.
     */
    data class TotalMayChange(
        val modal: Modal,
        val cardMessage: String,
    ) {
        /**
         * True only when both parts have text. For example, cardMessage "Total may vary" with a
         * modal missing its title gives false.
         */
        fun hasCardMessageAndModal() = cardMessage.isNotEmpty() && modal.isComplete()
    }

    /**
     * The summary's items property concatenates these lists in order; groupName may be null.
     */
    data class ItemsPerGroup(
        val groupName: String?,
        val items: List<Item>,
    )

    data class ElectronicProductCollection(
        val shortText: String,
        val extendedText: String,
    )
}
