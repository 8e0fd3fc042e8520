package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType
import android.os.Bundle
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutSummaryArgsTest {

    @Test
    fun summaryArgsSurviveTheBundleAndMissingKeysTakeTheDefaults() {
        val args = CheckoutSummaryFragmentArgs(null, true, CheckoutSummaryParams.PreviousNavigationStep.SLOT_BOOKING)
        assertEquals(args, CheckoutSummaryFragmentArgs.fromBundle(args.toBundle()))

        val empty = CheckoutSummaryFragmentArgs.fromBundle(Bundle())!!
        assertNull(empty.extraBookedSlot)
        assertFalse(empty.extraMinThresholdChanged)
        assertNull(empty.previousStep)
    }

    @Test
    fun restrictionLineNamesTheRestrictionOrNo() {
        assertEquals("Restriction: LegalLimitation", describeRestriction(CheckoutEffect.CheckoutRestriction.LegalLimitation(listOf(ErrorType.Age))))
        assertEquals("Restriction: No", describeRestriction(null))
    }
}
