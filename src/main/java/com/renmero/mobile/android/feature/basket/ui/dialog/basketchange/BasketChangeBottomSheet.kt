/*
 * Shows a modal bottom sheet that asks the user to confirm a basket change, with a description,
 * the destination proposition's cart items and any unavailable items from the destination and
 * origin propositions. BasketChangeBottomSheet wraps the content in the app theme and a sheet, and
 * connects BasketChangeCallbacks to the content's lambdas. The content holds no state of its own:
 * it reads everything from BasketChangeBottomSheetViewState and reports taps and list expansion
 * only through the lambdas it receives. The layout stacks a title bar, a scrollable body and a
 * button area.
 */
package com.renmero.mobile.android.feature.basket.ui.dialog.basketchange

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import coil3.compose.rememberAsyncImagePainter
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.SaltButtonSize
import com.renmero.mobile.android.salt.components.button.SaltButtonStyle
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Because skipPartiallyExpanded is true, the sheet opens fully expanded. Dismissing the sheet and
 * pressing the title's close button both call callbacks.onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BasketChangeBottomSheet(
    viewState: BasketChangeBottomSheetViewState,
    callbacks: BasketChangeCallbacks
) {
    OspThemeContent {
        BottomSheet(
            rememberModalBottomSheetState(skipPartiallyExpanded = true),
            true,
            onDismissRequest = callbacks::onDismiss
        ) {
            // The primary button calls callbacks.onRetry, and tapping an item calls
            // callbacks.onConfirm. Expanding or collapsing the first two item lists passes the
            // Boolean to callbacks.setProgressVisible.
            BasketChangeBottomSheetContent(
                viewState = viewState,
                onClose = callbacks::onDismiss,
                onBack = callbacks::onBackPressed,
                onConfirm = callbacks::onRetry,
                onTrolleyOverviewClick = callbacks::setProgressVisible,
                onConfirmAge = callbacks::onConfirm
            )
        }
    }
}

/**
 * onBack may be null: BottomSheetTitle receives it unchanged, and the secondary button calls it
 * only when it is set. onTrolleyOverviewClick defaults to a lambda that does nothing.
 */
@Composable
internal fun BasketChangeBottomSheetContent(
    viewState: BasketChangeBottomSheetViewState,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onBack: (() -> Unit)?,
    onConfirmAge: () -> Unit,
    onTrolleyOverviewClick: (Boolean) -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        BottomSheetTitle(
            title = stringResource(R.string.basket_change_title),
            onCloseClick = onClose,
            onBackClick = onBack,
            backgroundColor = Color.Transparent
        )

        // weight(1f, fill = false) lets the body shrink so the buttons below stay on screen, but
        // it never grows past its content. Content that is too tall scrolls inside this column.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = SaltTheme.spacing.medium)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = viewState.description,
                modifier = Modifier.padding(bottom = SaltTheme.spacing.medium)
            )

            // The destination's cart items are always rendered, even when the list is empty.
            OrderItems(
                modifier = Modifier.padding(bottom = SaltTheme.spacing.medium),
                state = viewState.destinationProposition.cartProposition.cartItems,
                onExpandedStateChangeListener = onTrolleyOverviewClick,
                onItemClick = onConfirmAge
            )

            // Only shown when the proposition actually has unavailable items
            viewState.destinationProposition.cartProposition.unavailableCartItems
                ?.takeUnless { it.allItems.isEmpty() }
                ?.let {
                    OrderItems(
                        modifier = Modifier.padding(bottom = SaltTheme.spacing.medium),
                        state = it,
                        onExpandedStateChangeListener = onTrolleyOverviewClick,
                        onItemClick = onConfirmAge
                    )
                }

            // The origin's unavailable items appear only when cartProposition and
            // unavailableCartItems are both non-null and allItems is not empty. A null expansion
            // listener means expanding this list reports nothing to onTrolleyOverviewClick.
            viewState.originProposition.cartProposition?.unavailableCartItems?.let {
                if (it.allItems.isNotEmpty()) {
                    OrderItems(
                        modifier = Modifier.padding(bottom = SaltTheme.spacing.medium),
                        state = it,
                        onExpandedStateChangeListener = null,
                        onItemClick = onConfirmAge
                    )
                }
            }
        }

        // The painter is created only when the destination proposition has an icon URL. Otherwise
        // the confirm button gets a null painter.
        val imagePainter = viewState.destinationProposition.iconUrl?.let {
            // The icon URL goes to Coil, which loads the image asynchronously. The button can
            // render before the image arrives.
            rememberAsyncImagePainter(it)
        }

        Column(
            modifier = Modifier
                .padding(
                    start = SaltTheme.spacing.medium,
                    end = SaltTheme.spacing.medium,
                    bottom = SaltTheme.spacing.medium
                )
        ) {
            // The confirm button stays visible while the change is applied; isLoading shows its
            // progress.
            SaltButton(
                modifier = Modifier.fillMaxWidth(),
                style = SaltButtonStyle.Primary,
                size = SaltButtonSize.M,
                isLoading = viewState.isLoading,
                text = viewState.primaryButtonText,
                leadingIcon = imagePainter,
                onClick = { onConfirm() }
            )

            // Without secondaryButtonText, the sheet shows only the primary button. When the text
            // is present but onBack is null, tapping the secondary button does nothing.
            if (viewState.secondaryButtonText != null) {
                SaltButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SaltTheme.spacing.small),
                    style = SaltButtonStyle.Secondary,
                    size = SaltButtonSize.M,
                    text = viewState.secondaryButtonText,
                    onClick = { onBack?.invoke() }
                )
            }
        }
    }
}
