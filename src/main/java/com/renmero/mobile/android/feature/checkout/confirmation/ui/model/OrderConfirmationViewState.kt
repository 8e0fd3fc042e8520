/*
 * Models the order confirmation screen's state as one of three cases: loaded content, an error
 * with an optional message, or loading.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.model

import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.order.ui.model.WaonPoints
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

sealed class OrderConfirmationViewState {
    /**
     * Fields without defaults must always be supplied. Nullable sections default to null, so the
     * screen can build a state without payment, points, delivery, age or item details.
     */
    data class Success(
        val orderReference: String,
        val editOrderCutOut: String?,
        val checkoutDetails: CheckoutDetails,
        val summary: SummaryWidgetContent,
        val paymentMethodInfo: PaymentMethodInfo? = null,
        val titleInContent: Boolean,
        val waonPoints: WaonPoints? = null,
        val deliveryDetails: DeliveryDetailsUiModel? = null,
        val ageRestrictionLabel: String? = null,
        val orderItemsUiModel: OrderItemsUiModel? = null,
        val pageConfigurations: PageConfigurations
    ) : OrderConfirmationViewState()

    /**
     * The message defaults to null, so an error state can be created without any text.
     */
    data class Error(val message: String? = null) : OrderConfirmationViewState()
    /**
     * As a singleton, every loading state compares equal to every other.
     */
    data object Loading : OrderConfirmationViewState()
}
