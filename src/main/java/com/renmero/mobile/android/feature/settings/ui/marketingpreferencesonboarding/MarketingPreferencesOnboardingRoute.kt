/*
 * Hosts the marketing-preferences onboarding screen. It collects the view model's event and
 * view-state flows with lifecycle awareness and notifies the view model on every resume. It sends
 * back presses to cancellation unless back navigation is disabled, and passes one-off events to a
 * listener that can close the activity. The view model is passed twice to the screen and also
 * supplies the URI handler provided to the screen's subtree.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.platform.y4
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.EventState

@Composable
internal fun marketingPreferencesOnboardingRoute(
    viewModel: MarketingPreferencesOnboardingViewModel = hiltViewModel(),
    disableBackNavigation: Boolean,
    closeActivity: () -> Unit,
) {
    OspThemeContent {
        val asyncState = viewModel.actions.collectAsStateWithLifecycle()
        val viewState = viewModel.state.collectAsStateWithLifecycle()

        // ON_RESUME fires on every return to the foreground, not only the first display, so
        // onScreenShown can run many times.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.onScreenShown()
        }

        // When disableBackNavigation is true, this handler is off and back presses fall through to
        // whatever handles them next.
        BackHandler(enabled = !disableBackNavigation, onBack = viewModel::onCancel)

        MarketingPreferencesOnboardingEventListener(getAsyncState(asyncState), closeActivity)

        CompositionLocalProvider(y4.d0() provides viewModel.customTabUriHandler) {
            MarketingPreferencesOnboardingScreen(
                disableBackNavigation,
                getViewState(viewState),
                viewModel,
                viewModel,
            )
        }
    }
}

private fun getAsyncState(
    asyncState: State<Any?>
): EventState<MarketingPreferencesOnboardingEvent> {
    // At runtime only the EventState class is checked, because its event type argument is erased;
    // hence the suppression.
    @Suppress("UNCHECKED_CAST")
    return asyncState.value as EventState<MarketingPreferencesOnboardingEvent>
}

private fun getViewState(
    viewState: State<MarketingPreferencesOnboardingViewState>
): MarketingPreferencesOnboardingViewState {
    return viewState.value
}
