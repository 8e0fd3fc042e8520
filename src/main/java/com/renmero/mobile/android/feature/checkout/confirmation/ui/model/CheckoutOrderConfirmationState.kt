/*
 * Holds the order confirmation screen's data as one immutable value: the order reference, checkout
 * and delivery details, price summary and tax, payment method, points, ordered items and billing
 * address, plus Boolean flags and optional texts about editing the order.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.model

import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.lib.address.domain.model.BillingAddressUI
import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails
import com.renmero.mobile.android.lib.order.ui.model.WaonPoints
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

/**
 * Only orderReference, checkoutDetails, summaryDetails, summary and the two Boolean flags must
 * always be set; every other field is nullable, so it can be null when there is no data for it.
 * summaryDetails is a list, so it can be empty but not null.
 */
data class CheckoutOrderConfirmationState(
    val editOrderCutOut: String?,
    val orderReference: OrderReference,
    val checkoutDetails: CheckoutDetails,
    val summaryDetails: List<SummaryItem>,
    val taxDetails: TaxDetails?,
    val summary: SummaryWidgetContent,
    val paymentMethodType: PaymentMethodType?,
    val waonPoints: WaonPoints?,
    val orderItemsUiModel: OrderItemsUiModel?,
    val itemsLeft: ItemsLeftData?,
    val deliveryDetails: DeliveryDetailsUiModel?,
    val ageRestrictionLabel: String?,
    val shouldShowOrderReference: Boolean,
    val shouldShowEditOrder: Boolean,
    val orderNotEditableAlert: String?,
    val billingAddressUI: BillingAddressUI?,
)
