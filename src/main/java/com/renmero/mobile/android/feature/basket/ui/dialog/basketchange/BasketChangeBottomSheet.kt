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
            onDismiss = callbacks::onCloseClicked
        ) {
            BasketChangeBottomSheetContent(
                viewState = viewState,
                onClose = callbacks::onCloseClicked,
                onBack = callbacks::onBackClicked,
                onConfirm = callbacks::onConfirmClicked,
                onTrolleyOverviewClick = callbacks::onTrolleyOverviewClick,
                onConfirmAge = callbacks::onConfirmAge
            )
        }
    }
}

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
            onClose = onClose,
            titleColor = SaltTheme.colors.textPrimary,
            onBack = onBack,
            backgroundColor = Color.Transparent
        )

        // weight with fill = false lets the scrolling list take only the height it needs, up to
        // what is left after the title and buttons. The buttons are measured first, so they stay
        // on screen however long the list gets.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = SaltTheme.spacing.medium)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = viewState.title(),
                modifier = Modifier.padding(bottom = SaltTheme.spacing.medium)
            )

            OrderItems(
                modifier = Modifier.padding(bottom = SaltTheme.spacing.medium),
                orderItemsUiModel = viewState.basket().cartState().cartItems(),
                defaultExpanded = false,
                onTrolleyOverviewClick = onTrolleyOverviewClick,
                onConfirmAge = onConfirmAge
            )

            // Only shown when the proposition actually has unavailable items
            viewState.cartProposition().cartPropositionViewState()
                ?.takeUnless { it.unavailableCartItems()?.allItems().isNullOrEmpty() }
                ?.let {
                    OrderItems(
                        modifier = Modifier.padding(bottom = SaltTheme.spacing.medium),
                        orderItemsUiModel = it.unavailableCartItems(),
                        defaultExpanded = false,
                        onTrolleyOverviewClick = onTrolleyOverviewClick,
                        onConfirmAge = onConfirmAge
                    )
                }

            // Basket-level unavailable items are shown only when the list is non-null and
            // non-empty. They get no trolley overview click, unlike the two lists above.
            viewState.basket().cartState().unavailableItems()?.let {
                if (it.allItems().isNotEmpty()) {
                    OrderItems(
                        modifier = Modifier.padding(bottom = SaltTheme.spacing.medium),
                        orderItemsUiModel = it,
                        defaultExpanded = false,
                        onTrolleyOverviewClick = null,
                        onConfirmAge = onConfirmAge
                    )
                }
            }
        }

        // The painter is created only when the basket has an image URL. Otherwise the confirm
        // button gets a null painter.
        val imagePainter = viewState.basket().imageUrl()?.let {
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
            // The confirm button stays visible even when disabled; isConfirmEnabled only controls
            // whether it reacts to taps.
            SaltButton(
                modifier = Modifier.fillMaxWidth(),
                style = SaltButtonStyle.Primary,
                size = SaltButtonSize.M,
                enabled = viewState.isConfirmEnabled(),
                text = viewState.confirmText(),
                imagePainter = imagePainter,
                onClick = { onConfirm() }
            )

            // The retry button appears only when retryText is non-null. It reuses onBack, so when
            // onBack is null a tap does nothing.
            if (viewState.retryText() != null) {
                SaltButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SaltTheme.spacing.small),
                    style = SaltButtonStyle.Secondary,
                    size = SaltButtonSize.M,
                    text = viewState.retryText(),
                    onClick = { onBack?.invoke() }
                )
            }
        }
    }
}
