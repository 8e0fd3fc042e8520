/*
 * Turns one CheckoutOrderConfirmationState into the order confirmation screen, built as a vertical
 * list of Epoxy models. The calls in buildModels run in a fixed order, and that order is the order
 * on screen: title, header, alert, order items, buttons, order reference, loyalty, delivery,
 * billing address, payment method and summary. Most sections appear only when their state field is
 * non-null or a flag is true. Most are followed by a spacer that uses the same dimension. Taps go
 * to the mutable callbacks field, which is read when the tap happens.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import android.content.res.Resources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.airbnb.epoxy.TypedEpoxyController
import com.renmero.mobile.android.core.common.domain.PaymentMethodType
import com.renmero.mobile.android.core.common.ui.epoxy.titleView
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.composeModel
import com.renmero.mobile.android.core.ui.deliveryDetailsView
import com.renmero.mobile.android.core.ui.loyaltyCardView
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.ui.saltTheme
import com.renmero.mobile.android.core.ui.space
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.core.ui.salt.button.saltButtonView
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerStatus
import com.renmero.mobile.android.core.ui.salt.legacy.orderDetailsCardView
import com.renmero.mobile.android.feature.checkout.R
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutOrderConfirmationState
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.OrderSummaryBox
import com.renmero.mobile.android.lib.address.domain.model.BillingAddressUI
import com.renmero.mobile.android.lib.address.ui.BillingAddress
import com.renmero.mobile.android.lib.order.ui.view.orderPaymentCardView
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import javax.inject.Inject

/**
 * Resources supplies every string and dimension. The feature-flag use case is queried again on
 * every build, not cached.
 */
class OrderConfirmationController @Inject constructor(private val resources: Resources, private val isFeatureEnabled: IsFeatureEnabledUseCase) : TypedEpoxyController<CheckoutOrderConfirmationState>() {
    /**
     * Each click lambda reads this with a safe call. While it is null, taps are silently ignored.
     */
    var callbacks: Callbacks? = null

    /**
     * TypedEpoxyController calls this with each new state and diffs the result by model id. Ids
     * must therefore be stable and unique within one build.
     */
    override fun buildModels(state: CheckoutOrderConfirmationState) {
        // The string is passed explicitly, so the "Settings" default of buildTitle is never used
        // from here.
        buildTitle(
            title = resources.getString(R.string.s)
        )

        orderConfirmationHeaderView {
            id("order-confirmation-header")
            cutOutText(state.editOrderCutOut)
        }

        // A null alert message adds nothing. No spacer follows, because the banner carries its own
        // padding.
        buildNotEditableOrderAlert(state.orderNotEditableAlert)
        // A null model skips the items section, and an empty item list also emits nothing inside
        // the helper. The spacer below is added in both cases.
        state.orderItemsUiModel?.let { buildOrderItemsModel(it) }
        space {
            id("margin-order-items-and-button")
            height(0 to resources.getDimension(R.dimen.a))
        }

        // When false, both the edit button and its spacer are left out. The back-to-shop button
        // after this block is always built.
        if (state.shouldShowEditOrder) {
            saltButtonView {
                id("edit-order-button")
                buttonType(SaltButtonType.PrimaryLight)
                text(resources.getString(R.string.n))
                iconRes(-1)
                onClick { _ -> callbacks?.onEditOrderClicked() }
            }
            space {
                id("space-between-buttons")
                height(0 to resources.getDimension(R.dimen.a))
            }
        }
        saltButtonView {
            id("back-to-shop-button")
            buttonType(SaltButtonType.PrimaryLight)
            text(resources.getString(R.string.m))
            iconRes(-1)
            onClick { _ -> callbacks?.onBackToShopClicked() }
        }
        space {
            id("space-below-buttons")
            height(0 to resources.getDimension(R.dimen.a))
        }

        if (state.shouldShowOrderReference) {
            buildOrderReferenceCard(orderReference = state.orderReference.toString())
        }

        // The loyalty card and its spacer exist only when loyaltyMessage is non-null.
        state.checkoutDetails.loyaltyMessage?.let {
            loyaltyCardView {
                id("loyalty-card")
                loyaltyMessage(it)
            }
            space {
                id("space-below-loyalty")
                height(0 to resources.getDimension(R.dimen.a))
            }
        }

        state.deliveryDetails?.let {
            deliveryDetailsView {
                id("delivery-details")
                deliveryDetails(it)
                // The age restriction label comes from the state itself, not from deliveryDetails,
                // and is passed through as-is.
                ageRestrictionLabel(state.ageRestrictionLabel)
            }
            space {
                id("space-below-delivery")
                height(0 to resources.getDimension(R.dimen.a))
            }
        }

        state.billingAddressUI?.let { buildBillingAddressModel(it) }

        // Only one branch runs per build, so reusing the "payment-method-card" and spacer ids
        // across branches does not create duplicate ids.
        when (val pmt = state.paymentMethodType) {
            is PaymentMethodType.Card -> {
                orderPaymentCardView {
                    id("payment-method-card")
                    title(pmt.title)
                    subtitle(pmt.subtitle)
                    iconRes(pmt.cardBrand.iconRes)
                    labelRes(pmt.cardBrand.labelRes)
                    // The points are set only when waonPoints is non-null. Otherwise the model's
                    // own values stand. The same pattern repeats in each branch.
                    state.waonPoints?.let {
                        waonPointsEarned(it.earned)
                        waonPointsUsed(it.used)
                    }
                }
                space {
                    id("space-below-payment-card")
                    height(0 to resources.getDimension(R.dimen.a))
                }
            }
            is PaymentMethodType.Paypal -> {
                orderPaymentCardView {
                    id("payment-method-card")
                    title(pmt.title)
                    subtitle(pmt.title)
                    iconRes(R.drawable.e)
                    labelRes(R.string.y)
                    state.waonPoints?.let {
                        waonPointsEarned(it.earned)
                        waonPointsUsed(it.used)
                    }
                }
                space {
                    id("space-below-payment-card")
                    height(0 to resources.getDimension(R.dimen.a))
                }
            }
            is PaymentMethodType.Invoice -> {
                orderPaymentCardView {
                    id("payment-method-card")
                    // The title and subtitle are both taken from displayName.
                    title(state.paymentMethodType.displayName)
                    subtitle(state.paymentMethodType.displayName)
                    iconRes(R.drawable.d)
                    labelRes(R.string.u)
                    state.waonPoints?.let {
                        waonPointsEarned(it.earned)
                        waonPointsUsed(it.used)
                    }
                }
                space {
                    id("space-below-payment-card")
                    height(0 to resources.getDimension(R.dimen.a))
                }
            }
        }

        // The summary is gated on itemsLeft being non-null, not on summary itself. A present
        // summary with a null itemsLeft is not shown.
        if (state.itemsLeft != null) {
            buildSummaryModel(state.summary)
        }
    }

