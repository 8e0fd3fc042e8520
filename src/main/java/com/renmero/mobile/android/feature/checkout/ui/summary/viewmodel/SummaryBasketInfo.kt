/*
 * Bundles what the checkout summary shows for one basket into one immutable value. Discount state,
 * summary widget content and order reference are required. Delivery, age, tax, item, collection,
 * alert and buffer-reservation fields are nullable.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.feature.checkout.domain.model.DiscountCardState
import com.renmero.mobile.android.feature.checkout.summary.domain.model.ElectronicProductCollectionInfo
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.core.basket.domain.model.Basket

data class SummaryBasketInfo(
    val bufferReservationMessage: Basket.BufferReservationMessage?,
    val discountCardState: DiscountCardState,
    val deliveryDetails: DeliveryDetailsUiModel?,
    val highestAgeRestrictionLabel: String?,
    val ageConfirmationCheckboxLabel: String?,
    val taxDetails: TaxDetails?,
    val summary: SummaryWidgetContent,
    val orderId: OrderReference,
    val orderItems: OrderItemsUiModel?,
    val electronicProductCollection: ElectronicProductCollectionInfo?,
    val orderNotEditableAlert: String?,
)
