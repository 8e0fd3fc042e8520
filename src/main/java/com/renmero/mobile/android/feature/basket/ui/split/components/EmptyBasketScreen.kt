/*
 * Renders the empty-basket screen as a vertically scrolling column, with an optional
 * failed-payments alert at the top, then the empty-state illustration, then an optional
 * promotional action card. EmptyBasketScreen reads the height it is given and classifies it. It
 * passes a compact flag down so that both it and EmptyBasketComponent choose smaller spacing on
 * short windows. SmartShopCard attaches an impression modifier keyed by the page-view UUID, and
 * runs the card callback when the impression library reports the card as seen. Four previews cover
 * every combination of failed payments and card visibility.
 */
package com.renmero.mobile.android.feature.basket.ui.split.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.common.ui.WindowType
import com.renmero.mobile.android.core.common.ui.WindowTypeProvider
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.SaltThemeComposable
import com.renmero.mobile.android.core.ui.salt.legacy.actioncard.ActionCard
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.feature.basket.domain.model.FailedPayments
import com.renmero.mobile.android.feature.basket.ui.split.FailedPaymentsAlert
import com.renmero.mobile.feature.basket.R

import java.util.UUID

import tv.abema.compose.impression.impression
import tv.abema.compose.impression.rememberImpressionState

@Composable
fun EmptyBasketScreen(
    failedPayments: FailedPayments,
    showSmartShopCard: Boolean,
    pageViewIdState: State<UUID>,
    onEmptyBasketAction: () -> Unit = { },
    onFailedPaymentsClick: (List<FailedPayments.PaymentErrorDetails>) -> Unit = { },
    onSmartShopCardActionClick: () -> Unit = { },
    onSmartShopCardCardClick: () -> Unit = { },
) {
    BoxWithConstraints {

        // maxHeight is the height constraint passed to this BoxWithConstraints, so the spacing
        // choice follows the space this screen actually receives.
        val heightClass = WindowTypeProvider.getWindowType(maxHeight)

        // Only WindowType.COMPACT counts as compact; every other window type gets the larger
        // spacing below.
        val isCompact = heightClass == WindowType.COMPACT
        // The padding comes after verticalScroll, so the horizontal inset applies to the scrolled
        // content. Vertical padding is zero because each child sets its own top and bottom gaps.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(
                horizontal = dimensionResource(
                    id = R.dimen.basket_horizontal_padding,
                ),
                vertical = 0.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This is the gap above the alert: medium on regular heights, small on compact ones.
            val padding = if (!isCompact) SaltTheme.spacing().medium() else SaltTheme.spacing()
                .small()
            // The alert is composed only when hasFailedPayments() is true; otherwise the
            // empty-state content starts directly at the top of the column.
            if (failedPayments.hasFailedPayments()) {
                FailedPaymentsAlert(
                    modifier = Modifier.fillMaxWidth().padding(
                        top = padding,
                    ),
                    failedPayments = failedPayments,
                    onFailedPaymentsClick,
                )
            }
            // The arguments are positional, so their order must match the EmptyBasketComponent
            // parameter list exactly.
            EmptyBasketComponent(
                pageViewIdState,
                showSmartShopCard,
                isCompact,
                onEmptyBasketAction,
                onSmartShopCardActionClick,
                onSmartShopCardCardClick,
            )
        }
    }
}

/**
 * Centres the empty-state block and the optional card in a full-width column, both capped to the
 * same maximum width.
 */
@Composable
private fun EmptyBasketComponent(
    pageViewID: State<UUID>,
    showSmartShopCard: Boolean,
    isCompact: Boolean,
    onEmptyBasketAction: () -> Unit,
    onSmartShopCardActionClick: () -> Unit,
    onSmartShopCardCardClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top gap before the illustration is large on regular heights and small on compact
        // ones, while the bottom gap steps down from medium to small.
        val padding = if (!isCompact) SaltTheme.spacing().large()
        else SaltTheme.spacing().small()
        val paddingBottom = if (!isCompact) SaltTheme.spacing().medium()
        else SaltTheme.spacing().small()

        val widthConstraint = dimensionResource(id = R.dimen.empty_basket_max_width)
        // widthIn caps the width before fillMaxWidth fills it, so an item fills narrow screens but
        // stops at the cap on wide ones. For example, with a 400dp cap and 800dp available, the
        // item is 400dp wide and the column centres it.
        val modifier = Modifier.widthIn(max = widthConstraint).fillMaxWidth()
            .padding(top = padding, bottom = paddingBottom)

        // The description is dropped when the card is shown, so below the title there is either
        // the description text or the card, never both.
        EmptyOrError(
            title = stringResource(id = R.string.empty_basket_title),
            icon = R.drawable.empty_basket_image,
            description = if (!showSmartShopCard) stringResource(R.string.empty_basket_description) else null,
            modifier = modifier,
            onActionClick = onEmptyBasketAction,
        )

        // The card gets only a bottom gap, because the empty-state block above it already carries
        // bottom padding.
        if (showSmartShopCard) {
            SmartShopCard(
                modifier = Modifier.widthIn(max = widthConstraint).fillMaxWidth()
                    .padding(bottom = paddingBottom),
                uuid = pageViewID.value,
                onCardClick = onSmartShopCardCardClick,
                onActionClick = onSmartShopCardActionClick,
            )
        }
    }
}

