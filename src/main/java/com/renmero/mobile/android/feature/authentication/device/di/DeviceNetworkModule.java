/*
 * Builds DeviceApi by letting Retrofit generate an implementation of the interface;
 * DeviceApiProvider reaches it through the shared INSTANCE.
 */
package com.renmero.mobile.android.feature.authentication.device.di;

import com.renmero.mobile.android.feature.authentication.device.data.DeviceApi;

import retrofit2.Retrofit;

public final class DeviceNetworkModule {

    public static final DeviceNetworkModule INSTANCE = new DeviceNetworkModule();

    public DeviceNetworkModule() {
        super();
    }

    public final DeviceApi provideDeviceApi(Retrofit retrofit) {
        Object api = retrofit.create(DeviceApi.class);
        return (DeviceApi) api;
    }
}
