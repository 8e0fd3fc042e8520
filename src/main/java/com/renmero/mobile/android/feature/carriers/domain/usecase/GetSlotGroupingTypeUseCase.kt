/*
 * Chooses how the carrier selector groups its options from one feature flag. Options are grouped
 * by delivery methods when COURIER_SELECTION_GROUPING_BY_METHODS is enabled and by carriers
 * otherwise, and the flag is read again on every call.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import javax.inject.Inject

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.carriers.ui.SelectorDisplayMode

class GetSlotGroupingTypeUseCase @Inject constructor(
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) {
    fun getSelectorDisplayMode(): SelectorDisplayMode = if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.COURIER_SELECTION_GROUPING_BY_METHODS)) SelectorDisplayMode.Methods else SelectorDisplayMode.Carriers
}
