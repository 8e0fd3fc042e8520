/*
 * Draws the home screen's order card for a given order state. HomeOrderCards routes an edited
 * order to the editing card, and routes status states through RecentOrdersCards to an upcoming,
 * cancelled, delivered or error card. Each card builds a CardContent from a title, description,
 * icon, and an optional click action and banner, then passes it to SaltCard. SaltCard also gets a
 * test tag and an impression callback that reports a CardImpressionInfo with a card name and a
 * CardStatus. Click callbacks get the order reference, a fixed label, an optional editable flag
 * and the external collection point id. UpcomingMultipleOrdersCard is public and is called on its
 * own, passing a list of references instead.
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
import com.renmero.mobile.android.lib.order.history.ui.model.OrderCardState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.card.CardContent
import com.renmero.mobile.android.salt.components.card.SaltBannerMessage

/**
 * Two click callbacks come in: onClick serves only the editing card and onRecentOrderClick serves
 * only the status cards, so callers can tell them apart.
 */
@Composable
fun HomeOrderCards(
    state: OrderCardState,
    onEvent: (CardImpressionInfo) -> Unit,
    onClick: (String, String, Boolean?, String?) -> Unit,
    onRecentOrderClick: (String, String, Boolean?, String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any state that is neither BeingEdited nor an OrderCardStatus falls to else and draws
    // nothing.
    when (state) {
        is OrderCardState.BeingEdited -> EditingOrderCard(state, onClick, onEvent, modifier)
        is OrderCardState.OrderCardStatus -> RecentOrdersCards(state, onRecentOrderClick, onEvent, modifier)
        else -> Unit
    }
}

/**
 * Here onEvent is the click handler and trackEvent is the impression reporter; the callers pass
 * them in that order.
 */
@Composable
private fun EditingOrderCard(
    order: OrderCardState.BeingEdited,
    onEvent: (String, String, Boolean?, String?) -> Unit,
    trackEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(ResourceIds.editingOrderTitle)
    val icon = DrawableIds.editOrderIcon
    // Description is made into text with toString, whatever type it holds.
    val description = order.description.toString()
    val banner = SaltBannerMessage(stringResource(ResourceIds.editingOrderBanner), AlertBannerType.Warning)
    // The click passes the label "editing order" and null for the editable flag. The warning
    // banner is always attached to this card.
    val content = CardContent.Default(
        title,
        description,
        icon = icon,
        onClick = { onEvent(order.orderReference, "editing order", null, order.externalCollectionPointId) },
        banner = banner
    )
    // The impression reuses the card name "upcomingOrderCard" and sets EDITING_ORDER as the status
    // to mark this case.
    SaltCard(
        "EditingOrderCard",
        content = content,
        modifier = modifier.testTag("home_order_being_edited_card"),
        onEvent = {
            trackEvent(
                CardImpressionInfo(
                    cardName = "upcomingOrderCard",
                    orderIds = listOf(order.orderReference),
                    cardStatus = CardStatus.EDITING_ORDER,
                    externalCollectionPointId = order.externalCollectionPointId
                )
            )
        }
    )
}

@Composable
private fun RecentOrdersCards(
    order: OrderCardState.OrderCardStatus,
    onEvent: (String, String, Boolean?, String?) -> Unit,
    trackEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each of the four status subtypes maps to exactly one card.
    when (order) {
        is OrderCardState.OrderCardStatus.UpcomingSingle -> {
            SingleUpcomingOrderCard(order, onEvent, trackEvent, modifier)
        }
        is OrderCardState.OrderCardStatus.Scratched -> {
            ScratchedOrderCard(order, onEvent, trackEvent, modifier)
        }
        is OrderCardState.OrderCardStatus.Delivered -> {
            DeliveredOrderCard(order, onEvent, trackEvent, modifier)
        }
        is OrderCardState.OrderCardStatus.Error -> {
            // The error card gets only trackEvent because it has no click action and no order to
            // pass.
            RecentOrdersErrorCard(trackEvent, modifier)
        }
    }
}

/**
 * Shows fixed error text with no click and no banner. Its impression has no order ids or
 * collection point and sets ORDER_DETAILS_NOT_AVAILABLE.
 */
@Composable
private fun RecentOrdersErrorCard(
    onEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    val icon = DrawableIds.orderProblemIcon
    val title = stringResource(ResourceIds.recentOrdersErrorTitle)
    val description = stringResource(ResourceIds.recentOrdersErrorDescription)
    val content = CardContent.Default(title, description, icon = icon)
    SaltCard(
        "RecentOrdersErrorCard",
        content = content,
        modifier = modifier.testTag("home_recent_order_error_card"),
        onEvent = {
            onEvent(
                CardImpressionInfo(
                    cardName = "upcomingOrderCard",
                    cardStatus = CardStatus.ORDER_DETAILS_NOT_AVAILABLE
                )
            )
        }
    )
}

@Composable
private fun ScratchedOrderCard(
    order: OrderCardState.OrderCardStatus.Scratched,
    onEvent: (String, String, Boolean?, String?) -> Unit,
    trackEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(ResourceIds.scratchedOrderTitle)
    val icon = DrawableIds.orderProblemIcon
    val description = order.description.toString()
    // The click passes the label "order cancelled" and a null editable flag. The impression on
    // this card sets ORDER_CANCELLED.
    val content = CardContent.Default(
        title,
        description,
        icon = icon,
        onClick = { onEvent(order.orderReference, "order cancelled", null, order.externalCollectionPointId) }
    )
    SaltCard(
        "buildScratchedOrderModel",
        content = content,
        modifier = modifier.testTag("home_scratched_order_card"),
        onEvent = {
            trackEvent(
                CardImpressionInfo(
                    cardName = "upcomingOrderCard",
                    orderIds = listOf(order.orderReference),
                    cardStatus = CardStatus.ORDER_CANCELLED,
                    externalCollectionPointId = order.externalCollectionPointId
                )
            )
        },
    )
}

@Composable
private fun SingleUpcomingOrderCard(
    order: OrderCardState.OrderCardStatus.UpcomingSingle,
    onEvent: (String, String, Boolean?, String?) -> Unit,
    trackEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only one banner is shown, and the first matching branch wins. For example, an order with
    // hasUnavailableItems true and editUntil set shows only the unavailable-items warning. The
    // edit deadline banner appears only when there are no unavailable items and no tracking.
    val banner = when {
        // Comparing with true means both null and false skip this branch.
        order.hasUnavailableItems == true -> SaltBannerMessage(
            message = stringResource(ResourceIds.unavailableItemsWarning),
            type = AlertBannerType.Warning
        )
        order.orderTracking != null -> SaltBannerMessage(
            message = order.orderTracking!!.message,
            type = order.orderTracking!!.bannerType
        )
        order.editUntil != null -> SaltBannerMessage(
            order.editUntil!!,
            type = AlertBannerType.Action
        )
        order.fastDeliveryLabel != null -> SaltBannerMessage(
            order.fastDeliveryLabel!!,
            type = AlertBannerType.Info
        )
        else -> null
    }

    // Unlike the other cards, the title resource and icon come from the order itself, so they vary
    // with its state.
    val title = stringResource(order.cardTitle)
    val icon = order.cardIcon
    val description = order.description.toString()
    // The editable flag is derived as editUntil != null and is the same value reported as
    // isEditable in the impression below. This keeps clicks and analytics consistent.
    val content = CardContent.Default(
        title,
        description,
        icon = icon,
        onClick = {
            onEvent(order.orderReference, "upcoming order", order.editUntil != null, order.externalCollectionPointId)
        },
        banner = banner
    )

    SaltCard(
        "buildSingleUpcomingOrderModel",
        content = content,
        modifier = modifier.testTag("home_single_upcoming_order_card"),
        onEvent = {
            trackEvent(
                CardImpressionInfo(
                    cardName = "upcomingOrderCard",
                    orderIds = listOf(order.orderReference),
                    cardStatus = order.cardOrderStatus,
                    isEditable = order.editUntil != null,
                    externalCollectionPointId = order.externalCollectionPointId
                )
            )
        },
    )
}

/**
 * The click hands over every order reference at once, not one reference.
 */
@Composable
fun UpcomingMultipleOrdersCard(
    order: OrderCardState.UpcomingMultiple,
    trackEvent: (CardImpressionInfo) -> Unit,
    onEvent: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title resource is formatted with upcomingOrdersCount as its argument.
    val title = stringResource(ResourceIds.multipleUpcomingOrdersTitle, order.upcomingOrdersCount)
    val icon = DrawableIds.orderIcon
    val description = stringResource(ResourceIds.multipleUpcomingOrdersDescription)
    val content = CardContent.Default(title, description, icon = icon, onClick = { onEvent(order.orderReferences) })
    SaltCard(
        "multiple-upcoming-orders-card",
        content = content,
        modifier = modifier.testTag("home_multiple_upcoming_order_card"),
        onEvent = {
            trackEvent(
                CardImpressionInfo(
                    cardName = "multipleUpcomingOrdersCard",
                    orderIds = order.orderReferences,
                    cardStatus = CardStatus.UPCOMING_MULTIPLE_ORDERS
                )
            )
        },
    )
}

@Composable
private fun DeliveredOrderCard(
    order: OrderCardState.OrderCardStatus.Delivered,
    onEvent: (String, String, Boolean?, String?) -> Unit,
    trackEvent: (CardImpressionInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(ResourceIds.deliveredOrderTitle)
    val icon = DrawableIds.orderIcon
    val description = order.description.toString()
    // The click passes the label "last order" and a null editable flag. The impression on this
    // card sets LAST_ORDER.
    val content = CardContent.Default(
        title,
        description,
        icon = icon,
        onClick = { onEvent(order.orderReference, "last order", null, order.externalCollectionPointId) }
    )
    SaltCard(
        "delivered-order-card",
        content = content,
        modifier = modifier.testTag("home_delivered_order_card"),
        onEvent = {
            trackEvent(
                CardImpressionInfo(
                    cardName = "upcomingOrderCard",
                    orderIds = listOf(order.orderReference),
                    cardStatus = CardStatus.LAST_ORDER,
                    externalCollectionPointId = order.externalCollectionPointId
                )
            )
        },
    )
}
