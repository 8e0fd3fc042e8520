/*
 * Turns one-shot onboarding events into side effects: closing the host through the supplied
 * callback, or opening settings with the current Android context.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.settings.navigation.openSettings

@Composable
internal fun MarketingPreferencesOnboardingEventListener(
    event: EventState<MarketingPreferencesOnboardingEvent>,
    onCloseHost: () -> Unit,
) {
    val context = LocalContext.current
    // The effect is keyed on the EventState instance, so it reruns only when a different event
    // object is passed; the null branch covers an event with no content left to handle.
    LaunchedEffect(event) {
        when (event.getContentIfNotHandled()) {
            MarketingPreferencesOnboardingEvent.CloseHost -> onCloseHost.invoke()
            MarketingPreferencesOnboardingEvent.OpenSettings -> openSettings(context)
            null -> Unit
        }
    }
}
