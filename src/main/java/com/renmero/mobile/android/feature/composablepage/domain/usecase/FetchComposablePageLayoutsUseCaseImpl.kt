/*
 * Implements the layout-fetch use case by asking the repository to fetch pages, but only while the
 * COMPOSABLE_ORDER_CONFIRMATION flag is enabled. When the flag is off, the call returns without
 * touching the repository.
 */
package com.renmero.mobile.android.feature.composablepage.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.composablepage.domain.repository.ComposablePageRepository
import com.renmero.mobile.android.lib.composablepage.domain.usecase.FetchComposablePageLayoutsUseCase

class FetchComposablePageLayoutsUseCaseImpl(
    private val composablePageRepository: ComposablePageRepository,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) : FetchComposablePageLayoutsUseCase {

    override suspend fun fetchLayouts() {
        // The flag is read on every call, so a scheduled worker that runs after the flag is turned
        // off does nothing and still reports success.
        if (isFeatureEnabled.isEnabled(FeatureFlag.COMPOSABLE_ORDER_CONFIRMATION)) {
            composablePageRepository.fetchPages()
        }
    }
}
