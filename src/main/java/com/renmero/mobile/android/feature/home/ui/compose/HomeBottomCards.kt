/*
 * Chooses a single card for the bottom of the home screen and builds the two simple function cards
 * it can fall back to. HomeBottomCards checks its nullable inputs in a fixed priority order and
 * delegates to exactly one card composable, handing each the same modifier and the shared
 * onCardEvent callback. InstantShopCard and ShoppingListsCard each wrap HomeSaltCardContent with a
 * title, subtitle, icon, click handler and test tag, and report an impression through onEvent once
 * the card is viewed.
 */
package com.renmero.mobile.android.feature.home.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.core.analytics.events.CardStatus
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyDetails
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.lib.order.history.ui.model.OrderCardState
import com.renmero.mobile.android.salt.components.card.CardContent

@Composable
fun HomeBottomCards(
    loyaltyDetails: LoyaltyDetails?,
    loyaltyFormatter: LoyaltyStringFormatter,
    showInstantShop: Boolean?,
    onLoyaltyCardClick: (CardImpressionInfo) -> Unit,
    upcomingMultiple: OrderCardState.UpcomingMultiple?,
    onInstantShopCardClick: () -> Unit,
    onShoppingListsCardClick: () -> Unit,
    onUpcomingOrderClick: (CardImpressionInfo) -> Unit,
    onCardEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the first matching branch renders, so if upcomingMultiple and loyaltyDetails are both
    // non-null, only the upcoming-orders card appears.
    when {
        upcomingMultiple != null -> upcomingMultipleOrdersCard(
            upcomingOrders = upcomingMultiple,
            onEvent = onCardEvent,
            openOrderDetails = onUpcomingOrderClick,
            modifier = modifier,
        )
        loyaltyDetails != null -> loyaltyPointsCard(loyaltyDetails, loyaltyFormatter, onLoyaltyCardClick, onCardEvent, modifier)
        // showInstantShop is nullable, and both null and false fall through to the shopping lists
        // card.
        showInstantShop == true -> InstantShopCard(onClick = onInstantShopCardClick, onEvent = onCardEvent, modifier = modifier)
        else -> ShoppingListsCard(onClick = onShoppingListsCardClick, onEvent = onCardEvent, modifier = modifier)
    }
}

@Composable
fun InstantShopCard(
    onClick: () -> Unit,
    onEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The impression reports "addFunctionCard" with status INSTANT_SHOP, and ShoppingListsCard
    // sends the same identifier with status LISTS, so analytics can tell the two cards apart only
    // by status.
    HomeSaltCardContent(
        identifier = "instant-shop-card",
        content = CardContent.Default(
            title = stringResource(id = ResourceIds.instantShopCardTitle),
            subtitle = stringResource(id = ResourceIds.instantShopCardSubtitle),
            iconRes = DrawableIds.addFunctionCard,
            onClick = onClick,
        ),
        modifier = modifier.testTag("home_instant_shop_card"),
        onCardViewed = { onEvent(CardImpressionInfo("addFunctionCard", status = CardStatus.INSTANT_SHOP)) },
    )
}

@Composable
fun ShoppingListsCard(
    onClick: () -> Unit,
    onEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click handler is passed inside CardContent, while onEvent is only invoked from
    // onCardViewed, so a tap alone does not emit an impression.
    HomeSaltCardContent(
        identifier = "shopping-lists-card",
        content = CardContent.Default(
            title = stringResource(id = ResourceIds.shoppingListsCardTitle),
            subtitle = stringResource(id = ResourceIds.shoppingListsCardSubtitle),
            iconRes = DrawableIds.addFunctionListCard,
            onClick = onClick,
        ),
        modifier = modifier.testTag("home_shopping_lists_card"),
        onCardViewed = { onEvent(CardImpressionInfo("addFunctionCard", status = CardStatus.LISTS)) },
    )
}
