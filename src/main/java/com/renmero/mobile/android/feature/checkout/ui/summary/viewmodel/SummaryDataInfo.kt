/*
 * Bundles everything the checkout summary screen shows into one value: discount card, delivery and
 * fulfilment cards, age checks, tax, order items, electronic product collection, gift cards and
 * the summary widget content. It is a plain data class with no behaviour, so equality, hashing and
 * copy() come from Kotlin. Every property is a val, so any change means building a new instance,
 * for example with copy().
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState
import com.renmero.mobile.android.feature.checkout.domain.model.DiscountCardState
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ElectronicProductCollectionInfo
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardsSectionUiModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

/**
 * Only deliveryAssetsDropdown, deliveryOptionsModal, ageToBeVerified, paymentCheckoutRestrictions
 * and giftCardsSectionUiModel have defaults. Every other property, even a nullable one, must be
 * passed explicitly. The restrictions list defaults to empty rather than null, so it can be
 * iterated without a null check.
 */
data class SummaryDataInfo(
    val discountCardState: DiscountCardState,
    val deliveryInfo: DeliveryInfoUiModel?,
    val fulfillmentState: FulfilmentCardState?,
    val deliveryAssetsDropdown: DropdownInputViewState? = null,
    val deliveryOptionsModal: DeliveryOptionsModal? = null,
    val highestAgeRestrictionLabel: String?,
    val ageConfirmationUiModel: AgeConfirmationUiModel?,
    val taxDetails: TaxDetails?,
    val summary: SummaryWidgetContent,
    val orderId: String,
    val cartId: String?,
    val orderItems: OrderItemsUiModel?,
    val electronicProductCollection: ElectronicProductCollectionInfo?,
    val orderNotEditableAlert: String?,
    val isOrderEdit: Boolean,
    val ageToBeVerified: Int? = null,
    val paymentCheckoutRestrictions: List<String> = emptyList(),
    val shippingGroupType: String,
    val shippingGroupDisplayName: String?,
    val checkout: CheckoutSummaryData.Checkout?,
    val giftCardsSectionUiModel: GiftCardsSectionUiModel? = null,
)
