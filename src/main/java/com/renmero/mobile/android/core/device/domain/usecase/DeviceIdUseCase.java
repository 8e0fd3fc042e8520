/*
 * Exposes the device id by delegating to the injected AdIdentifier; the result may be null.
 */
package com.renmero.mobile.android.core.device.domain.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.device.data.AdIdentifier;

public final class DeviceIdUseCase {

    public final AdIdentifier deviceInfo;

    public static final int SOURCE_ID = AdIdentifier.DEFAULT_SIZE;

    @javax.inject.Inject
    public DeviceIdUseCase(@NonNull final AdIdentifier deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Nullable
    public String getDeviceId() {
        // Returns whatever resolveId gives, null included, with no caching here.
        return this.deviceInfo.resolveId();
    }
}
