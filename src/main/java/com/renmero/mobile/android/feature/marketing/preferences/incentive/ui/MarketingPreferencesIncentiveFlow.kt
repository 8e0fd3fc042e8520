/*
 * Drives a two-step incentive flow by collecting the view model's state and drawing the screen
 * that matches its layoutData section. The span is started once per entry, and a screen view is
 * tracked on each resume. The permissions screen's callback moves the state on to the marketing
 * communications screen. That screen's two callbacks save consent as true or false.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.IncentiveSection

@Composable
internal fun MarketingPreferencesIncentiveFlow(viewModel: MarketingPreferencesIncentiveViewModel) {
    // Keyed on Unit, so the span is started once when the flow enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.startPerformanceSpan()
    }
    // This runs again on every resume, so returning to the screen records another page view; the
    // pause callback does nothing.
    LifecycleResumeEffect(Unit) {
        viewModel.trackScreenView()
        onPauseOrDispose { }
    }

    val uiState by viewModel.state.collectAsStateWithLifecycle()

    when (uiState.layoutData) {
        IncentiveSection.APP_PERMISSIONS -> {
            AppPermissionsScreenKt.AppPermissionsScreen(viewModel::showMarketingConsent, r.of(currentComposer), 0)
        }

        IncentiveSection.MARKETING_COMMUNICATIONS -> {
            MarketingCommunicationsScreenKt.MarketingCommunicationsScreen(
                { viewModel.saveConsent(true) }, { viewModel.saveConsent(false) }, uiState, r.of(currentComposer), 0,
            )
        }
    }
}
