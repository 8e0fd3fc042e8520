/*
 * Checks LoyaltyEnabledUseCase against a mutable preference map and a feature check that passes
 * only when every flag it is asked about is in the enabled set.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.loyalty

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.testing.flagPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Loyalty earnings (checkout confirmation, order details) count only for a registered card with the earnings flag on. */
class LoyaltyEnabledUseCaseTest {

    @Test
    fun earningsNeedTheRegisteredCardAndTheEarningsFlag() {
        val flags = mutableMapOf<String, Boolean>()
        val enabled = mutableSetOf(FeatureFlag.LOYALTY_EARNINGS)
        // The test changes both collections between calls and expects each call to reflect their
        // current contents.
        val loyalty = LoyaltyEnabledUseCase(flagPreferences(flags), IsFeatureEnabledUseCase { asked -> asked.all { it in enabled } })

        assertFalse(loyalty.invoke())
        flags["PromoApplied"] = true
        assertTrue(loyalty.invoke())
        enabled.clear()
        // With only LOYALTY_REDEEMING on, the earnings flag is off, so the result is false even
        // with the preference set.
        enabled += FeatureFlag.LOYALTY_REDEEMING
        assertFalse(loyalty.invoke())
    }
}
