/*
 * Yields an identifier string for the ConsentSupplier contract. It checks ConsentManager first and
 * only then reads the banner id from ConsentPreferences, and both collaborators come in through
 * the injected constructor.
 */
package com.renmero.android.feature.userconsent.api;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;
import com.renmero.mobile.android.lib.userconsent.ConsentSupplier;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

public final class ConsentedSessionProvider implements ConsentSupplier {
    public final ConsentPreferences sessionProvider;
    public final ConsentManager consentGate;

    @javax.inject.Inject
    public ConsentedSessionProvider(
        @NonNull final ConsentPreferences sessionProvider,
        @NonNull final ConsentManager consentGate
    ) {
        this.sessionProvider = sessionProvider;
        this.consentGate = consentGate;
    }

    // Without consent a fixed marker is returned; otherwise the stored id, or a marker when there is none.
    @Override
    @NonNull
    public final String invoke() {
        // Order matters: getBannerId() is never called when isFirstLaunch() returns false, so the
        // preferences are read only once this check passes.
        if (!consentGate.isFirstLaunch()) {
            return "NOT_CONSENTED";
        }
        String bannerId = sessionProvider.getBannerId();
        return bannerId != null ? bannerId : "NOT_LOGGED_IN";
    }
}
