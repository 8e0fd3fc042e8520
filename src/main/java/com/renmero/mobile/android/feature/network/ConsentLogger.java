/*
 * Writes a user consent string into ConsentPreferences, passing the value straight through with no
 * check of its content.
 */
package com.renmero.mobile.android.feature.network;

import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;
import javax.inject.Inject;

public final class ConsentLogger {
    public final ConsentPreferences consentStore;

    @Inject
    public ConsentLogger(ConsentPreferences consentStore) {
        this.consentStore = consentStore;
    }

    public final void recordConsent(String userConsent) {
        this.consentStore.setConsentString(userConsent);
    }
}
