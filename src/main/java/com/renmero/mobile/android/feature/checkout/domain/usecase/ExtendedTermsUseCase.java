/*
 * Decides whether extended terms and conditions go along with an order. They are returned only for
 * an unaccepted Extended acceptance while the EXTENDED_TERMS_AND_CONDITIONS flag is on.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions;
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance;
import javax.inject.Inject;

public final class ExtendedTermsUseCase {
    /**
     * Not read here; PlaceOrderUseCase ORs it into its DEFAULT_FLAGS.
     */
    public static final int MAX_TERMS = 8;
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public ExtendedTermsUseCase(IsFeatureEnabledUseCase featureFlags) {
        this.featureFlags = featureFlags;
    }

    /**
     * The checks short-circuit in order, so the feature flag is queried only for an Extended
     * acceptance with non-null terms. A null or non-Extended acceptance, a flag that is off, or
     * terms already accepted all yield null.
     */
    public final ExtendedTermsAndConditions getExtendedTerms(TermsAcceptance termsAcceptance) {
        Object obj;
        ExtendedTermsAndConditions extended;
        if (termsAcceptance instanceof TermsAcceptance.Extended) {
            obj = termsAcceptance;
        } else {
            obj = null;
        }
        TermsAcceptance.Extended extended2 = (TermsAcceptance.Extended) obj;
        if (extended2 != null && (extended = extended2.getExtended()) != null && this.featureFlags.isEnabled(FeatureFlag.EXTENDED_TERMS_AND_CONDITIONS) && !((TermsAcceptance.Extended) termsAcceptance).getAccepted()) {
            return extended;
        }
        return null;
    }
}
