/*
 * Renders the basket screen from the view model's state and picks a loading, error, empty,
 * single-group or multi-group layout. Both content layouts go through CheckoutLayout, a LazyColumn
 * that emits, in order, an optional content block, a failed-payment banner, the basket header, the
 * group items the caller supplies, and an optional ad banner. ProductCardPopupWrapper places the
 * product popup on top of that list, at the list's window position. The single-group layout either
 * nests the list inside a SummaryView or puts it above a pinned summary, with a modal bottom sheet
 * for the group's summary lines. User actions go back to the view model as method references, and
 * it also serves as the callback object for items, ads and dialogs.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyState
import com.renmero.mobile.android.core.ui.utils.TrackImpressions
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.core.ui.utils.onFirstContentVisible
import com.renmero.mobile.android.core.util.extensions.layoutWithMargin
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketContentType
import com.renmero.mobile.android.feature.basket.ui.BasketHeader
import com.renmero.mobile.android.feature.basket.ui.model.ProductSelectionState
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.ItemCountCallback
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.SplitBasketCallbacks
import com.renmero.mobile.android.feature.basket.ui.split.components.ClearBasketConfirmationDialog
import com.renmero.mobile.android.feature.basket.ui.split.components.EmptyBasketScreen
import com.renmero.mobile.android.feature.basket.ui.split.components.GroupSheetContent
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.product.dialog.AlcoholAgeVerificationDialog
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryView
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.theme.SaltGutterSize
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Screen entry point: turns each emitted state into exactly one branch of the when below, then
 * draws notifications and the age dialog over it.
 */
