package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.renmero.mobile.android.feature.orderdetails.composedui.BannerUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.components.ExpansionStateDefaults
import com.renmero.mobile.android.lib.address.domain.model.AddressForm
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardsUiModel
import com.renmero.mobile.android.lib.order.history.ui.model.OrderDeliveryUiModel
import com.renmero.mobile.android.lib.payment.ui.PaymentMethodsUiModel
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState

/**
 * Data model for a single tab in the Order Details screen.
 */
data class OrderDetailsTabUiModel(
    val pendingPaymentBanner: BannerUiModel? = null,
    val delivery: OrderDeliveryUiModel? = null,
    val fulfillmentState: FulfilmentCardState? = null,
    val clickAndCollect: OrderClickAndCollectUiModel? = null,
    val refundInfo: OrderRefundUiModel? = null,
    val isRefundLoading: Boolean = false,
    val loyaltyEarningsText: String? = null,
    val orderReference: OrderReference,
    val expansionState: ExpansionState = ExpansionState(ExpansionStateDefaults.defaultState()),
    val groupedProducts: GroupedProductsUiModel? = null,
    val isOrderCancellable: Boolean,
    val billingAddressInfo: AddressForm? = null,
    val isFiscalInvoice: Boolean = false,
    val paymentMethods: PaymentMethodsUiModel? = null,
    val isDownloadReceiptVisible: Boolean,
    val isManageSubstitutionsVisible: Boolean = false,
    val isProposedSubstitutesVisible: Boolean = false,
    val optOutMessageText: String,
    val giftCards: GiftCardsUiModel? = null,
)
