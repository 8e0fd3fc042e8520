/*
 * Checks that summaryIfEnabled returns the given text unchanged only when the feature flag use
 * case reports on and the boolean passed with the text is true. If either one is false, it returns
 * null.
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The earnings summary shows only while its flag is on and the caller's loyalty check holds. */
class EarningsSummaryFormatterTest {

    /**
     * The first lambda always answers true and the third argument is null, so only the flag and
     * the per-call boolean vary between cases.
     */
    private fun formatter(flagOn: Boolean) =
        EarningsSummaryFormatter({ true }, IsFeatureEnabledUseCase { flagOn }, null)

    @Test
    fun theSummaryShowsOnlyWithTheFlagOnAndTheCheckHeld() {
        assertEquals("You earn 5 points", formatter(flagOn = true).summaryIfEnabled("You earn 5 points", true))
        assertNull(formatter(flagOn = true).summaryIfEnabled("You earn 5 points", false))
        assertNull(formatter(flagOn = false).summaryIfEnabled("You earn 5 points", true))
    }
}
