/*
 * Renders the basket screen when the basket has items. Each new basket value is reported through
 * onShow, and the empty-basket bottom sheet appears whenever the basket carries state for it. The
 * summary flow controls the rest of the screen: until it emits a non-null summary, neither the
 * summary widget nor the item list is composed. The item list is passed as the summary widget's
 * content and is optionally wrapped in pull-to-refresh.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.basket.ui.dialog.EmptyBasketBottomSheet
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.PopupActions
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryView
import com.renmero.mobile.android.salt.components.button.ButtonStyle2

import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The caller's callbacks are forwarded to the summary widget and item list without being invoked
 * here. The exceptions are onShow and onActionButtonImpression, which run inside effects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasketScreenContentWithItems(
    productListener: ProductListener,
    popupActions: PopupActions,
    flowState: StateFlow<UUID?>,
    basket: BasketViewState.Basket.WithItemsOrEditing,
    contentBlock: ContentBlockUiModel?,
    backgroundColor: Int,
    homeSectionId: Int,
    itemSpacing: ProductItemSpacing,
    summaryFlow: Flow<SummaryWidgetContent?>,
    overlayStateFlow: StateFlow<Float?>,
    onShow: (BasketViewState.Basket.WithItemsOrEditing) -> Unit,
    onEmptyBasketAction: (EmptyBasketBottomSheetAction) -> Unit,
    onActionButtonImpression: (Boolean) -> Unit,
    onPrimaryClick: () -> Unit,
    onActionClick: () -> Unit,
    onSummaryClick: () -> Unit,
    onSheetClick: () -> Unit,
    onSelectionClick: () -> Unit,
    onSelectionAction: () -> Unit,
    onRemoveSelected: (String) -> Unit,
    onRemoveAll: (SummaryLineUI) -> Unit,
    onSecondAction: () -> Unit,
    onRetry: () -> Unit,
    advertisementCallbacks: AdvertisementCallbacks,
    onScrollStart: () -> Unit,
    onScrollEnd: () -> Unit,
    shouldCollapse: Boolean,
    onFooterClick: () -> Unit,
    onContentSlot: (@Composable () -> Unit)? = null,
) {
    // Keying on basket restarts the effect whenever a basket that is not equal to the previous key
    // arrives. onShow therefore fires once per distinct basket rather than on every recomposition.
    LaunchedEffect(basket) {
        onShow(basket)
    }
    // The null initial value matters because the whole summary block below is skipped until the
    // flow emits a non-null summary.
    val summary by summaryFlow.collectAsStateWithLifecycle(initialValue = null)
    // The overlay's current StateFlow value is passed unchanged as the summary widget's progress,
    // including null.
    val overlayState by overlayStateFlow.collectAsStateWithLifecycle()

    // This sits outside the summary check, so the sheet can show even before any summary has
    // arrived.
    basket.emptyBasketBottomSheetState?.let {
        EmptyBasketBottomSheet(it, onEmptyBasketAction)
    }

    // The impression effect lives inside this block, so it leaves composition when the summary
    // becomes null. It runs again when a summary returns, and also whenever
    // shouldShowBookSlotButton flips. For example, a change from false to true reports true once.
    summary?.let { currentSummary ->
        LaunchedEffect(basket.shouldShowBookSlotButton) {
            onActionButtonImpression(basket.shouldShowBookSlotButton)
        }
        // The book-slot flag picks both the button style and its click handler together. True
        // gives Primary with onPrimaryClick, and false gives Action with onActionClick. The icon
        // is set only when the summary is eligible for quick add.
        SummaryView(
            currentSummary,
            subtitle = basket.summaryButtonText,
            style = if (basket.shouldShowBookSlotButton) ButtonStyle2.Primary else ButtonStyle2.Action,
            iconRes = if (currentSummary.isEligibleForQuickAdd) DrawableIds.summaryButtonIcon else null,
            secondaryStyle = ButtonStyle2.Action,
            progress = overlayState,
            onClick = if (basket.shouldShowBookSlotButton) onPrimaryClick else onActionClick,
            onSummaryClick = onSummaryClick,
            onSheetClick = onSheetClick,
            onDismiss = onSelectionClick,
            secondaryActionTextRes = ResourceIds.secondaryButtonText,
            onClose = onSelectionAction,
            onTextSelected = onRemoveSelected,
            onSecondaryActionClick = onSecondAction,
            onRowClick = onRemoveAll,
        ) {
            // Holding the list in one lambda lets both branches below render the identical
            // argument list, including the optional onContentSlot.
            val itemsContent: @Composable () -> Unit = {
                BasketScreenContentWithItemsComponents(
                    productListener,
                    popupActions,
                    flowState,
                    basket,
                    contentBlock,
                    backgroundColor,
                    homeSectionId,
                    itemSpacing,
                    onRetry,
                    advertisementCallbacks,
                    onScrollStart,
                    onScrollEnd,
                    onContentSlot,
                )
            }
            // The item list is only wrapped in a pull-to-refresh box when the basket allows it.
            if (basket.isPullToRefreshEnabled) {
                // The refresh indicator follows the caller's shouldCollapse flag, not internal
                // state, and a pull calls onFooterClick. The test tag lets UI tests locate the
                // box.
                PullToRefreshBox(
                    isRefreshing = shouldCollapse,
                    onRefresh = onFooterClick,
                    modifier = Modifier.testTag("pull_to_refresh_box"),
                ) {
                    itemsContent()
                }
            } else {
                // Without pull-to-refresh, the list is composed directly inside the summary
                // widget's content.
                itemsContent()
            }
        }
    }
}
