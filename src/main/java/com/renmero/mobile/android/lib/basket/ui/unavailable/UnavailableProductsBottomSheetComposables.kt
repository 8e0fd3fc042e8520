/*
 * Builds the Compose bottom sheet that lists unavailable basket items.
 * UnavailableProductsBottomSheetContent resolves the horizontal padding, then fills a LazyColumn
 * through populateLazyList. That function always pins a title header and then branches on
 * ItemsState. Loading shows only a bottom spacer. Ready adds an alert banner, one row per item, a
 * primary button, an optional secondary button and the spacer. The small private composables each
 * render one of these slots, and every callback left out by the caller falls back to a no-op.
 */
package com.renmero.mobile.android.lib.basket.ui.unavailable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Callers must supply the three resource ids; any callback left out uses one of the no-op
 * functions at the end of the file.
 */
@Composable
internal fun UnavailableProductsBottomSheetContent(
    modifier: Modifier = Modifier,
    itemsState: ItemsState,
    titleResId: Int,
    alertResId: Int,
    primaryResId: Int,
    onItemClick: (UnavailableItemUIModel) -> Unit = ::noopItemClick,
    onCloseClick: () -> Unit = ::noopCallbackOne,
    onPrimaryClick: () -> Unit = ::noopCallbackTwo,
    onSecondaryClick: () -> Unit = ::noopCallbackThree,
    onItemActionClick: () -> Unit = ::noopCallbackFour,
) {
    // Resolved here because dimensionResource needs a composable context, while the LazyColumn
    // content builder below is not composable; the Dp value is then threaded into every padded
    // slot.
    val horizontalPadding = dimensionResource(R.dimen.horizontal_padding)
    LazyColumn(
        modifier =
            modifier
                .background(color = SaltTheme.colors.background),
    ) {
        // Arguments are positional and several share the types Int or () -> Unit, so reordering
        // the parameters of populateLazyList would silently swap resource ids or callbacks without
        // a compile error.
        populateLazyList(
            itemsState,
            titleResId,
            onCloseClick,
            horizontalPadding,
            alertResId,
            onItemClick,
            onItemActionClick,
            primaryResId,
            onPrimaryClick,
            onSecondaryClick,
        )
    }
}

private fun LazyListScope.populateLazyList(
    itemsState: ItemsState,
    titleResId: Int,
    onCloseClick: () -> Unit,
    horizontalPadding: Dp,
    alertResId: Int,
    onItemClick: (UnavailableItemUIModel) -> Unit,
    onItemActionClick: () -> Unit,
    primaryResId: Int,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The title sits in a sticky header, so it stays pinned while the items scroll, and it is
    // emitted in both states.
    stickyHeader {
        ContentTitle(titleResId, onCloseClick)
    }

    when (itemsState) {
        // While loading, only the navigation-bar spacer follows the title; no banner, rows or
        // buttons are shown.
        ItemsState.Loading -> {
            item {
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
        is ItemsState.Ready -> {
            item {
                ContentAlertBanner(horizontalPadding, alertResId)
            }
            // Emits one row per item, so an empty list leaves just the banner and buttons.
            // onItemClick is invoked from the impressionFast visibility callback keyed by
            // productId.
            items(itemsState.unavailableItems) { item ->
                UnavailableItem.unavailableItemView(
                    item.title,
                    item.image,
                    item.price,
                    item.unavailableReason.text,
                    item.shouldBlur,
                    onItemActionClick,
                    androidx.compose.ui.r.of(
                        Modifier
                            .padding(
                                start = horizontalPadding,
                                end = horizontalPadding,
                                bottom = SaltTheme.spacing.itemSpacing,
                            ).impressionFast(
                                key = item.productId,
                                onVisibilityChanged = { onItemClick(item) },
                            ),
                    ),
                    androidx.compose.runtime.r.of(currentComposer),
                    0,
                    0,
                )
            }
            // Passes the whole state so the button can read isRemovingItems for its loading
            // indicator.
            item {
                ContentPrimaryButton(horizontalPadding, primaryResId, itemsState, onPrimaryClick)
            }
            // The secondary button appears only when buttonTitleResId is non-null; that id becomes
            // the button's text.
            itemsState.buttonTitleResId?.let {
                item {
                    ContentSecondaryButton(horizontalPadding, it, onSecondaryClick)
                }
            }
            // Padding this spacer by the navigation-bar inset keeps the last button clear of the
            // system navigation bar.
            item {
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}

@Composable
private fun LazyItemScope.ContentTitle(
    titleResId: Int,
    onCloseClick: () -> Unit,
) {
    BottomSheetTitle(
        title = stringResource(titleResId),
        onCloseClick = onCloseClick,
    )
}

@Composable
private fun LazyItemScope.ContentAlertBanner(
    horizontalPadding: Dp,
    alertResId: Int,
) {
    // Banner text comes from alertResId, and sectionSpacing below it separates the banner from the
    // first item row.
    SaltAlertBanner(
        text = stringResource(alertResId),
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = SaltTheme.spacing.sectionSpacing,
                ),
        state = AlertBannerState.Hidden,
    )
}

/**
 * Precondition: itemsState must be Ready, or the cast below throws ClassCastException. This holds
 * only because the sole caller is the Ready branch.
 */
@Composable
private fun LazyItemScope.ContentPrimaryButton(
    horizontalPadding: Dp,
    primaryResId: Int,
    itemsState: ItemsState,
    onPrimaryClick: () -> Unit,
) {
    SaltButton(
        style = ButtonStyle2.Primary,
        onClick = onPrimaryClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = SaltTheme.spacing.sectionSpacing,
                    end = horizontalPadding,
                ),
        text = stringResource(primaryResId),
        isLoading = (itemsState as ItemsState.Ready).isRemovingItems,
    )
}

/**
 * The parameter it is the string resource id that the caller took from buttonTitleResId with let.
 */
@Composable
private fun LazyItemScope.ContentSecondaryButton(
    horizontalPadding: Dp,
    it: Int,
    onSecondaryClick: () -> Unit,
) {
    SaltButton(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = SaltTheme.spacing.itemSpacing,
                    end = horizontalPadding,
                ),
        text = stringResource(it),
        onClick = onSecondaryClick,
        style = ButtonStyle2.Secondary,
    )
}

/**
 * These are defaults for the optional callbacks of UnavailableProductsBottomSheetContent; each
 * ignores its input and returns Unit.
 */
private fun noopItemClick(item: UnavailableItemUIModel) = Unit

private fun noopCallbackOne() = Unit

private fun noopCallbackTwo() = Unit

private fun noopCallbackThree() = Unit

private fun noopCallbackFour() = Unit
