/*
 * Decides which single restriction, if any, blocks checkout by testing conditions in a fixed
 * priority order and logging the outcome. Outstanding legal confirmations come from
 * RequiredConfirmationsUseCase and session eligibility from EligibilityCheck; the first failing
 * check wins and later ones are not evaluated.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect;
import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType;
import com.renmero.mobile.android.feature.checkout.ui.summary.SummaryFormatKt;
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance;
import com.renmero.mobile.android.lib.checkout.usecase.EligibilityCheck;
import com.renmero.mobile.core.basket.domain.model.BasketStateKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import javax.inject.Inject;

public final class CheckoutStateUseCase {

    @NotNull
    public final RequiredConfirmationsUseCase confirmationsUseCase;

    @NotNull
    public final EligibilityCheck sessionUseCase;
    public static final int NO_FLAGS = RequiredConfirmationsUseCase.DEFAULT_FLAGS;

    @Inject
    public CheckoutStateUseCase(@NotNull EligibilityCheck sessionUseCase, @NotNull RequiredConfirmationsUseCase confirmationsUseCase) {
        this.sessionUseCase = sessionUseCase;
        this.confirmationsUseCase = confirmationsUseCase;
    }

    @Nullable
    public final CheckoutEffect.CheckoutRestriction getCheckoutState(@Nullable String sessionId, @NotNull TermsAcceptance acceptedTerms, @NotNull List basketItems, boolean ageOfMajorityVerificationRequired, @NotNull List paymentRestrictions) {
        // Computed before the session check, so the confirmations are worked out even when the
        // session turns out to be ineligible.
        List<ErrorType> requiredConfirmations = this.confirmationsUseCase.getRequiredConfirmations(ageOfMajorityVerificationRequired, acceptedTerms);
        // The order is billing address, legal limitation, cart, payment: an ineligible session
        // with unaccepted terms gives BillingAddress, not LegalLimitation. Cart applies whenever
        // BasketStateKt.isEmptyList reports false for the basket items, and null means no
        // restriction.
        CheckoutEffect.CheckoutRestriction cartRestriction = !this.sessionUseCase.isEligible(sessionId) ? CheckoutEffect.CheckoutRestriction.BillingAddress.INSTANCE : !requiredConfirmations.isEmpty() ? new CheckoutEffect.CheckoutRestriction.LegalLimitation(requiredConfirmations) : !BasketStateKt.isEmptyList(basketItems) ? CheckoutEffect.CheckoutRestriction.Cart.INSTANCE : !paymentRestrictions.isEmpty() ? new CheckoutEffect.CheckoutRestriction.Payment(paymentRestrictions) : null;
        // Logged before returning, including when the result is null.
        SummaryFormatKt.logPaymentFlow(SummaryFormatKt.describeRestriction(cartRestriction));
        return cartRestriction;
    }
}