@Composable
internal fun BasketSplitScreen(
    viewModel: BasketSplitViewModel,
    requireFragment: () -> Fragment,
    onContentLoaded: (BasketContentType) -> Unit,
    columns: Int = 1,
    productCardWidth: Int,
) {
    // State is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and the screen keeps the last value it received.
    OspTheme {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Kept as a State object, not a delegated value, so the lambda passed to
        // ProductCardEventEffect reads the current page-view id when an event fires rather than
        // the id captured at composition.
        val screenId = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()
        TrackImpressions(screenId) {
            ProductCardEventEffect(requireFragment, viewModel.productCardDelegate) { screenId.value }
            when {
                // Branch order decides precedence: loading beats error, error beats empty. For
                // example, isLoading = true together with errorDuringCartFetch = true still shows
                // the spinner.
                state.isLoading -> LoadingScreen()
                state.errorDuringCartFetch -> EmptyState(
                    title = stringResource(R.string.basket_error_title),
                    icon = R.drawable.ic_basket_error,
                    iconTint = SaltTheme.colors.iconSecondary,
                    description = stringResource(R.string.basket_error_message),
                    buttonText = stringResource(R.string.try_again),
                    onButtonClick = viewModel::onRetry,
                )
                // Tested before hasCheckoutGroups, so the first() call in the next branch is only
                // reached when checkoutGroups holds at least one element.
                state.checkoutGroups.isEmpty() -> EmptyBasketScreen(
                    state.failedPayments,
                    state.showSmartShopCard,
                    state.contentBlockUiModel,
                    viewModel::onContentBlockClicked,
                    { onContentLoaded(BasketContentType.EMPTY) },
                    viewModel::onStartShoppingClick,
                    viewModel::onFailedPaymentClicked,
                    viewModel,
                    state.selectedPropositionState,
                )
                // Takes the first group and casts it to BagsDto. The product popup is enabled,
                // quick add is off, and product click, quantity change and see-more are no-ops
                // here. Both layouts report BasketContentType.ITEMS once their list first shows
                // content.
                state.hasCheckoutGroups -> BasketSplitWithSingleCheckoutGroup(
                    group = state.checkoutGroups.first() as BasketSplitGroup.BagsDto,
                    badgeState = state.selectedPropositionState,
                    selection = state.productCardPopupData,
                    basketBlockers = state.failedPayments,
                    showClearBasketDialog = state.showClearBasketConfirmationDialog,
                    columns = columns,
                    productListener = viewModel.productCardDelegate,
                    itemCountCallback = viewModel,
                    onBlockersAction = viewModel::onFailedPaymentClicked,
                    onCheckoutAction = viewModel::onCheckoutClicked,
                    onSummaryLinkClick = viewModel::onLinkClicked,
                    onGroupHeaderClick = viewModel::onEditGroupClicked,
                    callbacks = viewModel,
                    horizontalBanner = state.horizontalBannerState,
                    advertisementCallbacks = viewModel,
                    contentBlock = state.contentBlockUiModel,
                    onContentBlockClick = viewModel::onContentBlockClicked,
                    showSummaryWidget = state.useComposableSummaryView,
                    screenId = screenId.value,
                    onGroupExpansionChange = viewModel::onGroupExpandToggled,
                    expandedGroups = state.checkoutGroupExpandedMap,
                    propositionType = state.viewType,
                    onPropositionClick = viewModel::onChangeBasketViewClicked,
                    productCardWidth = productCardWidth,
                    onGroupImpression = viewModel::trackCheckoutGroupShown,
                    isProductCardPopupEnabled = true,
                    onProductQuantityChange = { _, _ -> },
                    isQuickAddEnabled = false,
                    onProductClick = {},
                    onProductPopupDismiss = viewModel::dismissProductCardPopup,
                    onContentVisible = { onContentLoaded(BasketContentType.ITEMS) },
                    onSeeMoreClick = {},
                )
                else -> BasketSplit(
                    groups = state.checkoutGroups,
                    selection = state.productCardPopupData,
                    expandedGroups = state.checkoutGroupExpandedMap,
                    basketBlockers = state.failedPayments,
                    badgeState = state.selectedPropositionState,
                    isSplitExplanationVisible = false,
                    showClearBasketDialog = state.showClearBasketConfirmationDialog,
                    columns = columns,
                    productListener = viewModel.productCardDelegate,
                    itemCountCallback = viewModel,
                    onCheckoutAction = viewModel::onCheckoutClicked,
                    onBlockersAction = viewModel::onFailedPaymentClicked,
                    onSummaryLinkClick = viewModel::onLinkClicked,
                    onGroupHeaderClick = viewModel::onEditGroupClicked,
                    onGroupExpansionChange = viewModel::onGroupExpandToggled,
                    callbacks = viewModel,
                    horizontalBanner = state.horizontalBannerState,
                    advertisementCallbacks = viewModel,
                    contentBlock = state.contentBlockUiModel,
                    onContentBlockClick = viewModel::onContentBlockClicked,
                    showSummaryWidget = state.useComposableSummaryView,
                    screenId = screenId.value,
                    propositionType = state.viewType,
                    onPropositionClick = viewModel::onChangeBasketViewClicked,
                    productCardWidth = productCardWidth,
                    onGroupImpression = viewModel::trackCheckoutGroupShown,
                    isProductCardPopupEnabled = true,
                    onProductQuantityChange = { _, _ -> },
                    isQuickAddEnabled = false,
                    onProductClick = {},
                    onProductPopupDismiss = viewModel::dismissProductCardPopup,
                    onContentVisible = { onContentLoaded(BasketContentType.ITEMS) },
                    onSeeMoreClick = {},
                )
            }
            // Placed after the when so the notifications and the age dialog are composed over
            // whichever branch was chosen.
            SaltNotifications(viewModel)
            // The dialog exists only while ageVerificationCheckoutData is non-null. Confirming
            // passes the captured checkout on and then dismisses, while cancelling only dismisses.
            state.ageVerificationCheckoutData?.let { checkout ->
                AlcoholAgeVerificationDialog(
                    {
                        // Runs before the dismiss call, with the checkout value captured by let,
                        // so the confirmation receives the data the dialog was opened for.
                        viewModel.onAlcoholAgeConfirmed(checkout)
                        viewModel.dismissAlcoholAgeVerification()
                    },
                    { viewModel.dismissAlcoholAgeVerification() },
                )
            }
        }
    }
}

/**
 * Wraps any content so the product card popup shares its Box and is positioned relative to it. The
 * popup gets the selection, the listener and the enable and quick-add flags unchanged.
 */
