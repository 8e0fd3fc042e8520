/*
 * Turns the next onboarding step into a single effect, wrapped in a cold flow. handleState asks
 * the step use case for the next element and maps it to an effect. For marketing onboarding it
 * first loads settings. If no section is required, or loading fails, it marks that element done
 * and tries the next one. A mutex makes an overlapping collection of states() emit nothing instead
 * of walking the steps twice.
 */
package com.renmero.mobile.android.feature.onboardingflow.ui

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStepUseCase
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingResultListener
import com.renmero.mobile.android.lib.settings.domain.usecase.FetchSettings
import com.renmero.mobile.android.lib.settings.domain.model.MarketingOnboardingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

class OnboardingFlowHandler @javax.inject.Inject constructor(
    private val onboardingFlowUseCase: OnboardingStepUseCase,
    private val markCompletedUseCase: OnboardingResultListener,
    private val settingsUseCase: FetchSettings,
) {

    private val mutex = Mutex()

    /**
     * Each call ends in exactly one emit, either directly or through the recursive call. The
     * recursion stops only once onResult makes execute return a different element.
     */
    private suspend fun FlowCollector<OnboardingFlowEffect>.handleState() {
        when (val next = onboardingFlowUseCase.execute()) {
            OnboardingFlowElement.NotificationsIncentive -> emit(OnboardingFlowEffect.NotificationsIncentive)
            OnboardingFlowElement.MarketingPreferencesIncentive -> emit(OnboardingFlowEffect.MarketingPreferencesIncentive)
            OnboardingFlowElement.MarketingPreferencesOnboarding -> {
                when (val result = settingsUseCase.execute()) {
                    is Result.Success -> {
                        val data = result.data
                        when (data) {
                            is MarketingOnboardingState.Required -> emit(OnboardingFlowEffect.SettingsLoaded(data.section))
                            // For example, execute returns MarketingPreferencesOnboarding and
                            // settings report Completed. onResult records that element, and the
                            // next execute may return null, which emits NoElement.
                            MarketingOnboardingState.Completed, MarketingOnboardingState.Unavailable -> {
                                markCompletedUseCase.onResult(next)
                                handleState()
                            }
                        }
                    }
                    is Result.Failure -> {
                        // A settings failure is logged and then treated like a step that needs no
                        // section, so onboarding does not stall on it.
                        Timber.e(result.error)
                        markCompletedUseCase.onResult(next)
                        handleState()
                    }
                }
            }
            null -> emit(OnboardingFlowEffect.NoElement)
        }
    }

    fun states(): Flow<OnboardingFlowEffect> = flow {
        // tryLock does not suspend. A second collector arriving during a run gets an empty flow
        // that completes at once.
        if (!mutex.tryLock()) return@flow

        try {
            handleState()
        } finally {
            // Unlocking in finally means cancellation or a use case exception cannot leave the
            // lock held and silence every later states() call.
            mutex.unlock()
        }
    }
}
