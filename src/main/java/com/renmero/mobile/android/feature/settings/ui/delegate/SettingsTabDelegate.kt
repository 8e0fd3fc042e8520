/*
 * Supplies the settings tab list: stateFlow observes the top tabs, refresh runs a load inside a
 * performance span, and onAction forwards dialog item events to settings analytics. Refresh
 * returns nothing, so callers read tabs only from stateFlow.
 */
package com.renmero.mobile.android.feature.settings.ui.delegate

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.util.archcomponents.result.errorOrNull
import com.renmero.mobile.android.feature.settings.analytics.SettingsAnalyticsTracker
import com.renmero.mobile.android.feature.settings.performancemonitoring.PerformanceMonitor
import com.renmero.mobile.android.feature.settings.performancemonitoring.span.MoreTabsSpan
import com.renmero.mobile.android.feature.settings.ui.DialogItem
import com.renmero.mobile.android.lib.toptabs.domain.usecase.LoadTopTabsUseCase
import com.renmero.mobile.android.lib.toptabs.domain.usecase.ObserveTopTabsUseCase
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import kotlinx.coroutines.flow.catch

class SettingsTabDelegate @Inject constructor(
    private val tabsUseCase: ObserveTopTabsUseCase,
    private val selectTabUseCase: LoadTopTabsUseCase,
    private val settingsAnalytics: SettingsAnalyticsTracker,
    private val performanceTracer: PerformanceMonitor,
    private val authorisationUseCase: ObserveUserLoggedInState,
) : ScreenStateDelegate {

    /**
     * An upstream error is replaced by one empty list, after which the flow completes.
     */
    override fun stateFlow() = tabsUseCase().catch { emit(emptyList()) }

    override fun onAction(action: DialogItem.DialogItemEvent.DialogItemEventFirst) = settingsAnalytics.trackSettingsItem(action)

    override suspend fun refresh() {
        // The span records whether the auth state's current value is AUTHORISED at the moment
        // refresh starts.
        val span = MoreTabsSpan.TobTabsLoad(authorisationUseCase().value == AuthState.AUTHORISED)
        performanceTracer.startSpan(span)
        // Exactly one endSpan runs per call: a thrown exception ends the span with that cause, a
        // returned result with its error or null, and neither path rethrows.
        runCatching { selectTabUseCase.execute() }
            .onFailure { cause -> performanceTracer.endSpan(span, cause) }
            .onSuccess { result -> performanceTracer.endSpan(span, result.errorOrNull()) }
    }
}
