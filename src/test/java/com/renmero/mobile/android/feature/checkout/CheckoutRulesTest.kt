/*
 * Unit-checks checkout rules with no Android runtime. The rules covered are feature gating for
 * payment checks and billing address, error title and icon mapping, and the confirmations that
 * placing an order requires. The tests also cover the fallback for a missing basket status and the
 * number each payment-check state is classified as. Feature flags come from a lambda-built
 * IsFeatureEnabledUseCase, so each test decides exactly which flags are on.
 */
package com.renmero.mobile.android.feature.checkout

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.ModelException
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutResultType
import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType
import com.renmero.mobile.android.feature.checkout.domain.usecase.BillingAddressUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentChecksUseCase
import com.renmero.mobile.android.feature.checkout.domain.usecase.RequiredConfirmationsUseCase
import com.renmero.mobile.android.feature.checkout.model.CheckoutStatusFallback
import com.renmero.mobile.android.feature.checkout.ui.CheckoutErrorMessageMapper
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksState
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksStateClassifier
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckoutRulesTest {

    /**
     * The fake reports enabled only if every flag asked for in one call is in on. A call that asks
     * for no flags gets true, because all over an empty collection is true.
     */
    private fun flags(vararg on: FeatureFlag) = IsFeatureEnabledUseCase { asked -> asked.all { it in on } }

    @Test
    fun paymentChecksNeedBothFlagsNoReasonAndNoOverride() {
        // With both flags on, only a null reason with a false override enables the checks. A
        // reason or a true override turns them off, and PAYMENT_CHECKS alone is not enough.
        val both = PaymentChecksUseCase(flags(FeatureFlag.PAYMENT_CHECKS, FeatureFlag.PAYMENT_CHECK_PRESERVE))
        assertTrue(both.isFeatureEnabled(null, false))
        assertFalse(both.isFeatureEnabled("reason", false))
        assertFalse(both.isFeatureEnabled(null, true))
        assertFalse(PaymentChecksUseCase(flags(FeatureFlag.PAYMENT_CHECKS)).isFeatureEnabled(null, false))
    }

    @Test
    fun billingAddressIsRequiredOnlyWithItsFlag() {
        val required = BillingAddressUseCase(flags(FeatureFlag.BILLING_ADDRESS_REQUIRED))
        // With the flag on, null and "" are not eligible but a single space is, so the check is
        // for emptiness, not blankness. Without the flag, even null is eligible.
        assertFalse(required.isEligible(null))
        assertFalse(required.isEligible(""))
        assertTrue(required.isEligible(" "))
        assertTrue(BillingAddressUseCase(flags()).isEligible(null))
    }

    @Test
    fun checkoutErrorsGetTheirOwnTitleAndIconElseTheGenericOnes() {
        // ModelException gets the model title and icon. Any other throwable, and null, gets the
        // generic ones.
        val mapper = CheckoutErrorMessageMapper(null)
        assertEquals(ResourceIds.errorTitleModel, mapper.getTitleRes(ModelException("bad")))
        assertEquals(ResourceIds.errorIconModel, mapper.getIconRes(ModelException("bad")))
        assertEquals(ResourceIds.errorTitleGeneric, mapper.getTitleRes(IllegalStateException()))
        assertEquals(ResourceIds.errorIconGeneric, mapper.getIconRes(null))
    }

    @Test
    fun placingAnOrderAsksForUnacceptedSingleTermsThenAge() {
        val useCase = RequiredConfirmationsUseCase()
        val notAccepted = TermsAcceptance.Single(accepted = false, showSwitch = true, url = "", error = false)
        // Unaccepted Single terms come first, then Age when the first argument is false. With true
        // and no terms nothing is required, and unaccepted Extended terms add nothing either.
        assertEquals(listOf(ErrorType.TermsAndConditions, ErrorType.Age), useCase.getRequiredConfirmations(false, notAccepted))
        assertEquals(emptyList<ErrorType>(), useCase.getRequiredConfirmations(true, TermsAcceptance.None))
        val extended = TermsAcceptance.Extended(accepted = false, extended = ExtendedTermsAndConditions("", emptyList()))
        assertEquals(emptyList<ErrorType>(), useCase.getRequiredConfirmations(true, extended))
    }

    @Test
    fun aMissingBasketStatusCountsAsATimeout() {
        // null maps to TIMEOUT, and a present status such as IDLE passes through unchanged.
        assertEquals(CheckoutResultType.TIMEOUT, CheckoutStatusFallback().orTimeout(null))
        assertEquals(CheckoutResultType.IDLE, CheckoutStatusFallback().orTimeout(CheckoutResultType.IDLE))
    }

    @Test
    fun paymentChecksStatesAreClassifiedFromTheGivenStartOn() {
        val redeemable = PaymentChecksState.RedeemableState("", emptyList(), null)
        val notRedeemable = PaymentChecksState.NotRedeemableState("", emptyList())
        // The second argument shifts the result: EmptyState gives 0 from start 0 but -2 from start
        // 1. A redeemable state from 0 gives 1, a not-redeemable state from 2 gives 2, and null
        // from 0 gives -1.
        assertEquals(0, PaymentChecksStateClassifier.toClassEnum(PaymentChecksState.EmptyState, 0))
        assertEquals(-2, PaymentChecksStateClassifier.toClassEnum(PaymentChecksState.EmptyState, 1))
        assertEquals(1, PaymentChecksStateClassifier.toClassEnum(redeemable, 0))
        assertEquals(2, PaymentChecksStateClassifier.toClassEnum(notRedeemable, 2))
        assertEquals(-1, PaymentChecksStateClassifier.toClassEnum(null, 0))
    }
}
