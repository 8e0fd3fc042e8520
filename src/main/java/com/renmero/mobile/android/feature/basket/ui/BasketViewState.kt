/*
 * Models what the basket screen renders: a top-level state pairs an optional content block with a
 * Basket that is empty, out of sync, or holding items or being edited. The item variant carries
 * checkout, summary, payment, banner and bottom-sheet data, and derives a flattened item list and
 * a progress-bar flag from its own fields. isEmpty and asWithItems let callers branch on the
 * variant without writing their own when.
 */
package com.renmero.mobile.android.feature.basket.ui

import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState
import com.renmero.mobile.android.feature.basket.ui.compose.components.isReached
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModel
import com.renmero.mobile.android.feature.basket.ui.model.BasketBanner
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCardData
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

data class BasketViewState(
    val basket: Basket,
    val contentBlockUiModel: ContentBlockUiModel?,
) {
    sealed class Basket {
        /**
         * Empty and OutOfSync both count as empty. A basket with items is also empty when every
         * group has no items, so two groups with zero items each give true.
         */
        fun isEmpty(): Boolean = when (this) {
            is Empty, OutOfSync -> true
            is WithItemsOrEditing -> {
                allItems.isEmpty()
            }
        }

        /**
         * Variant with no items, which still carries failed-payment blockers and the selected
         * proposition badge.
         */
        data class Empty(
            val instantShopAvailable: Boolean,
            val failedPayments: BasketBlockers,
            val isPullToRefreshEnabled: Boolean,
            val selectedProposition: PropositionBadgeState,
        ) : Basket()

        /**
         * A single shared instance with no data, so the check in isEmpty matches it by equality
         * rather than by type.
         */
        data object OutOfSync : Basket()

        /**
         * These body properties are left out of equals, hashCode and copy, but copy runs the
         * constructor again, so they are recomputed from the new fields.
         */
        data class WithItemsOrEditing(
            val checkoutDetails: CheckoutDetails,
            val summaryDetails: List<Any>,
            val paymentSplit: List<Any>,
            val summaryDetailsExpanded: Boolean,
            val isRegularFeatureEnabled: Boolean,
            val itemsPerGroup: List<ProductItemsPerGroup>,
            val itemViewType: BasketProductUiModel,
            val taxesNotIncludedMessage: String?,
            val failedPayments: BasketBlockers,
            val nextAvailableSlot: Result<Any?>,
            val summaryWidgetContent: SummaryWidgetContent,
            val deliveryDestinationId: String? = null,
            val horizontalBannerState: HorizontalBannerState? = null,
            val popupItem: ProductCardComposeModel? = null,
            val deliveryPriceChange: Boolean = false,
            val smallOrderChargeBottomSheetState: SmallOrderChargeBottomSheetState? = null,
            val itemsPerGroupCompose: List<Any>,
            val shouldShowPharmacyBadge: Boolean,
            val shouldShowBookSlotButton: Boolean,
            val editOrderOptionsCardData: EditOrderOptionsCardData?,
            val selectiveCheckoutEnabled: Boolean,
            val trashButtonEnabled: Boolean,
            val itemsSelectionState: SelectedQuantities,
            val emptyBasketBottomSheetState: BasketBanner? = null,
            val summaryButtonText: CharSequence,
            val selectedProposition: PropositionBadgeState = PropositionBadgeState.HiddenState,
            val isPullToRefreshEnabled: Boolean,
            val freeDeliveryProgressBarState: ProgressState? = null,
        ) : BasketViewState.Basket() {
            // Items of all groups flattened into one list
            val allItems = itemsPerGroup.flatMap { it.items }

            // Computed once at construction from the nullable progress state through the imported
            // isReached extension.
            val freeDeliveryProgressBarVisible = freeDeliveryProgressBarState.isReached
        }

        /**
         * Safe cast that returns null for Empty and OutOfSync.
         */
        fun asWithItems(): WithItemsOrEditing? =
            this as? WithItemsOrEditing
    }
}
