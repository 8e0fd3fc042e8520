/*
 * Supplies CowApi to Hilt's singleton component by having the injected Retrofit instance build an
 * implementation of that interface.
 */
package com.renmero.mobile.android.feature.cow.di;

import com.renmero.mobile.android.feature.cow.data.datasource.network.CowApi;

import retrofit2.Retrofit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public interface CowNetworkModule {

    /**
     * Points at the companion's single instance, through which CowServiceModule reaches
     * createService.
     */
    public static final Companion INSTANCE = Companion.$$INSTANCE;

    @Module
    @InstallIn(SingletonComponent.class)
    final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        @Provides
        public final CowApi createService(Retrofit retrofit) {
            Object service = retrofit.create(CowApi.class);
            return (CowApi) service;
        }
    }
}
