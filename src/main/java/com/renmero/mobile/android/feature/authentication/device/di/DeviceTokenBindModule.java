/*
 * Makes DeviceTokenRepository the implementation handed out wherever the app injects
 * AuthLocalDataSource, within the singleton component.
 */
package com.renmero.mobile.android.feature.authentication.device.di;

import com.renmero.mobile.android.feature.authentication.device.data.DeviceTokenRepository;
import com.renmero.mobile.android.lib.auth.data.AuthLocalDataSource;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class DeviceTokenBindModule {
    @Binds
    abstract AuthLocalDataSource bindAuthLocalDataSource(DeviceTokenRepository impl);
}
