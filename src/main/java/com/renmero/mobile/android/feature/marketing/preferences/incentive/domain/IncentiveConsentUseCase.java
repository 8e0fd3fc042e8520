/*
 * Sends the user's marketing consent choice and picks the endpoint by login state. When
 * AuthPreferences reports a logged-in user, the repository's customer consent update is called.
 * Otherwise the device consent update is called with the id from DeviceIdUseCase. Both branches
 * pass the same fixed identifier string and the accepted flag. Each returns the suspension marker
 * unchanged, or Unit once the call has completed.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.domain;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase;
import com.renmero.mobile.android.feature.marketing.preferences.incentive.data.IncentiveConsentRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class IncentiveConsentUseCase {
    /**
     * Takes its value from the repository's $stable rather than holding its own constant.
     */
    public static final int $stable = IncentiveConsentRepository.$stable;

    public final DeviceIdUseCase deviceUseCase;

    public final AuthPreferences preferences;

    public final IncentiveConsentRepository repository;

    @javax.inject.Inject

    public IncentiveConsentUseCase(AuthPreferences preferences, IncentiveConsentRepository repository, DeviceIdUseCase deviceUseCase) {
        preferences.getClass();
        repository.getClass();
        deviceUseCase.getClass();
        this.preferences = preferences;
        this.repository = repository;
        this.deviceUseCase = deviceUseCase;
    }

    public final Object updateConsent(boolean accepted, Continuation<? super Unit> continuation) {
        Object suspended;
        Object suspended2;
        // Login state is read on every call, so a user who signs in between calls switches from
        // the device endpoint to the customer endpoint.
        if (this.preferences.isLoggedIn()) {
            Object customerResult = this.repository.updateCustomerConsent("eff4e801-2be2-4514-9d41-f9d872062da2", accepted, continuation);
            suspended2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            return customerResult == suspended2 ? customerResult : Unit.INSTANCE;
        }
        // getDeviceId() is read only on this logged-out path, so signed-in users never request a
        // device id here.
        Object deviceResult = this.repository.updateDeviceConsent("eff4e801-2be2-4514-9d41-f9d872062da2", this.deviceUseCase.getDeviceId(), accepted, continuation);
        suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return deviceResult == suspended ? deviceResult : Unit.INSTANCE;
    }
}
