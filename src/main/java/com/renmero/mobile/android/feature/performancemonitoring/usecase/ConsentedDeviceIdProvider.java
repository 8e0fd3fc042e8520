/*
 * Returns the real device id only when the consent manager's isLoading check is true. Otherwise it
 * returns the fixed marker "NOT_CONSENTED".
 */
package com.renmero.mobile.android.feature.performancemonitoring.usecase;

import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;
import javax.inject.Inject;

public final class ConsentedDeviceIdProvider {
    public final DeviceIdUseCase deviceIdSource;
    public final ConsentManager consentChecker;

    @Inject
    public ConsentedDeviceIdProvider(DeviceIdUseCase deviceIdSource, ConsentManager consentChecker) {
        this.deviceIdSource = deviceIdSource;
        this.consentChecker = consentChecker;
    }

    public final String getConsentedDeviceId() {
        // When the check is false the device id source is not called at all.
        if (this.consentChecker.isLoading()) {
            return this.deviceIdSource.getDeviceId();
        }
        return "NOT_CONSENTED";
    }
}