@Composable
fun ProductCardPopupWrapper(
    selection: ProductSelectionState,
    productListener: ProductListener,
    isProductCardPopupEnabled: Boolean,
    isQuickAddEnabled: Boolean,
    onProductQuantityChange: (String, Int) -> Unit,
    onProductPopupDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Position of the wrapped content, used to place the popup.
    var popupOffset by remember { mutableStateOf(IntOffset.Zero) }
    // onGloballyPositioned runs after layout and stores the rounded window position, which
    // recomposes the popup whenever the content moves. Before the first layout pass the offset is
    // still IntOffset.Zero.
    Box(Modifier.onGloballyPositioned { popupOffset = it.positionInWindow().round() }) {
        content()
        // Emitted after content, so within the Box the popup is drawn above the list.
        ProductCardPopup(
            selection,
            onProductPopupDismiss,
            productListener,
            popupOffset,
            isProductCardPopupEnabled,
            onProductQuantityChange,
            isQuickAddEnabled,
        )
    }
}

/**
 * Multi-group layout: the clear-basket dialog and a CheckoutLayout in non-single mode, filled by
 * checkoutGroupItems, all inside the popup wrapper. Expansion state per group comes from
 * expandedGroups, keyed the same way as the group header and expansion callbacks.
 */
@Composable
fun BasketSplit(
    groups: List<BasketSplitGroup> = emptyList(),
    selection: ProductSelectionState = ProductSelectionState.Empty,
    expandedGroups: Map<String, Boolean> = emptyMap(),
    basketBlockers: BasketBlockers = BasketBlockers(),
    badgeState: PropositionBadgeState,
    isSplitExplanationVisible: Boolean = false,
    showClearBasketDialog: Boolean = false,
    columns: Int = 1,
    productListener: ProductListener,
    itemCountCallback: ItemCountCallback,
    onCheckoutAction: (CheckoutUiData) -> Unit = {},
    onBlockersAction: (List<String>) -> Unit = {},
    onSummaryLinkClick: (String) -> Unit = {},
    onGroupHeaderClick: (String) -> Unit = {},
    onGroupExpansionChange: (String) -> Unit = {},
    callbacks: SplitBasketCallbacks,
    horizontalBanner: HorizontalBannerState? = null,
    advertisementCallbacks: AdvertisementCallbacks = AdvertisementCallbacks.DEFAULT.none,
    contentBlock: ContentBlockUiModel?,
    onContentBlockClick: () -> Unit,
    showSummaryWidget: Boolean,
    screenId: UUID?,
    propositionType: BasketProductUiModel,
    onPropositionClick: () -> Unit = {},
    productCardWidth: Int,
    onGroupImpression: (String) -> Unit,
    isProductCardPopupEnabled: Boolean,
    onProductQuantityChange: (String, Int) -> Unit,
    isQuickAddEnabled: Boolean,
    onProductClick: (String) -> Unit,
    onProductPopupDismiss: () -> Unit,
    onContentVisible: () -> Unit,
    onSeeMoreClick: (String) -> Unit = {},
) {
    ProductCardPopupWrapper(
        selection,
        productListener,
        isProductCardPopupEnabled,
        isQuickAddEnabled,
        onProductQuantityChange,
        onProductPopupDismiss,
    ) {
        // Lives inside the wrapper's Box, so it is composed on each recomposition of this layout
        // and is shown only while showClearBasketDialog is true.
        BasketSplitDialogs(showClearBasketDialog, callbacks)
        // false selects multi-group spacing: spaceM top padding unless a content block is present,
        // spaceL between items, and an extra spacer after the header.
        CheckoutLayout(
            basketBlockers,
            onBlockersAction,
            callbacks,
            false,
            horizontalBanner,
            advertisementCallbacks,
            contentBlock,
            propositionType,
            badgeState,
            onPropositionClick,
            onContentBlockClick,
            onContentVisible,
        ) {
            // The group-level action is passed as the bound reference
            // callbacks::onCheckoutGroupAction, so the items call straight into the same
            // SplitBasketCallbacks used by the header and dialog.
            checkoutGroupItems(
                groups,
                expandedGroups,
                productListener,
                itemCountCallback,
                columns,
                isSplitExplanationVisible,
                showSummaryWidget,
                callbacks::onCheckoutGroupAction,
                onCheckoutAction,
                onSummaryLinkClick,
                screenId,
                onGroupHeaderClick,
                onGroupExpansionChange,
                propositionType,
                productCardWidth,
                onProductClick,
                onGroupImpression,
                isProductCardPopupEnabled,
                onProductQuantityChange,
                onSeeMoreClick,
            )
        }
    }
}

