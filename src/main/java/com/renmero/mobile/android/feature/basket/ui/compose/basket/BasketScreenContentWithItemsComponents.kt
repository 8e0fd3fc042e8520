/*
 * Builds the basket list shown when the basket has items or is being edited. It reads the focused
 * item id from a StateFlow and works out the tablet flag and list margins. It then builds a
 * BasketComponentScope lambda that adds the sections in a fixed order: optional ad block, failed
 * payments alert, header, delivery progress and selection row, optional caller slot, products,
 * subtitle, banner and pharmacy badge. That lambda goes to basketComponentLazyColumn with a root
 * modifier and padding.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.common.ui.isTablet
import com.renmero.mobile.android.core.ui.utils.onFirstContentVisible
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import androidx.compose.foundation.layout.h3
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.feature.basket.ui.compose.components.BasketComponentLazyColumnKt
import com.renmero.mobile.android.feature.basket.ui.compose.components.BasketComponentScope
import com.renmero.mobile.android.feature.basket.ui.compose.components.FreeDeliveryProgressAnnouncer
import com.renmero.mobile.android.feature.basket.ui.compose.components.basketProducts
import com.renmero.mobile.android.feature.basket.ui.compose.components.BasketHeaderWithButtonsKt
import com.renmero.mobile.android.feature.basket.ui.compose.components.ContentBlockKt
import com.renmero.mobile.android.feature.basket.ui.compose.components.FailedPaymentsAlertKt
import com.renmero.mobile.android.feature.basket.ui.compose.components.HorizontalBannerKt
import com.renmero.mobile.android.feature.basket.ui.compose.components.ItemSubtitleKt
import com.renmero.mobile.android.feature.basket.ui.compose.components.PharmacyBadgeKt
import com.renmero.mobile.android.feature.basket.ui.compose.components.freeDeliveryProgressBar
import com.renmero.mobile.android.feature.basket.ui.compose.components.selectedItemsAndPropositionBadge
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.PopupActions
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.salt.theme.PageMarginType
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * Leaving fullComponentSlot null adds no extra list item, and index, totalCount and spacing are
 * only forwarded to basketProducts.
 */
@Composable
internal fun BasketScreenContentWithItemsComponents(
    productListener: ProductListener,
    popupActions: PopupActions,
    currentItemIdFlow: StateFlow<UUID?>,
    screenState: BasketViewState.Basket.WithItemsOrEditing,
    adsContentBlock: ContentBlockUiModel?,
    index: Int,
    totalCount: Int,
    spacing: ProductItemSpacing,
    onFirstContentVisible: () -> Unit,
    advertisementCallbacks: AdvertisementCallbacks,
    onFreeDeliveryClick: () -> Unit,
    onScrManagerClick: () -> Unit,
    fullComponentSlot: (@Composable () -> Unit)? = null,
) {
    // Reading this delegated value makes the composable recompose when the flow emits a new id,
    // and the list lambda captures the value from that recomposition. Collection follows the
    // lifecycle of the host.
    val currentItemId by currentItemIdFlow.collectAsStateWithLifecycle()
    // One flag decides where the proposition badge goes: the header on tablets, the selection row
    // otherwise.
    val tablet = isTablet()
    // This list margin is used twice: as the start and end padding below, and as a raw value
    // passed to the ad content block.
    val scoped = SaltTheme.spacing.pageMargins(PageMarginType.LIST)
    // The announcer is composed directly in this composable, outside the list lambda, so it is not
    // added as a list item.
    FreeDeliveryProgressAnnouncer(screenState.freeDeliveryProgressBarState)
    // The test tag lets UI tests find the list root. onScrManagerClick runs from the
    // first-content-visible callback, not from a click.
    val modifier = Modifier
        .testTag("products_list_root")
        .onFirstContentVisible { onScrManagerClick() }
        .fillMaxSize()
    // Horizontal padding uses the list margin and vertical padding uses the theme content padding,
    // so the list is inset evenly on each side pair.
    val contentPaddingValues = PaddingValues(
        start = scoped,
        top = SaltTheme.spacing.contentPadding,
        end = scoped,
        bottom = SaltTheme.spacing.contentPadding,
    )

    // The lambda is rebuilt on each recomposition, and its call order is the item order. Because
    // the header and the selection row get opposite badge states, the proposition badge appears
    // once: on a tablet the header has it and the row gets HiddenState, and on a phone it is the
    // other way round.
    val lazyBasket: BasketComponentScope.() -> Unit =
        {
            adsContentBlock?.let { ContentBlockKt.contentBlock(this, it, scoped.value, onFirstContentVisible) }

            FailedPaymentsAlertKt.failedPaymentsAlert(this, screenState, popupActions::onRetry)

            // On tablets the proposition badge goes in the header instead of the selection row
            BasketHeaderWithButtonsKt.basketHeaderWithButtons(
                    this,
                    screenState.itemViewType,
                    {
                        popupActions.onDeleteClicked()
                    },
                    {
                        popupActions.onHide()
                    },
                    if (tablet) screenState.selectedProposition else PropositionBadgeState.HiddenState
            )

            // Free delivery progress sits above the selection row only with selective checkout
            if (screenState.selectiveCheckoutEnabled) {
                // The two progress bar calls have opposite conditions, so exactly one runs. With
                // selective checkout on, the bar comes before the selection row; with it off, it
                // comes after.
                freeDeliveryProgressBar(screenState.freeDeliveryProgressBarState, onFreeDeliveryClick)
            }

            selectedItemsAndPropositionBadge(
                screenState.selectiveCheckoutEnabled,
                if (tablet) PropositionBadgeState.HiddenState else screenState.selectedProposition,
                screenState.itemsSelectionState,
                popupActions::onSelectionCleared,
                popupActions::onBasketItemChanged,
            )

            if (!screenState.selectiveCheckoutEnabled) {
                freeDeliveryProgressBar(screenState.freeDeliveryProgressBarState, onFreeDeliveryClick)
            }

            if (fullComponentSlot != null) {
                // The slot becomes one list item, placed after the selection and progress section
                // and before the products.
                listScope.item {
                    fullComponentSlot()
                }
            }

            basketProducts(
                screenState,
                popupActions,
                productListener,
                screenState.selectiveCheckoutEnabled,
                true,
                currentItemId,
                index,
                totalCount,
                spacing,
            )

            ItemSubtitleKt.itemSubtitle(this, screenState)

            HorizontalBannerKt.horizontalBanner(this, screenState, advertisementCallbacks)

            PharmacyBadgeKt.pharmacyBadge(this, screenState, popupActions::onDetach)
        }

    // The modifier, the padding and the section lambda are all built above and passed to the lazy
    // column here.
    BasketComponentLazyColumnKt.basketComponentLazyColumn(
        androidx.compose.ui.r.of(modifier), h3.of(contentPaddingValues), lazyBasket, r.of(currentComposer), 0, 0,
    )
}
