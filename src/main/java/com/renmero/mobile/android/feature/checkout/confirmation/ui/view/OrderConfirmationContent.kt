/*
 * Renders the confirmation screen for a successful checkout as one vertically scrolling lazy list.
 * Each optional section of ConfirmationState.Success becomes a list item only when its value is
 * non-null or its flag is set, and sections appear in a fixed top-to-bottom order that ends with a
 * spacer. User actions leave through the callback parameters. The only local state is the list
 * scroll state, a coroutine scope the order summary uses to jump to the end, and the gift-card
 * expansion flag.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.offset
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.EditOrderMessage
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.OrderSummaryBox
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.orderPlaced
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.paymentPending
import com.renmero.mobile.android.lib.address.ui.BillingAddressSection
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.giftcards.ui.OrderGiftCardsSection
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyCardComposable
import com.renmero.mobile.android.lib.order.details.ui.OrderReference
import com.renmero.mobile.android.lib.payment.ui.MultiPaymentMethod
import com.renmero.mobile.android.lib.slot.ui.DeliveryCard
import com.renmero.mobile.android.lib.slot.ui.FulfilmentCard
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.launch

/**
 * orderItemsExpanded only seeds the first expansion of the order items section. Later toggles are
 * reported through onOrderItemsExpandedChange, so the caller must store the value and pass it back
 * for it to survive recreation.
 */
