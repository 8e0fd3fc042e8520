/*
 * Static provider that asks DeviceNetworkModule for the Retrofit-built DeviceApi and throws if
 * that call returns null instead of an instance.
 */
package com.renmero.mobile.android.feature.authentication.device.di;

import com.renmero.mobile.android.feature.authentication.device.data.DeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class DeviceApiProvider implements Factory {

    public static DeviceApi provideDeviceApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(DeviceNetworkModule.INSTANCE.provideDeviceApi(retrofit));
    }
}