/**
 * Layout for one BagsDto group with two modes chosen by showSummaryWidget. In the first, the
 * product list sits inside a SummaryView. In the second, the list sits above a summary pinned to
 * the bottom, and a modal bottom sheet shows the group's summary lines. group.type serves as both
 * the impression key and the id passed to the group callbacks.
 */
@Composable
fun BasketSplitWithSingleCheckoutGroup(
    group: BasketSplitGroup.BagsDto,
    badgeState: PropositionBadgeState,
    selection: ProductSelectionState = ProductSelectionState.Empty,
    basketBlockers: BasketBlockers = BasketBlockers(),
    showClearBasketDialog: Boolean = false,
    columns: Int = 1,
    productListener: ProductListener,
    itemCountCallback: ItemCountCallback,
    onBlockersAction: (List<String>) -> Unit = {},
    onCheckoutAction: (CheckoutUiData) -> Unit = {},
    onSummaryLinkClick: (String) -> Unit = {},
    onGroupHeaderClick: (String) -> Unit = {},
    callbacks: SplitBasketCallbacks,
    horizontalBanner: HorizontalBannerState? = null,
    advertisementCallbacks: AdvertisementCallbacks = AdvertisementCallbacks.DEFAULT.none,
    contentBlock: ContentBlockUiModel?,
    onContentBlockClick: () -> Unit,
    showSummaryWidget: Boolean,
    screenId: UUID?,
    onGroupExpansionChange: (String) -> Unit = {},
    expandedGroups: Map<String, Boolean> = emptyMap(),
    propositionType: BasketProductUiModel,
    onPropositionClick: () -> Unit = {},
    productCardWidth: Int,
    onGroupImpression: (String) -> Unit,
    isProductCardPopupEnabled: Boolean,
    onProductQuantityChange: (String, Int) -> Unit,
    isQuickAddEnabled: Boolean,
    onProductClick: (String) -> Unit,
    onProductPopupDismiss: () -> Unit,
    onContentVisible: () -> Unit,
    onSeeMoreClick: (String) -> Unit = {},
) {
    // Composed before either mode, so the clear-basket dialog is available in both.
    BasketSplitDialogs(showClearBasketDialog, callbacks)
    // Summary-widget mode: the checkout button calls onCheckoutAction with the group's checkout
    // data, and tapping the summary goes to onGroupHeaderClick. No bottom sheet is used in this
    // mode.
    if (showSummaryWidget) {
        // group.type is the key for impressionFast, so the impression is tied to this delivery
        // type and reported through onGroupImpression with that same id.
        val deliveryId = group.type
        SummaryView(
            originalContent = group.summaryWidgetContent,
            modifier = Modifier
                .padding(SaltTheme.spacing.spaceM)
                .impressionFast(deliveryId) { onGroupImpression(deliveryId) },
            style = ButtonStyle2.Action,
            onClick = { onCheckoutAction(group.checkoutUiData) },
            onTextSelected = onSummaryLinkClick,
            onSummaryClick = { onGroupHeaderClick(group.type) },
            subtitle = group.minOrderValue,
        ) {
            // Same content call as the sheet branch, so both modes show identical list content and
            // differ only in how the summary is placed.
            SingleCheckoutGroupContent(
                group = group,
                badgeState = badgeState,
                selection = selection,
                basketBlockers = basketBlockers,
                columns = columns,
                productListener = productListener,
                itemCountCallback = itemCountCallback,
                onBlockersAction = onBlockersAction,
                callbacks = callbacks,
                horizontalBanner = horizontalBanner,
                advertisementCallbacks = advertisementCallbacks,
                contentBlock = contentBlock,
                onContentBlockClick = onContentBlockClick,
                screenId = screenId,
                propositionType = propositionType,
                onPropositionClick = onPropositionClick,
                productCardWidth = productCardWidth,
                isProductCardPopupEnabled = isProductCardPopupEnabled,
                onProductQuantityChange = onProductQuantityChange,
                isQuickAddEnabled = isQuickAddEnabled,
                onProductClick = onProductClick,
                onProductPopupDismiss = onProductPopupDismiss,
                onContentVisible = onContentVisible,
                onSeeMoreClick = onSeeMoreClick,
            )
        }
    } else {
        // Needed because show and hide on the sheet state are suspending animations, and the click
        // handlers below are not coroutines.
        val scope = rememberCoroutineScope()
        // Restores the sheet to its last known expansion state for this group.
        val initialSheetValue = remember {
            // A missing entry or false gives Hidden. For example, expandedGroups = {"x" to true}
            // with group.type "x" gives Expanded. remember has no keys, so later changes to the
            // map do not reset an already created sheet.
            expandedGroups[group.type]?.let { expanded ->
                if (expanded) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden
            } ?: ModalBottomSheetValue.Hidden
        }
        // confirmValueChange reports each requested state change by calling onGroupExpansionChange
        // with the group id and then returns true, so no change is blocked. It signals a toggle,
        // not the target value. skipHalfExpanded = false keeps the half-expanded stop available.
        val sheetState = rememberModalBottomSheetState(
            initialValue = initialSheetValue,
            confirmValueChange = {
                onGroupExpansionChange(group.type)
                true
            },
            skipHalfExpanded = false,
        )
        // The sheet layout takes weight 1f, the remaining height, so the Surface holding the
        // summary stays pinned below it at its measured height.
        Column(Modifier.fillMaxSize()) {
            ModalBottomSheetLayout(
                sheetContent = {
                    GroupSheetContent(group.summaryLines) {
                        // The sheet content's close action hides the sheet with an animation,
                        // launched in the remembered scope.
                        scope.launch { sheetState.hide() }
                    }
                },
                modifier = Modifier.weight(1f),
                sheetState = sheetState,
                sheetElevation = if (isSheetHidden(sheetState)) 0.dp else ModalBottomSheetDefaults.Elevation,
            ) {
                SingleCheckoutGroupContent(
                    group = group,
                    badgeState = badgeState,
                    selection = selection,
                    basketBlockers = basketBlockers,
                    columns = columns,
                    productListener = productListener,
                    itemCountCallback = itemCountCallback,
                    onBlockersAction = onBlockersAction,
                    callbacks = callbacks,
                    horizontalBanner = horizontalBanner,
                    advertisementCallbacks = advertisementCallbacks,
                    contentBlock = contentBlock,
                    onContentBlockClick = onContentBlockClick,
                    screenId = screenId,
                    propositionType = propositionType,
                    onPropositionClick = onPropositionClick,
                    productCardWidth = productCardWidth,
                    isProductCardPopupEnabled = isProductCardPopupEnabled,
                    onProductQuantityChange = onProductQuantityChange,
                    isQuickAddEnabled = isQuickAddEnabled,
                    onProductClick = onProductClick,
                    onProductPopupDismiss = onProductPopupDismiss,
                    onContentVisible = onContentVisible,
                    onSeeMoreClick = onSeeMoreClick,
                )
            }
            // Raised only while isSheetHidden is true, which complements the sheet elevation
            // above.
            Surface(
                elevation = if (isSheetHidden(sheetState)) ModalBottomSheetDefaults.Elevation else 0.dp,
            ) {
                val deliveryId = group.type
                // In this mode, tapping the summary opens the bottom sheet, the secondary action
                // opens group editing, and the main button starts checkout.
                SummaryView(
                    originalContent = group.summaryWidgetContent,
                    modifier = Modifier.impressionFast(deliveryId) { onGroupImpression(deliveryId) },
                    style = ButtonStyle2.Action,
                    subtitle = group.minOrderValue,
                    onSummaryClick = { scope.launch { sheetState.show() } },
                    onClick = { onCheckoutAction(group.checkoutUiData) },
                    onSecondaryActionClick = { onGroupHeaderClick(group.type) },
                )
            }
        }
    }
}