@Suppress("LongMethod")
@Composable
fun OrderConfirmationContent(
    state: ConfirmationState.Success,
    onEditOrderClick: () -> Unit,
    onOrderItemsExpandedChange: (Boolean) -> Unit,
    onSeePosClick: () -> Unit,
    onBackToShopClick: () -> Unit,
    onReferenceCaptured: (String) -> Unit,
    onAdvertisementVisible: (Advertisement, String?, String?, Int) -> Unit,
    onAdvertisementClick: (Advertisement, String?, String?, String?, Int, String?) -> Unit,
    onLinkClick: (HorizontalBannerState) -> Unit,
    onSummaryItemClick: (String) -> Unit,
    onDetailsClick: () -> Unit,
    onContentBlockClick: () -> Unit,
    orderItemsExpanded: Boolean = false,
) {
    // Shared with the order summary's scroll callback, which reads layoutInfo from this state to
    // find the last item.
    val lazyListState = rememberLazyListState()
    // scrollToItem is a suspend function, so the summary callback needs a scope tied to this
    // composition to launch it.
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier.testTag("order_confirmation_content"),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = SaltTheme.spacing.l),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.l),
    ) {
        state.contentBlockUiModel?.let {
            item {
                // This is the same spacing the list uses as horizontal contentPadding, converted
                // to whole pixels so it can widen pixel constraints.
                val horizontalMargin = with(LocalDensity.current) { SaltTheme.spacing.l.roundToPx() }
                ContentBlockComposable(
                    it,
                    onContentBlockClick,
                    Modifier
                        .testTag("order_confirmation_content_block")
                        // Widen the constraints by the list's horizontal padding on both sides
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints.offset(horizontal = horizontalMargin * 2))
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        },
                )
            }
        }

        item {
            // The same flag also sets needsSubsidy on the payment methods further down, so the
            // header and the payment section switch together.
            if (state.shouldShowPendingPayment) {
                paymentPending()
            } else {
                orderPlaced()
            }
        }

        // The cut-off message item is present only when the state carries one.
        state.editOrderCutOut?.let { message ->
            item {
                EditOrderMessage(message)
            }
        }

        // The warning banner is always created in the Visible state; whether it appears depends
        // only on orderNotEditableAlert being non-null.
        state.orderNotEditableAlert?.let { message ->
            item {
                SaltAlertBanner(
                    message,
                    Modifier
                        .fillMaxWidth()
                        .testTag("order_confirmation_order_not_editable_alert"),
                    AlertBannerType.Warning,
                    AlertBannerState.Visible(),
                )
            }
        }

        // Tapping an item in this section calls onSeePosClick, not a per-item handler.
        state.orderItemsUiModel?.let {
            item {
                OrderItems(
                    modifier =
                        Modifier
                            .padding(bottom = SaltTheme.spacing.m)
                            .fillMaxWidth(),
                    state = it,
                    initialIsExpanded = orderItemsExpanded,
                    onExpandedStateChangeListener = onOrderItemsExpandedChange,
                    onItemClick = onSeePosClick,
                )
            }
        }

        // The edit button is shown only when shouldShowEditOrder is true. The back-to-shop button
        // below has no condition, so it is always part of the list.
        if (state.shouldShowEditOrder) {
            item {
                val modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("order_confirmation_edit_order_button")
                SaltButton(
                    ButtonStyle.Secondary,
                    onEditOrderClick,
                    modifier,
                    stringResource(R.string.editOrderButton),
                )
            }
        }

        item {
            val modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("order_confirmation_back_to_shop")
            SaltButton(
                ButtonStyle.Secondary,
                onBackToShopClick,
                modifier,
                stringResource(R.string.backToShopButton),
            )
        }

        // The reference and its capture callback are passed only when shouldShowOrderReference is
        // true.
        if (state.shouldShowOrderReference) {
            item {
                OrderReference(
                    Modifier
                        .fillMaxWidth()
                        .testTag("order_confirmation_order_reference"),
                    state.orderReference,
                    onReferenceCaptured,
                )
            }
        }

        // Loyalty points come from checkoutDetails rather than the top level of the state. The
        // card is skipped when they are null.
        state.checkoutDetails.loyaltyPoints?.let {
            item {
                LoyaltyCardComposable(
                    Modifier
                        .fillMaxWidth()
                        .testTag("order_confirmation_loyalty_points"),
                    it,
                )
            }
        }

        // Delivery info takes precedence over fulfilment, so at most one of the two cards is
        // shown. When both are null, neither card appears.
        if (state.deliveryInfo != null) {
            item {
                DeliveryCard(
                    state.deliveryInfo,
                    state.ageRestrictionLabel,
                    Modifier.fillMaxWidth(),
                )
            }
        } else if (state.fulfillmentState != null) {
            item {
                FulfilmentCard(
                    state.fulfillmentState,
                    Modifier.fillMaxWidth(),
                )
            }
        }

        state.billingAddressUI?.let { billingAddressUi ->
            item {
                // The Box exists so the test tag can be attached around the billing address
                // section.
                Box(Modifier.testTag("order_confirmation_billing_address")) {
                    BillingAddressSection.billingAddressSection(billingAddressUi, null, r.of(currentComposer), 0, 2)
                }
            }
        }

        state.paymentMethods?.let { paymentMethods ->
            item {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .testTag("order_confirmation_multi_payment_method"),
                ) {
                    // needsSubsidy follows shouldShowPendingPayment, so it is true exactly when
                    // the pending-payment header is shown.
                    MultiPaymentMethod(
                        paymentMethods.paymentMethods,
                        needsSubsidy = state.shouldShowPendingPayment,
                    )
                }
            }
        }

        state.giftCards?.let { giftCardsUiModel ->
            item {
                // rememberSaveable starts the gift-card section expanded. It keeps the user's
                // choice when the item scrolls out of composition or the screen is recreated.
                var isExpanded by rememberSaveable { mutableStateOf(true) }
                OrderGiftCardsSection(
                    giftCardsUiModel,
                    isExpanded,
                    { isExpanded = it },
                    Modifier
                        .fillMaxWidth()
                        .testTag("order_confirmation_gift_cards"),
                )
            }
        }

        // The summary item is gated on itemsLeft, while the content it displays comes from
        // state.summary.
        if (state.itemsLeft != null) {
            item {
                Box(Modifier.testTag("order_confirmation_order_summary")) {
                    OrderSummaryBox(
                        state.summary,
                        onSummaryItemClick,
                        {
                            // Scroll to the last item of the list
                            scope.launch {
                                // totalItemsCount counts every item emitted above plus the
                                // trailing spacer. With 12 items the target is index 11, the
                                // spacer. coerceAtLeast(0) turns a count of 0 into index 0 instead
                                // of -1.
                                val lastItemIndex =
                                    (lazyListState.layoutInfo.totalItemsCount - 1)
                                        .coerceAtLeast(0)
                                lazyListState.scrollToItem(lastItemIndex)
                            }
                        },
                        onDetailsClick,
                        false,
                    )
                }
            }
        }

        // Banners need both a non-null state and at least one banner. An empty banner list adds no
        // item at all.
        state.horizontalBannerState?.let { bannerState ->
            if (bannerState.banners.isNotEmpty()) {
                item {
                    Box(Modifier.testTag("order_confirmation_horizontal_banner")) {
                        HorizontalBanners(
                            bannerState,
                            onAdvertisementVisible,
                            { advertisement, adId, placement, link, position ->
                                onAdvertisementClick(advertisement, adId, placement, link, position, null)
                            },
                            onLinkClick,
                        )
                    }
                }
            }
        }

        // The spacer adds bottom room below the last section. Because it is the final item, it is
        // also where the summary's scroll-to-end lands.
        item {
            Spacer(modifier = Modifier.padding(bottom = SaltTheme.spacing.l))
        }
    }
}
