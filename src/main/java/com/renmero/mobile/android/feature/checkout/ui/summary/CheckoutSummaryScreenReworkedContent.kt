/*
 * Builds the checkout summary screen as a lazy list of keyed sections, and scrolls that list to a
 * section when the view model asks for one. The public entry binds view model handlers to
 * callbacks and hands them to the private success composable. That composable builds a list of
 * SummaryListItem entries, each a string key plus a composable, inside a derivedStateOf that is
 * remembered on four parts of the state. A LazyColumn draws those entries keyed by their strings,
 * while a LaunchedEffect collects focusedSection events and turns each SummaryStep into a list
 * index through CheckoutStepIndex, which sees the current key list. The order in which sections
 * are added is both the display order and the scroll index order.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutDialogAction
import com.renmero.mobile.android.feature.checkout.summary.ui.CollectionOfElectronicDevicesCardKt
import com.renmero.mobile.android.feature.checkout.summary.ui.TermsAndConditionsKt
import com.renmero.mobile.android.feature.checkout.ui.DiscountSectionComposables
import com.renmero.mobile.android.feature.checkout.ui.summary.model.InternalUiItem
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SummaryListItem
import com.renmero.mobile.android.feature.checkout.ui.summary.view.PaymentCardKt
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryState
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryStep
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBanner
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.lib.address.ui.BillingAddressSection
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import com.renmero.mobile.android.lib.giftcards.ui.GiftCardsSectionKt
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData
import com.renmero.mobile.android.lib.rokt.RoktPlacement
import com.renmero.mobile.android.lib.slot.ui.DeliveryInfoCard
import com.renmero.mobile.android.lib.slot.ui.FulfilmentCardKt
import com.renmero.mobile.android.lib.slot.ui.PackagingCardKt
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

import kotlinx.coroutines.flow.StateFlow

/**
 * Entry point for the success state: it owns no state of its own and only adapts the view model to
 * the plain callbacks that the success composable expects, alongside the formatter, step mapper
 * and placement passed through from the caller.
 */
@Composable
fun CheckoutSummaryScreenReworkedContent(
    state: CheckoutSummaryState.SuccessState,
    viewModel: CheckoutSummaryViewModel,
    instalmentFormatter: InstalmentFormatter,
    checkoutSummaryContentMapper: CheckoutStepIndex,
    onPaymentLinkClicked: (String) -> Unit,
    onShowModal: (CheckoutSummaryData.Modal, Boolean) -> Unit,
    roktPlacement: RoktPlacement,
    isLoading: Boolean = false,
    onGiftCardsUpdated: () -> Unit = {},
) {
    // Most handlers are method references passed as they are. Only two are adapted here: modals
    // from the payment card always reach onShowModal with false as the second argument, and adding
    // a gift card hands onGiftCardsUpdated to the view model so it can be called back.
    CheckoutSummaryReworkedSuccess(
        state = state,
        events = viewModel.focusedSection(),
        instalmentFormatter = instalmentFormatter,
        checkoutSummaryContentMapper = checkoutSummaryContentMapper,
        onExpandOrderItemsClicked = viewModel::onExpandOrderItemsClicked,
        onConfirmAgeClicked = viewModel::onConfirmAgeClicked,
        isLoading = isLoading,
        onChangeTermsAndConditions = viewModel::onChangeTermsAndConditions,
        onPaymentLinkClicked = onPaymentLinkClicked,
        onChangeDeliveryClick = viewModel::onChangeDeliveryClick,
        onEditDeliveryDetailsClicked = viewModel::onEditDeliveryDetailsClicked,
        onAgeConfirmationChecked = viewModel::onAgeConfirmationChecked,
        addDeliveryCardImpression = viewModel::addDeliveryCardImpression,
        onPackagingOptionUpdated = viewModel::onPackagingOptionUpdated,
        onBillingAddressButtonClicked = viewModel::onBillingAddressButtonClicked,
        onPaymentSelected = viewModel::onPaymentSelected,
        onPaymentMethodImpression = viewModel::onPaymentMethodImpression,
        onAddNewPaymentMethodClicked = viewModel::onAddNewPaymentMethodClicked,
        onModalRequested = { modal -> onShowModal(modal, false) },
        onShowTotalMayChangeDialog = viewModel::onShowTotalMayChangeDialog,
        onSavePaymentMethodChanged = viewModel::onSavePaymentMethodChanged,
        onLoyaltyPaymentButtonClicked = viewModel::onLoyaltyPaymentButtonClicked,
        onRemoveLoyaltyPaymentClick = viewModel::onRemoveLoyaltyPaymentClick,
        onFinancingProviderSelected = viewModel::onFinancingProviderSelected,
        onFinancingPlanOptionSelected = viewModel::onFinancingPlanOptionSelected,
        onDiscountAction = viewModel::onDiscountAction,
        onPaymentCheckButtonClicked = viewModel::onPaymentCheckButtonClicked,
        onRemovePaymentCheckClicked = viewModel::onRemovePaymentCheckClicked,
        onAddGiftCardClicked = { viewModel.onAddGiftCardClicked(onGiftCardsUpdated) },
        onRemoveGiftCardClicked = viewModel::onRemoveGiftCardClicked,
        onGiftCardsSectionImpression = viewModel::onGiftCardsSectionImpression,
        onUseGiftCardRemainingBalanceClicked = viewModel::onUseGiftCardRemainingBalanceClicked,
        roktPlacement = roktPlacement,
    )
}

