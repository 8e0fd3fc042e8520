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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.R.drawable as CoreDrawable
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.ui.list.selectableItems
import com.renmero.mobile.android.core.util.archcomponents.UiState.DataState
import com.renmero.mobile.android.core.util.archcomponents.UiState.ErrorState
import com.renmero.mobile.android.core.util.archcomponents.UiState.LoadingState
import com.renmero.mobile.android.core.util.archcomponents.UiState.NothingToDisplayState
import com.renmero.mobile.android.core.util.extensions.adaptivePadding
import com.renmero.mobile.android.feature.deliverymethods.ui.DeliveryMethodSelectorContract.DeliveryMethodSelectorViewState
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockUi
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview
import com.renmero.mobile.android.lib.subscription.ui.DeliveryPassBanner
import com.renmero.mobile.android.salt.components.card.B2cDeliveryMethodCard
import com.renmero.mobile.android.salt.components.card.CardModel
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
@Suppress("LongMethod")
fun DeliveryMethodSelectorScreen(
    state: DeliveryMethodSelectorViewState,
    selectedIndex: Int,
    onDeliveryMethodClick: (Int) -> Unit,
    onSubscriptionAction: (SubscriptionPass) -> Unit,
    onContentBlockClick: () -> Unit,
    onResume: () -> Unit,
) {
    // Runs onResume on every ON_RESUME event, so the caller is notified on first display and again
    // each time the screen returns to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        onResume()
    }
    Column {
        when (state.deliveryChannels) {
            // Nothing is shown until the delivery channels are available
            is LoadingState -> {}
            // Empty and error states also render nothing, leaving the Column blank.
            NothingToDisplayState -> {}
            ErrorState -> {}
            is DataState -> {
                // Each optional section brings its own trailing spacer, so an absent block or
                // banner leaves no extra gap above the list.
                state.contentBlockUiModel?.let {
                    ContentBlockUi(
                        contentBlockUiModel = it,
                        onContentBlockClick = onContentBlockClick,
                    )
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
                }
                // The banner appears whenever its state is set, but its click reads
                // subscriptionPass from the loaded data at click time; when that is null, the
                // click does nothing.
                state.deliveryPassBannerState?.let { subscriptionState ->
                    DeliveryPassBanner(
                        modifier = Modifier
                            .fillMaxWidth()
                            .adaptivePadding(SaltTheme.spacing.sm),
                        title = subscriptionState.title,
                        description = subscriptionState.description,
                        viewState = subscriptionState.state,
                        onClick = {
                            state.deliveryChannels.data.subscriptionPass?.let { subscriptionPass ->
                                onSubscriptionAction(subscriptionPass)
                            }
                        },
                    )
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
                }

                DeliveryMethodsList(
                    channels = state.deliveryChannels.data.deliveryChannels,
                    selectedIndex = selectedIndex,
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.spacing_md)),
                    onDeliveryMethodClick = onDeliveryMethodClick,
                )
                Spacer(modifier = Modifier.height(SaltTheme.spacing.md))
            }
        }
    }
}

@Composable
fun DeliveryMethodsList(
    channels: List<DeliveryChannelOverview>,
    selectedIndex: Int,
    onDeliveryMethodClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used as the gap between cards, on top of each card's own vertical padding.
    val padding = SaltTheme.spacing.sm

    // The bottom content padding keeps the last card clear of the trailing spacer below the list.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(bottom = SaltTheme.spacing.m),
    ) {
        // The selection passed in is a list position, but clicks report channel.id, so the
        // callback's Int is not an index into channels. The tick or chevron icon follows
        // channel.selected, not selectedIndex.
        selectableItems(
            items = channels,
            selectedChannelIndex = selectedIndex,
            verticalArrangement = Arrangement.spacedBy(padding),
        ) { _, _, channel ->
            B2cDeliveryMethodCard(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_xs)),
                cardModel = CardModel.Default(
                    title = channel.title,
                    icon = if (channel.selected) CoreDrawable.ic_tick_28 else CoreDrawable.ic_chevron_small_right_20,
                    description = channel.description,
                    onClick = { onDeliveryMethodClick(channel.id) },
                ),
            )
        }
    }
}
