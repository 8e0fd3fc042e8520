package com.renmero.mobile.android.core.device.domain.usecase;

import javax.inject.Inject;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.device.data.AdIdentifier;

/**
 * The device id, as AdIdentifier resolves it. Kotlin callers call it as getDeviceId() (invoke) or
 * getDeviceId.getDeviceId().
 */
public final class GetDeviceIdUseCase {

    public final AdIdentifier deviceInfo;

    @Inject
    public GetDeviceIdUseCase(@NonNull final AdIdentifier deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @NonNull
    public String invoke() {
        return this.deviceInfo.resolveId();
    }

    @NonNull
    public String getDeviceId() {
        return invoke();
    }
}
