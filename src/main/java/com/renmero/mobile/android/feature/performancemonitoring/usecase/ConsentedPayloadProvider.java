/*
 * Returns the consent supplier's value only when the build info reports a Play Store build. For
 * any other build it returns "NOT_CONSENTED" without calling the supplier.
 */
package com.renmero.mobile.android.feature.performancemonitoring.usecase;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.userconsent.ConsentSupplier;
import javax.inject.Inject;

public final class ConsentedPayloadProvider {
    public final ConsentSupplier consentProvider;
    public final AppBuildInfo consentState;

    @Inject
    public ConsentedPayloadProvider(ConsentSupplier consentProvider, AppBuildInfo consentState) {
        this.consentProvider = consentProvider;
        this.consentState = consentState;
    }

    public final String getConsentedValue() {
        if (this.consentState.isPlayStoreBuild()) {
            return this.consentProvider.invoke();
        }
        return "NOT_CONSENTED";
    }
}