/**
 * The single-group list: the popup wrapper around a CheckoutLayout in single mode, filled by
 * singleCheckoutGroupItems. It draws no dialog, because BasketSplitWithSingleCheckoutGroup draws
 * the dialog itself in both of its modes.
 */
@Composable
private fun SingleCheckoutGroupContent(
    group: BasketSplitGroup.BagsDto,
    badgeState: PropositionBadgeState,
    selection: ProductSelectionState = ProductSelectionState.Empty,
    basketBlockers: BasketBlockers = BasketBlockers(),
    columns: Int = 1,
    productListener: ProductListener,
    itemCountCallback: ItemCountCallback,
    onBlockersAction: (List<String>) -> Unit = {},
    callbacks: SplitBasketCallbacks,
    horizontalBanner: HorizontalBannerState?,
    advertisementCallbacks: AdvertisementCallbacks,
    contentBlock: ContentBlockUiModel?,
    onContentBlockClick: () -> Unit,
    screenId: UUID?,
    propositionType: BasketProductUiModel,
    onPropositionClick: () -> Unit = {},
    productCardWidth: Int,
    isProductCardPopupEnabled: Boolean,
    onProductQuantityChange: (String, Int) -> Unit,
    isQuickAddEnabled: Boolean,
    onProductClick: (String) -> Unit,
    onProductPopupDismiss: () -> Unit,
    onContentVisible: () -> Unit,
    onSeeMoreClick: (String) -> Unit = {},
) {
    ProductCardPopupWrapper(
        selection,
        productListener,
        isProductCardPopupEnabled,
        isQuickAddEnabled,
        onProductQuantityChange,
        onProductPopupDismiss,
    ) {
        // true selects single-group spacing: spaceL top padding, spaceM between items, and no
        // spacer after the header.
        CheckoutLayout(
            basketBlockers,
            onBlockersAction,
            callbacks,
            true,
            horizontalBanner,
            advertisementCallbacks,
            contentBlock,
            propositionType,
            badgeState,
            onPropositionClick,
            onContentBlockClick,
            onContentVisible,
        ) {
            // Unlike the multi-group items, this receives no expansion, header or impression
            // callbacks. Those are handled by the surrounding SummaryView or sheet.
            singleCheckoutGroupItems(
                group,
                productListener,
                itemCountCallback,
                columns,
                screenId,
                propositionType,
                productCardWidth,
                onProductClick,
                isProductCardPopupEnabled,
                onProductQuantityChange,
                onSeeMoreClick,
            )
        }
    }
}

