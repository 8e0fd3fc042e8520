/*
 * Decides eligibility from the PBPM feature flag and the loyalty payment group. It returns true
 * only when the flag is on, the group is present, displayable is exactly true (null counts as
 * false) and available is false.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import javax.inject.Inject

internal class PbpmPromoEligibility @Inject constructor(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) {

    fun isPbpmEligible(loyalty: PaymentMethodGroup.Loyalty?): Boolean =
        isFeatureEnabled.isEnabled(FeatureFlag.PBPM) &&
                loyalty != null &&
                loyalty.displayable == true &&
                loyalty.available.not()
}
