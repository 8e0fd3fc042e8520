/*
 * Implements IsFeatureEnabledUseCase so that every feature flag check passes.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase

class ProductDetailsScreenFeatureFlags : IsFeatureEnabledUseCase {
    /**
     * Returns true for any flags, even when called with none.
     */
    override fun isEnabled(vararg featureFlagList: FeatureFlag): Boolean {
        return true
    }
}
