/*
 * Turns one-shot navigation events from the view model into calls on CheckoutWalkCallbacks. One
 * coroutine, started by LaunchedEffect, collects the StateFlow for as long as the composable stays
 * in composition. Each EventState is consumed through getContentIfNotHandled, and each event type
 * calls one callback method with the event's payload.
 */
package com.renmero.mobile.android.feature.cow.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.cow.ui.NavigationEvent
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun HandleCheckoutWalkEvents(
    viewEvent: StateFlow<EventState<NavigationEvent?>>,
    navigationCallback: CheckoutWalkCallbacks,
) {
    // Keying on Unit stops the collector from restarting on recomposition, so a different
    // viewEvent or callbacks instance passed in later is not picked up.
    LaunchedEffect(Unit) {
        viewEvent.collect { value ->
            // Events that were already handled come back as null and are ignored.
            when (val navigation = value.getContentIfNotHandled()) {
                NavigationEvent.NavigateBack -> navigationCallback.onRetry()
                NavigationEvent.NavigateToBasket -> navigationCallback.onContinue()
                is NavigationEvent.NavigateToSlots -> navigationCallback.onShippingGroupChanged(navigation.shippingGroupData)
                is NavigationEvent.ShowInvalidSlotDialog -> navigationCallback.onShippingGroupSelected(navigation.shippingGroupData)
                is NavigationEvent.NavigateToCheckoutSummary -> {
                    navigationCallback.onSlotBooked(navigation.slot, navigation.finishActivity)
                }
                is NavigationEvent.ShowSavingsInfoWebPage -> navigationCallback.onMessageShown(navigation.url)
                is NavigationEvent.OpenPharmacyLink -> navigationCallback.onBasketItemRemoved(navigation.pageViewId)
                is NavigationEvent.ShowSmallOrderChargeBottomSheet -> navigationCallback.onProductSelected(navigation.state)
                is NavigationEvent.LaunchDeeplink -> navigationCallback.onDeepLink(navigation.uri, navigation.extraParams)
                else -> Unit
            }
        }
    }
}
