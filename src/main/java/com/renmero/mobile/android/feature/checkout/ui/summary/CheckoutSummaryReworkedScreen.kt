/*
 * Renders the checkout summary step in Compose from the state flows of CheckoutSummaryViewModel.
 * It picks an error, loading or success layout from the screen state. On success it wraps the main
 * content in SummaryView, whose button places the order, and composes the optional modals after
 * it: delivery options, age check, gift cards, vouchers, payment checks and the promotion
 * selector. The promotion selector reports back through a one-shot event, which refreshes the
 * summary and hides its sheet, and a loading dialog is drawn over the whole screen while the view
 * model reports loading.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.cc
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.FragmentManager
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.EventState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksBottomSheet
import com.renmero.mobile.android.feature.checkout.ui.CheckoutAgeRestrictionUrlDialog.showAgeRestrictionUrlDialog
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryScreenState
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryState
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryState
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.giftcards.ui.AddGiftCardBottomSheet
import com.renmero.mobile.android.lib.giftcards.ui.AddGiftCardViewModel
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorResult
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModel
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorUiState
import kotlinx.coroutines.flow.StateFlow
import com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorBottomSheet
import com.renmero.mobile.android.lib.rokt.RoktPlacement
import com.renmero.mobile.android.lib.slot.ui.launcher.LauncherContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryView
import com.renmero.mobile.android.lib.voucher.ui.VoucherListContent
import com.renmero.mobile.android.salt.components.button.ButtonStyle2

/**
 * Turns an exception state into a full error screen: the state's message resource becomes the
 * title, and the retry button runs onRetryClick, which the caller wires to the view model's retry
 * handler.
 */
@Composable
fun CheckoutSummaryError(
    errorState: CheckoutSummaryState.ErrorState.ExceptionState,
    onRetryClick: () -> Unit,
) {
    EmptyOrErrorScreen(
        title = stringResource(errorState.errorMessage),
        buttonText = stringResource(ResourceIds.retry),
        onButtonClick = onRetryClick,
    )
}

