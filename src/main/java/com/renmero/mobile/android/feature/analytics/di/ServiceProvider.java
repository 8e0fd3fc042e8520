/*
 * Static Dagger factory entry for SessionRepository: it delegates to the ServiceModule singleton
 * and throws if Retrofit's result is null.
 */
package com.renmero.mobile.android.feature.analytics.di;

import com.renmero.mobile.android.feature.analytics.data.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ServiceProvider implements Factory {
    public static SessionRepository provideReporterService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideReporterService(retrofit));
    }
}
