/*
 * Builds the split basket's lazy list content from its groups. checkoutGroupItems adds one keyed
 * item for each group. Each item holds a title, the products (shown only while the group's entry
 * in expandedGroups is true), then either the subtotal and checkout button or the remove button,
 * depending on the group's kind. Expansion lives with the caller: a title tap only reports the
 * group's type, and the caller must send back an updated map. singleCheckoutGroupItems shows one
 * group's products with no title. The two composables at the end pass their inputs to the banner
 * and popup that draw them.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsPerGroupUiModel
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.feature.basket.ui.model.ProductSelectionState
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.ItemCountCallback
import com.renmero.mobile.android.feature.basket.ui.split.components.CheckoutGroupSummary
import com.renmero.mobile.android.feature.basket.ui.split.components.GroupCheckoutButton
import com.renmero.mobile.android.feature.basket.ui.split.components.GroupTitle
import com.renmero.mobile.android.feature.basket.ui.split.components.RemoveOutOfStockButton
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPrices
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTitle
import com.renmero.mobile.android.lib.product.ui.ProductListener
import java.util.UUID

/**
 * The groups of a basket split across deliveries, one list item each: its title (number of the groups, item count, expand
 * toggle), its products while expanded, then a delivery's subtotal and checkout button, or the out-of-stock group's remove
 * button. Each group reports its impression once, keyed by its type.
 */
internal fun LazyListScope.checkoutGroupItems(
    groups: List<BasketSplitGroup>,
    expandedGroups: Map<String, Boolean>,
    productListener: ProductListener,
    itemCountCallback: ItemCountCallback,
    columns: Int,
    isSplitExplanationVisible: Boolean,
    showSummaryWidget: Boolean,
    onGroupAction: (BasketSplitGroup) -> Unit,
    onCheckoutAction: (CheckoutUiData) -> Unit,
    onSummaryLinkClick: (String) -> Unit,
    screenId: UUID?,
    onGroupHeaderClick: (String) -> Unit,
    onGroupExpansionChange: (String) -> Unit,
    viewType: BasketProductUiModel,
    productCardWidth: Int,
    onProductClick: (String) -> Unit,
    onGroupImpression: (String) -> Unit,
    isProductCardPopupEnabled: Boolean,
    onProductQuantityChange: (String, Int) -> Unit,
    onSeeMoreClick: (String) -> Unit,
) {
    // The list index gives the position shown in the title. For example, the first of three groups
    // shows number 1 with a count of 3.
    groups.forEachIndexed { index, group ->
        item(key = group.type) {
            // A type missing from expandedGroups counts as collapsed, so every group starts closed
            // until the caller records it as expanded.
            val expanded = expandedGroups[group.type] ?: false
            // The impression is keyed by the group's type, and the callback gets that same type,
            // so the caller can tell which group was seen.
            Column(Modifier.impressionFast(group.type) { onGroupImpression(group.type) }) {
                // The title's callback drops the Boolean it is given and passes only the group
                // type. Whether the group is open is decided by the map the caller sends back.
                GroupTitle(group.groupDisplayName, index + 1, groups.size, group.itemsQuantity, expanded) { onGroupExpansionChange(group.type) }
                // A collapsed group adds no product rows at all, so the item shrinks to its title
                // and footer.
                if (expanded) GroupProducts(group.groupDisplayName, group.items)
                // A delivery group gets a subtotal and checkout button. The out-of-stock meal
                // group gets a button that hands the whole group to onGroupAction.
                when (group) {
                    is BasketSplitGroup.BagsDto -> {
                        // Shows the group's own total, not the whole basket's.
                        CheckoutGroupSummary(group.totalPrice)
                        // The button is disabled while the group is loading, which stops a second
                        // checkout tap until loading ends.
                        GroupCheckoutButton(group.itemsQuantity, !group.isLoading) { onCheckoutAction(group.checkoutUiData) }
                    }
                    is BasketSplitGroup.AddedToTrolleyMeal -> RemoveOutOfStockButton(true) { onGroupAction(group) }
                }
            }
        }
    }
}

/** The products of the basket's one delivery, listed open. */
internal fun LazyListScope.singleCheckoutGroupItems(
    group: BasketSplitGroup.BagsDto,
    productListener: ProductListener,
    itemCountCallback: ItemCountCallback,
    columns: Int,
    screenId: UUID?,
    viewType: BasketProductUiModel,
    productCardWidth: Int,
    onProductClick: (String) -> Unit,
    isProductCardPopupEnabled: Boolean,
    onProductQuantityChange: (String, Int) -> Unit,
    onSeeMoreClick: (String) -> Unit,
) {
    // The item key is the group type, as in checkoutGroupItems. The products are always shown
    // open, because there is no title to toggle them.
    item(key = group.type) { GroupProducts(group.groupDisplayName, group.items, expanded = true) }
}

/**
 * Puts a group's items into the shared order items view as a single inner group under the given
 * title.
 */
@Composable
private fun GroupProducts(title: String, items: List<OrderItemUiModel>, expanded: Boolean = true) {
    // Taps on items and changes to expansion are not reported to anyone. The expansion passed in
    // only sets the first state.
    OrderItems(state = OrderItemsUiModel(title, listOf(OrderItemsPerGroupUiModel("", items))), initialIsExpanded = expanded, onExpandedStateChangeListener = null, onItemClick = {})
}

/** The Kotlin entry of FailedPaymentsAlertKt.EmptyOrFailedPaymentsAlert (compiled form): the failed payments that block checkout. */
@Composable
internal fun BasketBlockersBanner(blockers: BasketBlockers, onAction: (List<String>) -> Unit) {
    // Passes the blockers and onAction through unchanged, always with a plain Modifier.
    FailedPaymentsAlertKt.EmptyOrFailedPaymentsAlert(androidx.compose.ui.r.of(Modifier), blockers, onAction, r.of(currentComposer), 0, 1)
}

/** The product chosen in a group, shown over the list at [offset] (title and price) until dismissed. */
@Composable
internal fun ProductCardPopup(
    selection: ProductSelectionState,
    onDismiss: () -> Unit,
    productListener: ProductListener,
    offset: IntOffset,
    isEnabled: Boolean,
    onProductQuantityChange: (String, Int) -> Unit,
    isQuickAddEnabled: Boolean,
) {
    // Draws nothing when the popup is turned off or no product is selected. The type check also
    // lets the code below read selectedProduct.
    if (!isEnabled || selection !is ProductSelectionState.Selected) return
    // The popup sits at the given offset. A dismiss request only calls onDismiss, so the caller
    // must clear the selection to hide it.
    Popup(offset = offset, onDismissRequest = onDismiss) {
        Column {
            // Only the product's title and price are drawn. The listener, quantity callback and
            // quick-add flag are not read here.
            ProductCardTitle(uiModel = selection.selectedProduct.titleUIModel)
            ProductCardPrices(uiModel = selection.selectedProduct.price)
        }
    }
}
