/*
 * Turns deep-link events from a state flow into launches on the host activity.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun LoyaltyPointsEventEffect(
    eventFlow: StateFlow<EventState<LoyaltyPointsEvent?>>,
    uriHandler: DeepLinkLauncher,
    requireActivity: () -> Activity,
) {
    val eventState by eventFlow.collectAsStateWithLifecycle()

    // The effect is keyed on the event state, so it restarts only when a different state value
    // arrives, not on every recomposition.
    LaunchedEffect(eventState) {
        // A null result means there is nothing left to act on, so nothing is launched and the
        // effect ends.
        val event = eventState.getContentIfNotHandled() ?: return@LaunchedEffect
        when (event) {
            is LoyaltyPointsEvent.LaunchDeeplink ->
                uriHandler.launchDeepLink(requireActivity(), event.uri, event.extraParams, null)
        }
    }
}