/**
 * Turns the success state into the ordered section list and wires the scroll-to-section events.
 * The payment check and gift card callbacks default to no-ops, so callers that leave them out get
 * sections whose actions do nothing.
 */
@Composable
private fun CheckoutSummaryReworkedSuccess(
    state: CheckoutSummaryState.SuccessState,
    events: StateFlow<EventState<SummaryStep>?>,
    instalmentFormatter: InstalmentFormatter,
    checkoutSummaryContentMapper: CheckoutStepIndex,
    onExpandOrderItemsClicked: (Boolean) -> Unit,
    onConfirmAgeClicked: () -> Unit,
    isLoading: Boolean = false,
    onChangeTermsAndConditions: (Boolean) -> Unit,
    onPaymentLinkClicked: (String) -> Unit,
    onChangeDeliveryClick: (ShippingGroupData) -> Unit,
    onEditDeliveryDetailsClicked: () -> Unit,
    onAgeConfirmationChecked: (Boolean) -> Unit,
    addDeliveryCardImpression: () -> Unit,
    onPackagingOptionUpdated: (String) -> Unit,
    onBillingAddressButtonClicked: (BillingAddress?) -> Unit,
    onPaymentSelected: (PaymentSelection) -> Unit,
    onPaymentMethodImpression: (InternalUiItem) -> Unit,
    onAddNewPaymentMethodClicked: () -> Unit,
    onModalRequested: (CheckoutSummaryData.Modal) -> Unit,
    onShowTotalMayChangeDialog: (CheckoutSummaryData.Modal) -> Unit,
    onSavePaymentMethodChanged: (Boolean) -> Unit,
    onLoyaltyPaymentButtonClicked: () -> Unit,
    onRemoveLoyaltyPaymentClick: () -> Unit,
    onFinancingProviderSelected: (String) -> Unit,
    onFinancingPlanOptionSelected: (String) -> Unit,
    onDiscountAction: (CheckoutDialogAction) -> Unit,
    onPaymentCheckButtonClicked: () -> Unit = {},
    onRemovePaymentCheckClicked: (PaymentCheck) -> Unit = {},
    onAddGiftCardClicked: () -> Unit = {},
    onRemoveGiftCardClicked: (String) -> Unit = {},
    onGiftCardsSectionImpression: () -> Unit = {},
    onUseGiftCardRemainingBalanceClicked: (String) -> Unit = {},
    roktPlacement: RoktPlacement,
) {
    // The list is rebuilt only when summaryDataInfo, termsAndConditionsState, unifiedPaymentState
    // or billingAddressInfo changes. Sections gated by other fields (roktPlacementModel,
    // isPaymentSelectorEnabled, shouldShowAgeRestrictionBanner) and the isLoading flag keep the
    // values captured at the last rebuild until one of these four keys changes.
    val components by remember(
        state.summaryDataInfo,
        state.termsAndConditionsState,
        state.unifiedPaymentState,
        state.billingAddressInfo,
    ) {
        derivedStateOf {
            // Entries are appended in display order, and their positions are the indices later
            // used for scrolling, so reordering these blocks changes where each step scrolls to.
            val list = ArrayList<SummaryListItem>()
            list.addSummaryItem("placeholderHeader") { PlaceholderHeader() }

            // The banner exists only when orderNotEditableAlert is non-null, and that text is what
            // the banner shows.
            val editBannerText = state.summaryDataInfo.orderNotEditableAlert
            if (editBannerText != null) {
                list.addSummaryItem("editBanner") {
                    AlertBanner(editBannerText, Modifier, AlertBannerType.Action, AlertBannerState.Visible())
                }
            }

            // The order items section is skipped entirely when orderItems is null. isLoading here
            // is the value captured when the list was last built.
            val orderItems = state.summaryDataInfo.orderItems
            if (orderItems != null) {
                list.addSummaryItem("orderItems") {
                    OrderItems(
                        Modifier.padding(top = dimensionResource(R.dimen.order_items_top_padding)),
                        orderItems,
                        isLoading,
                        false,
                        onExpandOrderItemsClicked,
                        onConfirmAgeClicked,
                    )
                }
            }

            // The safe cast means only a TermsAcceptance.Single produces a terms section; a null
            // value or any other TermsAcceptance variant adds nothing under the "tnc" key.
            val terms = state.termsAndConditionsState as? TermsAcceptance.Single
            if (terms != null) {
                list.addSummaryItem("tnc") {
                    TermsAndConditionsKt.TermsAndConditions(
                        terms.showSwitch,
                        terms.url,
                        terms.accepted,
                        onChangeTermsAndConditions,
                        terms.error,
                        androidx.compose.ui.r.of(Modifier.fillMaxWidth()),
                        r.of(currentComposer),
                        0,
                        0,
                    )
                }
            }

            // The delivery card takes priority: the fulfilment card is used only when deliveryInfo
            // is null. For example, if both are non-null, only DeliveryInfoCard is added. Both
            // branches use the key "deliveryInfo", so at most one entry carries it and a scroll to
            // that key finds whichever card is shown.
            val deliveryInfo = state.summaryDataInfo.deliveryInfo
            val fulfilmentCard = state.summaryDataInfo.fulfillmentState
            if (deliveryInfo != null) {
                val ageConfirmation = state.summaryDataInfo.ageConfirmationUiModel
                val deliveryText = state.summaryDataInfo.highestAgeRestrictionLabel
                list.addSummaryItem("deliveryInfo") {
                    // The change-delivery lambda casts its argument to ShippingGroupData before
                    // forwarding it, so a value of any other type throws ClassCastException at
                    // click time.
                    DeliveryInfoCard(
                        Modifier,
                        deliveryInfo,
                        deliveryText,
                        ageConfirmation,
                        { onChangeDeliveryClick(it as ShippingGroupData) },
                        onEditDeliveryDetailsClicked,
                        onAgeConfirmationChecked,
                        addDeliveryCardImpression,
                    )
                }
            } else if (fulfilmentCard != null) {
                list.addSummaryItem("deliveryInfo") {
                    FulfilmentCardKt.FulfilmentCard(
                        fulfilmentCard,
                        androidx.compose.ui.r.of(Modifier),
                        null,
                        onChangeDeliveryClick,
                        onEditDeliveryDetailsClicked,
                        onAgeConfirmationChecked,
                        null,
                        addDeliveryCardImpression,
                        null,
                        r.of(currentComposer),
                        0,
                        0x144,
                    )
                }
            }

            // A packaging card is added only when deliveryAssetsDropdown is non-null; the chosen
            // option's string goes to onPackagingOptionUpdated.
            val packagingOptions = state.summaryDataInfo.deliveryAssetsDropdown
            if (packagingOptions != null) {
                list.addSummaryItem("deliveryAssets") {
                    PackagingCardKt.PackagingCard(packagingOptions, onPackagingOptionUpdated, null, r.of(currentComposer), 0, 4)
                }
            }

            // Whether the section appears depends on billingAddressUI. The click instead sends
            // billingAddress, which can still be null even when the section is shown.
            val billingAddress = state.billingAddressInfo?.billingAddressUI
            if (billingAddress != null) {
                list.addSummaryItem("billingAddress") {
                    // The billing address is read again on click so the latest state is sent.
                    BillingAddressSection.billingAddressSection(billingAddress, {
                        onBillingAddressButtonClicked(state.billingAddressInfo?.billingAddress)
                    }, r.of(currentComposer), 0, 0)
                }
            }

            // The placement section appears only when a placement model is present, and it is
            // rendered by the RoktPlacement instance supplied by the caller.
            val roktPlacementModel = state.roktPlacementModel
            if (roktPlacementModel != null) {
                list.addSummaryItem("rokt") {
                    roktPlacement.EmbeddedPlacement(roktPlacementModel, androidx.compose.ui.r.of(Modifier), r.of(currentComposer), 0)
                }
            }

            // The payment section is gated by a boolean flag rather than a null check. It receives
            // unifiedPaymentState, which is one of the remember keys, so payment changes rebuild
            // the list.
            if (state.isPaymentSelectorEnabled) {
                list.addSummaryItem("payment") {
                    PaymentCardKt.PaymentCard(
                        state.unifiedPaymentState,
                        instalmentFormatter,
                        androidx.compose.ui.r.of(Modifier),
                        onModalRequested,
                        onShowTotalMayChangeDialog,
                        onPaymentCheckButtonClicked,
                        onRemovePaymentCheckClicked,
                        onPaymentSelected,
                        onPaymentMethodImpression,
                        onAddNewPaymentMethodClicked,
                        onSavePaymentMethodChanged,
                        onFinancingProviderSelected,
                        onFinancingPlanOptionSelected,
                        onPaymentLinkClicked,
                        onLoyaltyPaymentButtonClicked,
                        onRemoveLoyaltyPaymentClick,
                        r.of(currentComposer),
                        0,
                        0,
                        0,
                    )
                }
            }

            // The gift cards section is added only when its UI model is non-null; its add, remove,
            // use-balance and impression actions go to the callbacks above.
            val giftCards = state.summaryDataInfo.giftCardsSectionUiModel
            if (giftCards != null) {
                list.addSummaryItem("giftCards") {
                    GiftCardsSectionKt.GiftCardsSection(
                        giftCards,
                        onAddGiftCardClicked,
                        onRemoveGiftCardClicked,
                        onUseGiftCardRemainingBalanceClicked,
                        null,
                        onGiftCardsSectionImpression,
                        r.of(currentComposer),
                        0,
                        0x10,
                    )
                }
            }

            // The discount section is always added. Its analytics data takes orderId as it is and
            // turns a null cartId into an empty string through orEmpty.
            list.addSummaryItem("discount") {
                DiscountSectionComposables.DiscountSection(
                    androidx.compose.ui.r.of(Modifier),
                    state.summaryDataInfo.discountCardState,
                    AnalyticsData.StandardAnalyticsData(state.summaryDataInfo.orderId, state.summaryDataInfo.cartId.orEmpty()),
                    onDiscountAction,
                    r.of(currentComposer),
                    0,
                    0,
                )
            }

            // Added only when electronicProductCollection is non-null. The expanded flag lives in
            // rememberSaveable inside this item, so it starts collapsed, is restored across
            // recreation, and changes only through the card's toggle callback.
            val electronicCollectionInfo = state.summaryDataInfo.electronicProductCollection
            if (electronicCollectionInfo != null) {
                list.addSummaryItem("electronic") {
                    var expanded by rememberSaveable { mutableStateOf(false) }
                    CollectionOfElectronicDevicesCardKt.CollectionOfElectronicDevicesCard(
                        androidx.compose.ui.r.of(Modifier),
                        electronicCollectionInfo,
                        expanded,
                        { it: Boolean -> expanded = it },
                        r.of(currentComposer),
                        0,
                        0,
                    )
                }
            }

            // Always added as the last section. The age restriction banner is composed inside it
            // only when the flag is true, while the alcohol-for-sale content is composed every
            // time.
            list.addSummaryItem("alcohol") {
                if (state.shouldShowAgeRestrictionBanner) {
                    AgeRestrictionBannerKt.ageRestrictionBannerContent(r.of(currentComposer), 0)
                }
                AlcoholForSaleSection.renderContent(r.of(currentComposer), 0)
            }
            // The finished list becomes the value of the components delegate.
            list
        }
    }
    // A single remembered scroll state is shared by the LazyColumn and scrollToComponent, so
    // programmatic scrolls move the same list the user sees.
    val scrollState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = SaltTheme.dimensions.screenHorizontalPadding)
            .testTag("successContent"),
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.sectionSpacing),
    ) {
        // Items are keyed by section key, and LazyColumn rejects duplicate keys. Each key is added
        // at most once per build here, because the two delivery branches exclude each other.
        items(components, key = { it.key }) { component ->
            component.content()
        }
    }
    // Keying the effect on the key list restarts collection whenever the set or order of sections
    // changes, so scrolling resolves indices against the current components. On each restart the
    // StateFlow hands its current event to the new collector again, and null events or events with
    // no unhandled content are skipped.
    LaunchedEffect(components.map { it.key }) {
        events.collect { event ->
            event?.getContentIfNotHandled()?.let { scrollToComponent(components, scrollState, it, checkoutSummaryContentMapper) }
        }
    }
}