/**
 * Shared list skeleton for both layouts. It computes padding and item spacing from isSingleGroup
 * and contentBlock, then emits fixed items around the caller's content.
 */
@Composable
private fun CheckoutLayout(
    basketBlockers: BasketBlockers,
    onBlockersAction: (List<String>) -> Unit,
    callbacks: SplitBasketCallbacks,
    isSingleGroup: Boolean,
    horizontalBanner: HorizontalBannerState?,
    advertisementCallbacks: AdvertisementCallbacks,
    contentBlock: ContentBlockUiModel?,
    propositionType: BasketProductUiModel,
    badgeState: PropositionBadgeState,
    onPropositionClick: () -> Unit,
    onContentBlockClick: () -> Unit,
    onContentVisible: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    val horizontalPadding = SaltTheme.spacing.gutter(SaltGutterSize.Standard)
    // Examples: multi-group without a content block gives spaceM, single-group gives spaceL, and
    // any layout with a content block gives spaceL.
    var topPadding = if (isSingleGroup) SaltTheme.spacing.spaceL else SaltTheme.spacing.spaceM
    if (contentBlock != null) {
        topPadding = SaltTheme.spacing.spaceL
    }
    // The test tag identifies the list in UI tests. onFirstContentVisible triggers
    // onContentVisible, which the screen uses to report that items were loaded.
    LazyColumn(
        modifier = Modifier
            .testTag("BasketSplitScreenGroupList")
            .onFirstContentVisible { onContentVisible() },
        contentPadding = PaddingValues(horizontalPadding, topPadding, horizontalPadding, SaltTheme.spacing.spaceM),
        verticalArrangement = Arrangement.spacedBy(
            if (isSingleGroup) SaltTheme.spacing.spaceM else SaltTheme.spacing.spaceL,
        ),
    ) {
        // Item order is fixed: content block, blockers banner, header, optional spacer, caller
        // content, ad banner. Changing it changes what the user sees first.
        contentBlock(contentBlock, horizontalPadding, onContentBlockClick)
        // The blockers banner is added only when there are failed payments. Its action receives a
        // list of strings through onBlockersAction.
        if (basketBlockers.hasFailedPayments) {
            item {
                BasketBlockersBanner(blockers = basketBlockers, onAction = onBlockersAction)
            }
        }
        // The header's add-all action goes to onPropositionClick, and clear basket goes to
        // callbacks.onClearBasket, which in turn sets the flag that shows the dialog.
        item {
            BasketHeader(
                basketProductType = propositionType,
                badgeState = badgeState,
                onAddAllClick = onPropositionClick,
                onClearBasketClick = callbacks::onClearBasket,
            )
        }
        // Adds a spaceM spacer item in multi-group mode. With spacedBy(spaceL) around it, the gap
        // from header to first group becomes spaceL + spaceM + spaceL.
        if (!isSingleGroup) {
            groupsSpacer()
        }
        content()
        // Appended last, so any banner follows every group item.
        horizontalBanner(isSingleGroup, horizontalBanner, advertisementCallbacks)
    }
}