@Composable
private fun SmartShopCard(
    modifier: Modifier = Modifier,
    uuid: UUID,
    onCardClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    // The state is remembered across recompositions, so the impression tracking for this key
    // survives redraws of the card.
    val state = rememberImpressionState()
    // One impression key per page view, so the card is reported once for each view
    val impressionKey = "Smart_Shop_Card$uuid"
    // Reads the remembered State through property delegation, so the current value is passed to
    // the modifier.
    val impressionState by state
    // This shadows the modifier parameter. The lambda calls onCardClick when an impression for
    // impressionKey is reported, not when the card is tapped.
    val modifier =
        modifier.impression(key = impressionKey, state = impressionState) { onCardClick() }
    // Only the action button is wired to onActionClick; the card-level callback is reached through
    // the impression modifier above.
    ActionCard(
        modifier = modifier,
        title = stringResource(id = R.string.smart_shop_card_title),
        icon = R.drawable.smart_shop_card_icon,
        description = stringResource(id = R.string.smart_shop_card_description),
        actionText = stringResource(id = R.string.smart_shop_card_action),
        onActionClick = onActionClick,
    )
}

/**
 * Preview of the plain empty basket: no failed payments, and the description is shown instead of
 * the card.
 */
@Preview
@Composable
private fun EmptyBasketScreenPreview() {
    SaltThemeComposable {
        EmptyBasketScreen(
            failedPayments = FailedPayments(),
            showSmartShopCard = false,
            pageViewIdState = mutableStateOf(UUID.randomUUID()),
        )
    }
}

/**
 * Preview with two failed payments, so the alert appears above the empty-state block.
 */
@Preview
@Composable
private fun EmptyBasketScreenWithFailedPaymentsPreview() {
    SaltThemeComposable {
        EmptyBasketScreen(
            failedPayments = FailedPayments(
                paymentErrorDetails = listOf(
                    FailedPayments.PaymentErrorDetails(
                        orderId =
                        UUID.randomUUID(),
                        messageWithOrderNumber =
                        "We couldn't process your payment for order 123456789.",
                    ),
                    FailedPayments.PaymentErrorDetails(
                        orderId =
                        UUID.randomUUID(),
                        messageWithOrderNumber =
                        "We couldn't process your payment for order 987654321.",
                    ),
                ),
            ),
            showSmartShopCard = false,
            pageViewIdState = mutableStateOf(UUID.randomUUID()),
        )
    }
}

/**
 * Preview with the card shown and no alert, which also hides the empty-state description.
 */
@Preview
@Composable
private fun EmptyBasketScreenWithSmartShopCardPreview() {
    SaltThemeComposable {
        EmptyBasketScreen(
            failedPayments = FailedPayments(),
            showSmartShopCard = true,
            pageViewIdState = mutableStateOf(UUID.randomUUID()),
        )
    }
}

/**
 * Preview with both the alert and the card, showing the fullest layout this screen can produce.
 */
@Preview
@Composable
private fun EmptyBasketScreenWithSmartShopCardAndFailedPaymentsPreview() {
    SaltThemeComposable {
        EmptyBasketScreen(
            failedPayments = FailedPayments(
                paymentErrorDetails = listOf(
                    FailedPayments.PaymentErrorDetails(
                        orderId =
                        UUID.randomUUID(),
                        messageWithOrderNumber =
                        "We couldn't process your payment for order 123456789.",
                    ),
                    FailedPayments.PaymentErrorDetails(
                        orderId =
                        UUID.randomUUID(),
                        messageWithOrderNumber =
                        "We couldn't process your payment for order 987654321.",
                    ),
                ),
            ),
            showSmartShopCard = true,
            pageViewIdState = mutableStateOf(UUID.randomUUID()),
        )
    }
}