/**
 * Appends in call order with no check for duplicate keys; callers rely on this order for both
 * display and scroll indices.
 */
private fun MutableList<SummaryListItem>.addSummaryItem(key: String, content: @Composable () -> Unit) {
    add(SummaryListItem(key, content))
}

// Scrolls to the component the mapper picks for the event; a negative index means none.
private suspend fun scrollToComponent(
    components: List<SummaryListItem>,
    scrollState: LazyListState,
    event: SummaryStep,
    checkoutSummaryContentMapper: CheckoutStepIndex,
) {
    // The mapper sees the event and the current keys in display order. For example, a result of 2
    // animates to the third section, while -1 becomes null through takeIf and leaves the list
    // where it is.
    val index = checkoutSummaryContentMapper.indexOfStep(event, components.map { it.key }).takeIf { it >= 0 }
    if (index != null) {
        scrollState.animateScrollToItem(index)
    }
}

// The first section: it holds no content of its own, so that the list's top index is always a
// section the summary can scroll to (CheckoutStepIndex.TOP_INDEX).
@Composable
private fun PlaceholderHeader() {
    // A Spacer with no size modifier measures to zero height. Even so, the column's spacedBy
    // arrangement still puts a sectionSpacing gap between it and the first real section.
    Spacer(Modifier)
}
