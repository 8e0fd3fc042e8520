/*
 * Hilt module in the singleton component that reads the device's ANDROID_ID from secure settings
 * and wraps it, with a TimeProvider, into an AdIdentifier. The id is provided under the name
 * "androidId", and createDeviceInfo asks for that same name, so both qualifiers must stay in step.
 */
package com.renmero.mobile.android.core.device.data;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.util.time.TimeProvider;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class DeviceDataModule {

    public static final DeviceDataModule INSTANCE = new DeviceDataModule();

    @dagger.Provides
    @javax.inject.Named("androidId")
    @Nullable
    public final String getAndroidId(final ContentResolver contentResolver) {
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
    }

    @NonNull
    @dagger.Provides
    public final AdIdentifier createDeviceInfo(@javax.inject.Named("androidId") @Nullable final String androidId, @NonNull final TimeProvider timeProvider) {
        return new AdIdentifier(androidId, timeProvider);
    }
}
