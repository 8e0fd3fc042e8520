/*
 * Hilt module in the singleton component that provides SessionRepository as a Retrofit-generated
 * implementation of that interface, so its calls are built from the interface's annotations.
 */
package com.renmero.mobile.android.feature.analytics.di;

import com.renmero.mobile.android.feature.analytics.data.SessionRepository;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class ServiceModule {
    public static final ServiceModule INSTANCE = new ServiceModule();

    @Provides
    public final SessionRepository provideReporterService(Retrofit retrofit) {
        Object service = retrofit.create(SessionRepository.class);
        return (SessionRepository) service;
    }
}