/**
 * Most parameters are passed straight through to child composables; all user actions on the screen
 * are routed back to summaryViewModel or promotionSelectorViewModel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutSummaryReworkedScreen(
    paddingValues: PaddingValues,
    summaryViewModel: CheckoutSummaryViewModel,
    instalmentFormatter: InstalmentFormatter,
    stepIndex: CheckoutStepIndex,
    launcherContent: LauncherContent,
    voucherListContent: VoucherListContent,
    onAction: (String) -> Unit,
    onDismissAction: (CheckoutSummaryData.Modal, Boolean) -> Unit,
    promotionSelectorViewModel: PromotionSelectorViewModel,
    onClose: () -> FragmentManager,
    roktPlacement: RoktPlacement,
) {
    // Nullable; while it is null, the success branch draws nothing at all, its modals included,
    // even when the screen state is already SuccessState.
    val summaryState: SummaryState? = summaryViewModel.summaryState.collectAsStateWithLifecycle().value
    val checkoutSummaryScreenState: CheckoutSummaryScreenState =
        summaryViewModel.screenState.collectAsStateWithLifecycle().value
    // The safe cast yields null for the error and loading states, so the promotion selector modal
    // state below is also null in those states.
    val successState = checkoutSummaryScreenState.state as? CheckoutSummaryState.SuccessState
    val promotionSelectorModalStateCandidate = successState?.promotionSelectorModalState
    // Only keep the promotion selector modal state while it is meant to be shown
    val promotionSelectorModalState =
        if (promotionSelectorModalStateCandidate?.visible == true) promotionSelectorModalStateCandidate else null
    // The promotion selector state has two uses: the sheet's confirmValueChange reads it, and
    // PromotionSelectorBottomSheet receives it.
    val promoSelectorState by (promotionSelectorViewModel.state as StateFlow<PromotionSelectorUiState>).collectAsStateWithLifecycle()
    // The same gift card view model is used in two places: the content's onGiftCardsUpdated starts
    // an order on it, and AddGiftCardBottomSheet receives it.
    val giftCardViewModel: AddGiftCardViewModel = hiltViewModel()
    // The result is wrapped in an EventState, so the effect below can take the content once and
    // skip a result that was already handled.
    val promotionSelectorEvent by (promotionSelectorViewModel.actions as StateFlow<EventState<PromotionSelectorResult>>).collectAsStateWithLifecycle()
    // The sheet may not be hidden while the promotion selector reports it is busy
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden || !promoSelectorState.isLoading },
    )
    // The effect is keyed on the event object, so it restarts each time the selector view model
    // emits a new EventState; a null content means there is nothing to act on.
    LaunchedEffect(promotionSelectorEvent) {
        val result = promotionSelectorEvent.getContentIfNotHandled()
        if (result != null) {
            when (result) {
                is PromotionSelectorResult.PromotionsApplied -> {
                    // The summary is refreshed before the sheet is hidden, so the totals reflect
                    // the promotions that were just applied; hide() suspends while the sheet
                    // animates.
                    summaryViewModel.onPromotionsUpdated()
                    sheetState.hide()
                }

                // A cancel only closes the sheet; the summary is not reloaded, because no
                // promotion changed.
                PromotionSelectorResult.Cancelled -> {
                    sheetState.hide()
                }
            }
        }
    }
    // The scaffold padding is applied here. The Column stacks the content block above the
    // state-specific content, and the loading dialog further down sits outside this Box.
    Box(modifier = Modifier.padding(paddingValues)) {
        Column {
            // The content block does not depend on the branch below, so it is drawn above the
            // error and loading layouts as well as the success one.
            val contentBlock = checkoutSummaryScreenState.contentBlockUiModel
            if (contentBlock != null) {
                ContentBlockComposable(contentBlock, summaryViewModel::onContentBlockClick)
            }
            when (val checkoutSummaryState = checkoutSummaryScreenState.state) {
                is CheckoutSummaryState.ErrorState.ExceptionState -> {
                    CheckoutSummaryError(checkoutSummaryState, summaryViewModel::onRetryClicked)
                }

                is CheckoutSummaryState.LoadingState -> {
                    LoadingScreen()
                }

                is CheckoutSummaryState.SuccessState -> {
                    // SummaryView needs the separate summaryState, so a success screen state on
                    // its own is not enough to draw anything.
                    if (summaryState != null) {
                        Box {
                            // The button label is the confirm text for external wallets and the
                            // place-order text otherwise. progress drives the title alpha
                            // animation, the expand and collapse animation lasts 250 ms, and the
                            // trailing lambda supplies the body shown inside the widget.
                            SummaryView(
                                summaryState.summary,
                                subtitle = stringResource(
                                    if (summaryState.isExternalWallet) ResourceIds.confirmButton else ResourceIds.placeOrderButton
                                ),
                                style = ButtonStyle2.Action,
                                expandedFlow = summaryViewModel.summaryWidgetEvents,
                                progress = summaryState.requestTitleAlphaAnimation,
                                onClick = summaryViewModel::onPlaceOrderClicked,
                                durationMillis = 250L,
                                onSummaryClick = summaryViewModel::reportSummaryExpanded,
                                onDismiss = summaryViewModel::reportSummaryCollapsed,
                                onTextSelected = summaryViewModel::onSavingsInfoClicked,
                                onRowClick = summaryViewModel::onSummaryLineIconClicked,
                            ) {
                                // onGiftCardsUpdated starts a gift card order for the current
                                // orderId on the shared gift card view model, the same one that
                                // AddGiftCardBottomSheet below receives.
                                CheckoutSummaryScreenReworkedContent(
                                    checkoutSummaryState,
                                    summaryViewModel,
                                    instalmentFormatter,
                                    stepIndex,
                                    onAction,
                                    onDismissAction,
                                    roktPlacement,
                                    onGiftCardsUpdated = {
                                        giftCardViewModel.startOrder(checkoutSummaryState.summaryDataInfo.orderId)
                                    },
                                )
                            }
                        }
                        // The delivery options launcher is composed only while the summary data
                        // carries a modal. Confirm, close and error callbacks all go back to the
                        // view model.
                        val deliveryOptionsModal = checkoutSummaryState.summaryDataInfo.deliveryOptionsModal
                        if (deliveryOptionsModal != null) {
                            launcherContent.LauncherContent(
                                deliveryOptionsModal,
                                summaryViewModel::onDeliveryOptionsConfirmed,
                                summaryViewModel::onDeliveryOptionsModalClosed,
                                summaryViewModel::showGenericError,
                                androidx.compose.runtime.r.of(currentComposer),
                                0,
                            )
                        }
                        // A null ageToBeVerified means no age check is needed. Otherwise the
                        // dialog shows the minimum age, with request and cancel callbacks into the
                        // view model.
                        val minimumAge = checkoutSummaryState.summaryDataInfo.ageToBeVerified
                        if (minimumAge != null) {
                            showAgeRestrictionUrlDialog(
                                summaryViewModel::onRequestAgeVerification,
                                summaryViewModel::onAgeVerificationCancelled,
                                minimumAge,
                                androidx.compose.runtime.r.of(currentComposer),
                                0,
                            )
                        }
                        // The sheet is composed on every success render and gets
                        // refreshCheckoutSummary as its callback.
                        AddGiftCardBottomSheet(giftCardViewModel, summaryViewModel::refreshCheckoutSummary)
                        // Visibility and the marketing-consents flag come from the success state's
                        // voucherModalState, the voucher data from the view model, and dismissal
                        // goes to onAddVoucherDismissed.
                        voucherListContent.render(
                            checkoutSummaryState.voucherModalState.visible,
                            checkoutSummaryState.voucherModalState.displayMarketingConsents,
                            summaryViewModel.vouchers,
                            summaryViewModel::onAddVoucherDismissed,
                            currentComposer,
                            0,
                        )
                        // The flow is collected and the sheet state is remembered inside the
                        // success branch only, so the remembered sheet state is dropped whenever
                        // the screen leaves SuccessState.
                        val paymentChecksState by summaryViewModel.paymentChecksModalState.collectAsStateWithLifecycle()
                        val paymentChecksSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                        // Both a visible flag and non-null details are required; a visible state
                        // with null details draws nothing.
                        if (paymentChecksState.visible) {
                            val paymentChecksDetails = paymentChecksState.details
                            if (paymentChecksDetails != null) {
                                PaymentChecksBottomSheet(
                                    cc.of(paymentChecksSheetState),
                                    paymentChecksDetails,
                                    loading = paymentChecksState.loading,
                                    onRedeem = summaryViewModel::onPaymentCheckRedeemedFromBottomSheet,
                                    onClose = summaryViewModel::onPaymentChecksDismissed,
                                )
                            }
                        }
                        // An absent toggleablePromotions falls back to an empty group list. The
                        // analytics data carries orderId and cartId, with an empty string when
                        // cartId is null. The reload-started and reload-finished callbacks tell
                        // the summary view model when the selector causes a reload.
                        if (promotionSelectorModalState != null) {
                            val items = checkoutSummaryState.summaryDataInfo.discountCardState.toggleablePromotions?.promotionGroups ?: emptyList()
                            PromotionSelectorBottomSheet(
                                items,
                                AnalyticsData.StandardAnalyticsData(
                                    checkoutSummaryState.summaryDataInfo.orderId,
                                    checkoutSummaryState.summaryDataInfo.cartId.orEmpty(),
                                ),
                                promoSelectorState,
                                promotionSelectorViewModel,
                                summaryViewModel.basketId,
                                promotionSelectorViewModel,
                                summaryViewModel::handleCheckoutSummaryReloadingStarted,
                                summaryViewModel::handleCheckoutSummaryReloadingFinished,
                                cc.of(sheetState),
                            )
                        }
                    }
                }
            }
        }
    }
    // The flag is collected outside the Box, so the dialog is composed after the layout and
    // appears on top of it whatever the screen state.
    val isLoading by summaryViewModel.isLoading.collectAsStateWithLifecycle()
    if (isLoading) {
        // Shows the loading title and message resources while isLoading stays true; the dialog
        // leaves composition as soon as it turns false.
        LoadingScreenDialogKt.LoadingScreenDialog(
            null,
            stringResource(ResourceIds.loadingTitle),
            stringResource(ResourceIds.loadingMessage),
            androidx.compose.runtime.r.of(currentComposer),
            0,
            1,
        )
    }
}
