/*
 * Lists the legal confirmations still outstanding for checkout as ErrorType values, returned as a
 * read-only list built in a fixed order.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.feature.checkout.domain.model.ErrorType;
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import javax.inject.Inject;

public final class RequiredConfirmationsUseCase {

    @Inject
    public RequiredConfirmationsUseCase() {
    }

    public static final int DEFAULT_FLAGS = 0;

    @NotNull
    public final List<ErrorType> getRequiredConfirmations(boolean ageOfMajorityVerificationRequired, @NotNull TermsAcceptance acceptedTerms) {
        List<ErrorType> confirmations = CollectionsKt.createListBuilder();
        // Extended terms never add TermsAndConditions, whatever their accepted flag; any other
        // terms add it only when not accepted.
        if (!acceptedTerms.getAccepted() && !(acceptedTerms instanceof TermsAcceptance.Extended)) {
            confirmations.add(ErrorType.TermsAndConditions);
        }
        // Age is appended after terms, so unaccepted plain terms with a false flag give
        // [TermsAndConditions, Age].
        if (!ageOfMajorityVerificationRequired) {
            confirmations.add(ErrorType.Age);
        }
        return CollectionsKt.build(confirmations);
    }
}