    /**
     * Renders the summary as a Compose model inside saltTheme. Taps on it go to onSummaryClicked.
     */
    private fun buildSummaryModel(summary: SummaryWidgetContent) {
        composeModel("summary-in-screen-body") {
            saltTheme {
                OrderSummaryBox(
                    summaryWidgetContent = summary,
                    onSummaryClick = {
                        callbacks?.onSummaryClicked()
                    }
                )
            }
        }
        space {
            id("space-below-summary")
            height(0 to resources.getDimension(R.dimen.a))
        }
    }

    /**
     * Wraps the billing address in a Compose model under saltTheme and adds a spacer below it. It
     * is called only for a non-null address.
     */
    private fun buildBillingAddressModel(billingAddress: BillingAddressUI) {
        composeModel("billing-address") {
            saltTheme {
                BillingAddress(address = billingAddress)
            }
        }
        space {
            id("space-below-billing-address")
            height(0 to resources.getDimension(R.dimen.a))
        }
    }

    private fun buildOrderItemsModel(orderItemsUiModel: OrderItemsUiModel) {
        // No spacer is added here. Spacing below the items comes from the bottom padding on
        // OrderItems.
        if (orderItemsUiModel.itemList.isNotEmpty()) {
            composeModel(uniqueModelIdentifier = "order-items-order-confirmation") {
                saltTheme {
                    OrderItems(
                        modifier = Modifier.padding(bottom = SaltTheme.spacing.large),
                        uiState = orderItemsUiModel,
                        onOrderItemsExpandedChanged = { expanded ->
                            callbacks?.onOrderItemsExpandedChanged(
                                expanded
                            )
                        }
                    )
                }
            }
        }
    }

    private fun buildOrderReferenceCard(orderReference: String) {
        // The reference is passed as a format argument into the string resource. The formatted
        // text is both shown and handed to the copy callback.
        val orderRefText = resources.getString(R.string.A, orderReference)

        orderDetailsCardView {
            id("order-reference-card")
            message(orderRefText)
            // Returning true marks the long click as consumed, so no other long-click handling
            // runs for this view.
            onLongClick { _ ->
                callbacks?.onOrderReferenceCopyClicked(orderRefText = orderRefText)
                true
            }
        }

        space {
            id("space-under-order-reference-card")
            height(0 to resources.getDimension(R.dimen.a))
        }
    }

    /**
     * A null message returns early and emits no model.
     */
    private fun buildNotEditableOrderAlert(message: String?) {
        if (message == null) return
        composeModel("order-not-editable-alert") {
            saltTheme {
                AlertBanner(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = SaltTheme.spacing.small,
                            bottom = SaltTheme.spacing.medium
                        ),
                    message = message,
                    status = AlertBannerStatus.Alert,
                    iconResId = R.drawable.c
                )
            }
        }
    }

    private fun buildTitle(title: String = "Settings") {
        // The title appears only while SMP_HEADER_REDUCTION_TITLE is disabled. Turning the flag on
        // removes the title on the next build.
        if (!isFeatureEnabled(FeatureFlag.SMP_HEADER_REDUCTION_TITLE)) {
            titleView {
                id("title-Text-View")
                title(title)
            }
        }
    }

    /**
     * The host implements this to receive user actions. Each method matches exactly one tap or
     * change wired above.
     */
    interface Callbacks {

        fun onEditOrderClicked()
        fun onBackToShopClicked()
        fun onOrderReferenceCopyClicked(orderRefText: String)
        fun onSummaryClicked()
        fun onOrderItemsExpandedChanged(expanded: Boolean)
    }
}
