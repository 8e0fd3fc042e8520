/*
 * Lays out the logged-in home screen's cards: a failed-payments card always comes first, followed
 * by either one stacked column or rows of side-by-side cards, depending on the column count. Both
 * layouts draw the same three groups (slot cards, order cards and bottom cards) and wire them to
 * the same HomeView callbacks. Slot cards appear only when capability checks run. The gap between
 * cards depends on the column count. In the multi-column layout, the order card's state decides
 * which groups share the first row.
 */
package com.renmero.mobile.android.feature.home.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.feature.home.ui.HomeLoggedInCardPresentation
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import com.renmero.mobile.android.feature.home.ui.HomeView
import com.renmero.mobile.android.lib.order.history.ui.model.OrderCardState
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Only a column count of exactly one gives the stacked layout; any other value, including zero or
 * three, takes the two-column path.
 */
@Composable
@Suppress("LongMethod")
fun HomeLoggedInStateCards(
    state: HomeUiState.TransitionUiState,
    cardPresentation: HomeLoggedInCardPresentation,
    view: HomeView,
    columns: Int,
    runUserCapabilityChecks: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(calculateCardSpacing(columns))) {
        HomeFailedPaymentsCardContent(
            failedPaymentsData = state.failedPayments,
            isBannerVisible = state.isFailedPaymentsBannerVisible,
            onCardClicked = view::onFailedPaymentsBannerClick,
        )

        // Rows use the same spacing value as the outer Column, so horizontal and vertical gaps
        // match.
        val horizontalArrangement = Arrangement.spacedBy(calculateCardSpacing(columns))
        if (columns == SINGLE_COLUMN) {
            LoggedInStateCards(
                state = state,
                cardPresentation = cardPresentation,
                view = view,
                runUserCapabilityChecks = runUserCapabilityChecks,
            )
        } else {
            DisplayCardsInTwoColumns(
                state = state,
                cardPresentation = cardPresentation,
                view = view,
                runUserCapabilityChecks = runUserCapabilityChecks,
                horizontalArrangement = horizontalArrangement,
            )
        }
    }
}

/**
 * Emits its groups straight into the caller's Column in the order slot, order, bottom, so each
 * group gets the parent's vertical spacing. Unlike the two-column layout, order cards are always
 * emitted here, whatever the order card state.
 */
@Composable
@Suppress("LongMethod")
private fun LoggedInStateCards(
    state: HomeUiState.TransitionUiState,
    cardPresentation: HomeLoggedInCardPresentation,
    view: HomeView,
    runUserCapabilityChecks: Boolean,
    modifier: Modifier = Modifier,
) {
    // Without capability checks the slot cards are left out and the order cards move to the top,
    // just under the failed-payments card.
    if (runUserCapabilityChecks) {
        HomeSlotCards(
            slotRestrictionMapper = cardPresentation.slotRestrictionMapper,
            slotTextMapper = cardPresentation.slotTextMapper,
            bookingStatus = state.bookingStatus,
            hasPickup = state.hasPickup,
            isDelivery = state.isDelivery,
            onBookADelivery = view::onBookADeliveryClick,
            onCardImpression = view::onCardImpression,
            modifier = modifier,
        )
    }
    HomeOrderCards(
        orderCard = state.orderCard,
        onCardImpression = view::onCardImpression,
        onEditingOrderCardClick = view::onEditingOrderCardClick,
        onRecentOrderClick = view::onRecentOrderClick,
        modifier = modifier,
    )
    HomeBottomCards(
        loyaltyDetails = state.loyaltyDetails,
        loyaltyFormatter = cardPresentation.loyaltyFormatter,
        loyaltyEnabled = state.loyaltyEnabled,
        onLoyaltyPaymentCardClick = view::onLoyaltyPaymentCardClick,
        upcomingState = state.upcomingState,
        onInstantShopClick = view::onInstantShopClick,
        onShoppingListsClick = view::onShoppingListsClick,
        onUpcomingMultipleOrdersClick = view::onUpcomingMultipleOrdersClick,
        onCardImpression = view::onCardImpression,
        modifier = modifier,
    )
}

