/*
 * Models two events: a toggle that carries the affected flag, or a reset that carries no data.
 */
package com.renmero.mobile.android.feature.developer.domain.model

import com.renmero.mobile.android.core.featureflags.FeatureFlag

sealed class FeatureFlagEvent {
    data class FeatureFlagToggled(val featureFlag: FeatureFlag) : FeatureFlagEvent()

    data object FeatureFlagsReset : FeatureFlagEvent()
}
