/*
 * Drives OnboardingFlowHandler with a queue of scripted next elements, a listener that records
 * completed elements, and a fixed settings result. Each test collects every state that states()
 * emits until the flow ends. It then checks both the emitted effects and which elements were
 * reported completed.
 */
package com.renmero.mobile.android.feature.onboardingflow.ui

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingResultListener
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStepUseCase
import com.renmero.mobile.android.lib.settings.domain.model.MarketingOnboardingState
import com.renmero.mobile.android.lib.settings.domain.usecase.FetchSettings
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The onboarding flow: a marketing onboarding with nothing to show is marked done and the next element follows. */
class OnboardingFlowHandlerTest {

    private val completed = mutableListOf<OnboardingFlowElement>()

    /**
     * Steps are handed out in the order given. removeFirst throws if the handler asks for more
     * steps than were queued, so the queue length bounds how often it may ask. A null step is
     * returned as is.
     */
    private fun handler(vararg steps: OnboardingFlowElement?, settings: Result<MarketingOnboardingState, Throwable>): OnboardingFlowHandler {
        val queue = ArrayDeque(steps.toList())
        return OnboardingFlowHandler(
            object : OnboardingStepUseCase {
                override suspend fun execute() = queue.removeFirst()
            },
            OnboardingResultListener { completed += it },
            object : FetchSettings {
                override suspend fun execute() = settings
            },
        )
    }

    @Test
    fun anUnavailableMarketingOnboardingIsSkippedForTheNextElement() = runBlocking {
        val states = handler(
            OnboardingFlowElement.MarketingPreferencesOnboarding,
            OnboardingFlowElement.NotificationsIncentive,
            settings = Result.Success(MarketingOnboardingState.Unavailable),
        ).states().toList()

        // Only the element after the skipped one produces an effect; the marketing onboarding
        // itself emits nothing.
        assertEquals(listOf(OnboardingFlowEffect.NotificationsIncentive), states)
        // The skipped marketing onboarding is still reported to the listener as completed.
        assertEquals(listOf(OnboardingFlowElement.MarketingPreferencesOnboarding), completed)
    }

    @Test
    fun aFailedSettingsFetchIsSkippedToo() = runBlocking {
        val states = handler(
            OnboardingFlowElement.MarketingPreferencesOnboarding,
            null,
            settings = Result.Failure(IllegalStateException("offline")),
        ).states().toList()

        // A failed settings fetch is handled like Unavailable: the marketing onboarding is
        // reported completed, and the following null step ends in NoElement.
        assertEquals(listOf(OnboardingFlowEffect.NoElement), states)
        assertEquals(listOf(OnboardingFlowElement.MarketingPreferencesOnboarding), completed)
    }
}