/**
 * Emits one or two Rows into the parent Column, which adds vertical spacing between them. The four
 * cases work out as follows: checks on and editing gives slot plus order in the first row and
 * bottom cards in a second row; checks on and not editing gives slot plus bottom; checks off and
 * editing gives order plus bottom; checks off and not editing gives the bottom cards alone across
 * the full width.
 */
@Composable
@Suppress("LongMethod")
private fun DisplayCardsInTwoColumns(
    state: HomeUiState.TransitionUiState,
    cardPresentation: HomeLoggedInCardPresentation,
    view: HomeView,
    runUserCapabilityChecks: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
) {
    // True only for the BeingEdited and OrderCardStatus states; any other order card state hides
    // the order cards in this layout. Keying remember on orderCard recomputes the flag only when
    // that value changes.
    val editing = remember(state.orderCard) {
        state.orderCard is OrderCardState.BeingEdited || state.orderCard is OrderCardState.OrderCardStatus
    }
    // With both the slot card and the order card shown, the bottom cards move to a second row
    val needsSecondRow = editing && runUserCapabilityChecks

    // IntrinsicSize.Min sizes the row to its tallest child's minimum intrinsic height, and
    // fillMaxHeight on each card stretches every card to that height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f) the row's width is split equally among the cards present, so two cards
        // get half each and a single card gets the full width.
        val cardModifier = Modifier.weight(1f).fillMaxHeight()

        if (runUserCapabilityChecks) {
            HomeSlotCards(
                slotRestrictionMapper = cardPresentation.slotRestrictionMapper,
                slotTextMapper = cardPresentation.slotTextMapper,
                bookingStatus = state.bookingStatus,
                hasPickup = state.hasPickup,
                isDelivery = state.isDelivery,
                onBookADelivery = view::onBookADeliveryClick,
                onCardImpression = { view.onCardImpression(it) },
                modifier = cardModifier,
            )
        }

        if (editing) {
            HomeOrderCards(
                orderCard = state.orderCard,
                onCardImpression = view::onCardImpression,
                onEditingOrderCardClick = view::onEditingOrderCardClick,
                onRecentOrderClick = view::onRecentOrderClick,
                modifier = cardModifier,
            )
        }

        // This is skipped only when the first row already holds both slot and order cards, so the
        // first row never carries more than two groups.
        if (!needsSecondRow) {
            HomeBottomCards(
                loyaltyDetails = state.loyaltyDetails,
                loyaltyFormatter = cardPresentation.loyaltyFormatter,
                loyaltyEnabled = state.loyaltyEnabled,
                onLoyaltyPaymentCardClick = view::onLoyaltyPaymentCardClick,
                upcomingState = state.upcomingState,
                onInstantShopClick = view::onInstantShopClick,
                onShoppingListsClick = view::onShoppingListsClick,
                onUpcomingMultipleOrdersClick = view::onUpcomingMultipleOrdersClick,
                onCardImpression = view::onCardImpression,
                modifier = cardModifier,
            )
        }
    }

    // Needs the same row setup as the first row, so the bottom cards' width and height follow the
    // same rules.
    if (needsSecondRow) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val cardModifier = Modifier.weight(1f).fillMaxHeight()

            HomeBottomCards(
                loyaltyDetails = state.loyaltyDetails,
                loyaltyFormatter = cardPresentation.loyaltyFormatter,
                loyaltyEnabled = state.loyaltyEnabled,
                onLoyaltyPaymentCardClick = view::onLoyaltyPaymentCardClick,
                upcomingState = state.upcomingState,
                onInstantShopClick = view::onInstantShopClick,
                onShoppingListsClick = view::onShoppingListsClick,
                onUpcomingMultipleOrdersClick = view::onUpcomingMultipleOrdersClick,
                onCardImpression = view::onCardImpression,
                modifier = cardModifier,
            )
            // The empty weighted Spacer takes the second half of the row. This keeps the bottom
            // cards at half width and lined up under the first-row column.
            Spacer(modifier = cardModifier)
        }
    }
}

@Composable
private fun calculateCardSpacing(columns: Int): Dp = if (columns == SINGLE_COLUMN) {
    SaltTheme.spacing.s
} else {
    SaltTheme.spacing.m
}

/**
 * Shared by the layout choice and the spacing choice, so both always agree on what counts as one
 * column.
 */
private const val SINGLE_COLUMN = 1
