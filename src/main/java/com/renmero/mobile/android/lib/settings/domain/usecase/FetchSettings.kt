package com.renmero.mobile.android.lib.settings.domain.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.settings.domain.model.MarketingOnboardingState

/**
 * Loads the settings that the marketing preferences onboarding shows; the implementation decides
 * which settings to load.
 */
interface FetchSettings {
    suspend fun execute(): Result<MarketingOnboardingState, Throwable>
}