/**
 * Shows the clear-basket confirmation while the flag is true and routes cancel and confirm to the
 * matching callbacks.
 */
@Composable
private fun BasketSplitDialogs(showClearBasketDialog: Boolean, callbacks: SplitBasketCallbacks) {
    if (showClearBasketDialog) {
        ClearBasketConfirmationDialog(
            callbacks::onCancel,
            callbacks::onConfirm,
        )
    }
}

/**
 * Always adds one list item, which is empty when contentBlock is null, so the position of later
 * items does not depend on whether a block exists.
 */
private fun LazyListScope.contentBlock(
    contentBlock: ContentBlockUiModel?,
    horizontalPadding: Dp,
    onContentBlockClick: () -> Unit,
) {
    item {
        if (contentBlock != null) {
            // The content block spans the full width, outside the list's horizontal padding.
            val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.roundToPx() }
            // Converts the Dp gutter to whole pixels via the current density before passing it to
            // layoutWithMargin. For example, 16.dp at density 2.0 gives 32 px.
            ContentBlockComposable(
                contentBlock,
                onContentBlockClick,
                Modifier.layoutWithMargin(horizontalPaddingPx),
            )
        }
    }
}

/**
 * Adds the ad banner item only when a banner state exists and its banner list is not empty. A null
 * state and an empty list both produce no item.
 */
private fun LazyListScope.horizontalBanner(
    isSingleGroup: Boolean,
    horizontalBanner: HorizontalBannerState?,
    advertisementCallbacks: AdvertisementCallbacks,
) {
    if (horizontalBanner != null && horizontalBanner.banners.isNotEmpty()) {
        // The fixed key keeps the banner item's identity stable as group items before it change.
        item(key = "horizontal_banner_below_grid") {
            // Matches the top padding rule of CheckoutLayout but ignores the content block, so
            // single mode uses spaceL and multi mode uses spaceM.
            val topPadding = if (isSingleGroup) SaltTheme.spacing.spaceL else SaltTheme.spacing.spaceM
            // The lambdas adapt the banner's callbacks to AdvertisementCallbacks. The impression
            // passes null for the three unused arguments, and the click reorders position and
            // trackId to fit onBannerClick's parameter order.
            HorizontalBanners(
                horizontalBanner,
                { ad, screen, section, position -> advertisementCallbacks.onBannerImpression(ad, screen, section, null, position, null, null) },
                { ad, screen, section, trackId, position -> advertisementCallbacks.onBannerClick(ad, screen, section, position, trackId) },
                advertisementCallbacks::bindHorizontalBanner,
                Modifier.padding(top = topPadding),
            )
        }
    }
}

/**
 * Emits a fixed spaceM spacer as its own list item, between the header and the first group in
 * multi-group mode.
 */
private fun LazyListScope.groupsSpacer() {
    item {
        Spacer(Modifier.height(SaltTheme.spacing.spaceM))
    }
}

/**
 * True only when both current and target values are Hidden. While the sheet is animating open, for
 * example with current Hidden and target Expanded, it is already false, so the elevation swap
 * happens as the animation starts.
 */
private fun isSheetHidden(sheetState: ModalBottomSheetState): Boolean =
    sheetState.currentValue == ModalBottomSheetValue.Hidden &&
        sheetState.targetValue == ModalBottomSheetValue.Hidden

/**
 * Looks only at targetValue, so it becomes true as soon as an expand animation begins, before the
 * sheet settles.
 */
private fun isSheetExpanded(sheetState: ModalBottomSheetState): Boolean =
    sheetState.targetValue == ModalBottomSheetValue.Expanded
