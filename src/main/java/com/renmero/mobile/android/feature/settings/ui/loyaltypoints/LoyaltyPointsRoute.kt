/*
 * Binds the loyalty points view model to its screen inside the app theme. Page views are tracked
 * on resume, deep-link events go to the event effect, and the collected view state plus two
 * callbacks go to the screen content.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ui.OspThemeContent

@Composable
internal fun LoyaltyPointsRoute(
    viewModel: LoyaltyPointsViewModel = viewModel(),
    requireActivity: () -> Activity,
) = OspThemeContent {
    // ON_RESUME fires on every return to the foreground, so a page view is tracked each time, not
    // just once.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.trackPageView()
    }

    LoyaltyPointsEventEffect(
        eventFlow = viewModel.urlState,
        uriHandler = viewModel.uriHandler,
        requireActivity = requireActivity,
    )

    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()

    LoyaltyPointsScreenKt.LoyaltyPointsScreenContent(
        viewState.balance,
        viewState.contentBlockUiModel,
        viewState.manageLoyaltyUrl,
        { url: String -> viewModel.openManageLoyalty(url) },
        { viewModel.openContentBlockLink() },
        r.of(currentComposer),
        0,
        0,
    )
}
