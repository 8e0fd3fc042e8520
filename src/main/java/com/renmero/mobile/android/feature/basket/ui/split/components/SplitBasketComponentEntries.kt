@file:JvmName("SplitBasketComponentEntries")

package com.renmero.mobile.android.feature.basket.ui.split.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.ClearBasketCallbacks
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI

/** The Kotlin entry of EmptyBasketScreenKt.EmptyBasketScreen (compiled form): the split basket with no groups. */
@Composable
fun EmptyBasketScreen(
    basketBlockers: BasketBlockers,
    showSmartShopCard: Boolean,
    contentBlock: ContentBlockUiModel?,
    onContentBlockClick: () -> Unit,
    onFirstVisible: () -> Unit,
    onEmptyClick: () -> Unit,
    onAlertAction: (List<String>) -> Unit,
    clearBasketCallbacks: ClearBasketCallbacks,
    badgeState: PropositionBadgeState,
) {
    EmptyBasketScreenKt.EmptyBasketScreen(
        basketBlockers, showSmartShopCard, contentBlock, onContentBlockClick, onFirstVisible, onEmptyClick, onAlertAction,
        clearBasketCallbacks, badgeState, r.of(currentComposer), 0, 0,
    )
}

/** The Kotlin entry of ClearBasketConfirmationDialogKt.ClearBasketConfirmationDialog (compiled form). */
@Composable
fun ClearBasketConfirmationDialog(onDismiss: () -> Unit, onConfirmClearBasket: () -> Unit) {
    ClearBasketConfirmationDialogKt.ClearBasketConfirmationDialog(onDismiss, onConfirmClearBasket, r.of(currentComposer), 0)
}

/** The Kotlin entry of SingleCheckoutGroupSummaryKt.SingleCheckoutGroupSheet (compiled form): a group's summary lines in its sheet. */
@Composable
fun GroupSheetContent(lines: List<SummaryLineUI>, onClose: () -> Unit) {
    SingleCheckoutGroupSummaryKt.SingleCheckoutGroupSheet(lines, onClose, r.of(currentComposer), 0, 0)
}

/** The Kotlin entry of GroupTitleKt.GroupTitle (compiled form): a group's name, its number of the groups and its item count. */
@Composable
fun GroupTitle(name: String, groupNumber: Int, groupCount: Int, itemCount: Int, expanded: Boolean, onExpandedChange: (Boolean) -> Unit) {
    GroupTitleKt.GroupTitle(
        name, groupNumber, groupCount, itemCount, androidx.compose.ui.r.of(Modifier), true, expanded, true, onExpandedChange, 0f, 0f, true,
        r.of(currentComposer), 0, 0, 0x10 or 0x200 or 0x400,
    )
}

/** The Kotlin entry of CheckoutGroupSummaryKt.CheckoutGroupSummary (compiled form): a group's subtotal. */
@Composable
fun CheckoutGroupSummary(totalPrice: BasketTotalPrice) {
    CheckoutGroupSummaryKt.CheckoutGroupSummary(totalPrice, r.of(currentComposer), 0)
}

/** The Kotlin entry of GroupCheckoutButtonKt.GroupCheckoutButton (compiled form): checks a group out. */
@Composable
fun GroupCheckoutButton(itemCount: Int, enabled: Boolean, onConfirm: () -> Unit) {
    GroupCheckoutButtonKt.GroupCheckoutButton(androidx.compose.ui.r.of(Modifier), itemCount, 1, enabled, onConfirm, r.of(currentComposer), 0, 1)
}

/** The Kotlin entry of RemoveOutOfStockButtonKt.RemoveOutOfStockButton (compiled form). */
@Composable
fun RemoveOutOfStockButton(enabled: Boolean, onClick: () -> Unit) {
    RemoveOutOfStockButtonKt.RemoveOutOfStockButton(enabled, onClick, r.of(currentComposer), 0)
}
