/*
 * Renders the delivery-method picker from a view state passed in by the caller and sends every
 * user action back out through callback parameters, holding no state of its own. Each time the
 * lifecycle reaches ON_RESUME it calls onResume. Once the delivery channels have loaded, a Column
 * stacks an optional content block, an optional subscription banner and then the channel grid.
 * DeliveryMethodsList builds that grid, turning each channel overview into a clickable card that
 * reports the channel's delivery method.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.R.drawable as CoreDrawable
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.ui.list.gridItems
import com.renmero.mobile.android.core.util.archcomponents.LoadState.ErrorState
import com.renmero.mobile.android.core.util.archcomponents.LoadState.IdleState
import com.renmero.mobile.android.core.util.archcomponents.LoadState.LoadingState
import com.renmero.mobile.android.core.util.archcomponents.LoadState.SuccessState
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions
import com.renmero.mobile.android.feature.deliverymethods.ui.DeliveryMethodSelectorViewModel.DeliveryMethodSelectorViewState
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlock
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview
import com.renmero.mobile.android.lib.subscription.ui.DeliveryPassBannerKt
import com.renmero.mobile.android.salt.components.card.CardContent
import com.renmero.mobile.android.salt.components.card.SaltCard
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
@Suppress("LongMethod")
internal fun DeliveryMethodSelectorScreen(
    state: DeliveryMethodSelectorViewState,
    gridColumns: Int,
    onDeliveryMethodClick: (DeliveryMethod) -> Unit,
    onSubscriptionAction: (SubscriptionPass) -> Unit,
    onContentBlockClick: () -> Unit,
    onResume: () -> Unit,
) {
    // Runs on every ON_RESUME, both when the screen first appears and whenever it comes back to
    // the foreground, so the caller can reload data each time.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onResume()
    }
    Column {
        // Only the SuccessState branch reads data from the load state, so content never appears
        // while a load is pending or after it fails.
        when (state.deliveryChannels) {
            // Nothing is shown until the delivery channels are available
            is LoadingState, is IdleState -> {}
            // The error state also renders nothing, leaving the Column blank.
            is ErrorState -> {}
            is SuccessState -> {
                // The content block only appears when its model is non-null, and its trailing
                // spacer sits inside the same let so no gap is left when it is absent.
                state.contentBlockUiModel?.let {
                    ContentBlock(
                        model = it,
                        onClick = onContentBlockClick,
                    )
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
                }
                // Whether the banner shows depends on deliveryPassBannerState, while its action
                // depends on the loaded subscription, so these two fields are checked separately.
                state.deliveryPassBannerState?.let { subscriptionState ->
                    DeliveryPassBannerKt.DeliveryPassBanner(
                        ModifierExtensions.screenHorizontalPadding(
                            androidx.compose.ui.r.of(Modifier.fillMaxWidth()), SaltTheme.spacing.sm.value,
                            androidx.compose.runtime.r.of(currentComposer), 0, 0,
                        ),
                        subscriptionState.title,
                        subscriptionState.description,
                        subscriptionState.state,
                        {
                            // The subscription is read when the banner is tapped; if the loaded
                            // data holds no subscription, the tap does nothing even though the
                            // banner is visible.
                            state.deliveryChannels.data.subscription?.let { subscriptionPass ->
                                onSubscriptionAction(subscriptionPass)
                            }
                        },
                        androidx.compose.runtime.r.of(currentComposer), 0, 0,
                    )
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
                }

                // The list always comes after the optional blocks and gets its horizontal padding
                // from a dimension resource rather than from the theme spacing.
                DeliveryMethodsList(
                    channels = state.deliveryChannels.data.deliveryMethods,
                    gridColumns = gridColumns,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_md)),
                    onDeliveryMethodClick = onDeliveryMethodClick,
                )
                Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
            }
        }
    }
}

/**
 * Public and stateless, so the grid can be reused: the caller supplies the channels, the column
 * count and a modifier for the outer LazyColumn.
 */
@Composable
fun DeliveryMethodsList(
    channels: List<DeliveryChannelOverview>,
    gridColumns: Int,
    onDeliveryMethodClick: (DeliveryMethod) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used as the horizontal gap between cards in the same row.
    val padding = SaltTheme.spacing.sm

    // For example, 5 channels with gridColumns = 2 give rows of 2, 2 and 1, and the bottom content
    // padding keeps the last row clear of the list's edge.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = SaltTheme.spacing.m),
    ) {
        // The channels are laid out gridColumns to a row; a click reports the channel's delivery
        // method.
        gridItems(
            items = channels,
            columns = gridColumns,
            horizontalArrangement = Arrangement.spacedBy(padding),
        ) { _, _, channel ->
            SaltCard(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_xs)),
                content = CardContent.Default(
                    title = channel.title,
                    icon = CoreDrawable.ic_chevron_small_right_20,
                    description = channel.subtext,
                    onClick = { onDeliveryMethodClick(channel.deliveryMethod) },
                ),
            )
        }
    }
}
