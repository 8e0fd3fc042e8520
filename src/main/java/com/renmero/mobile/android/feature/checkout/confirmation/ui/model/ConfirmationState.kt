/*
 * Models the checkout confirmation screen as either Loading or Success. Both carry an optional
 * content block through the shared base property, so callers can read it without checking which
 * state they have. Success holds the order data and display flags. Its methods return changed
 * copies and leave the receiver as it was.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.model

import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.lib.address.domain.model.AddressForm
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardsUiModel
import com.renmero.mobile.android.lib.order.details.ui.model.EditOrderDialogUiModel
import com.renmero.mobile.android.lib.payment.ui.PaymentMethodsUiModel
import com.renmero.mobile.android.lib.rokt.RoktPlacementModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

/**
 * The base constructor takes the content block so it can be read from any state; each subclass
 * overrides it with its own constructor parameter.
 */
sealed class ConfirmationState(open val contentBlockUiModel: ContentBlockUiModel?) {

    /**
     * Loading carries nothing but the content block.
     */
    data class Loading(override val contentBlockUiModel: ContentBlockUiModel?) : ConfirmationState(contentBlockUiModel)

    /**
     * Parameters with defaults may be left out. editOrderCutOut, orderNotEditableAlert and
     * contentBlockUiModel are nullable but have no default, so callers must pass them, even as
     * null.
     */
    data class Success(
        val editOrderCutOut: String?,
        val orderReference: String,
        val checkoutDetails: CheckoutDetails,
        val summaryDetails: List<SummaryItem>,
        val taxDetails: TaxDetails? = null,
        val summary: SummaryWidgetContent,
        val orderItemsUiModel: OrderItemsUiModel? = null,
        val itemsLeft: ItemsLeftData? = null,
        val deliveryInfo: DeliveryInfoUiModel? = null,
        val fulfillmentState: FulfilmentCardState? = null,
        val ageRestrictionLabel: String? = null,
        val shouldShowOrderReference: Boolean = false,
        val shouldShowEditOrder: Boolean,
        val shouldShowPendingPayment: Boolean,
        val isSeasonalSlot: Boolean,
        val orderNotEditableAlert: String?,
        val billingAddressUI: AddressForm? = null,
        val horizontalBannerState: HorizontalBannerState? = null,
        val paymentMethods: PaymentMethodsUiModel? = null,
        val editOrderDialogUiModel: EditOrderDialogUiModel? = null,
        override val contentBlockUiModel: ContentBlockUiModel?,
        val roktPlacementModel: RoktPlacementModel? = null,
        val giftCards: GiftCardsUiModel? = null,
    ) : ConfirmationState(contentBlockUiModel) {
        /**
         * Returns a copy whose order items have age-restricted entries blurred; when
         * orderItemsUiModel is null the copy stays null.
         */
        fun resetOrderItems(): Success =
            copy(orderItemsUiModel = orderItemsUiModel?.blurAgeRestrictedItems())

        /**
         * Does the reverse of resetOrderItems by unblurring age-restricted entries, again keeping
         * null as null.
         */
        fun clearOrderItemsDetails(): Success =
            copy(orderItemsUiModel = orderItemsUiModel?.unblurAgeRestrictedItems())

        /**
         * Changes only the dialog's visibility; if there is no dialog model the copy still has
         * none, so passing true shows nothing.
         */
        fun updateEditOrderDialog(isVisibile: Boolean): Success =
            copy(editOrderDialogUiModel = editOrderDialogUiModel?.copy(isVisible = isVisibile))
    }
}
