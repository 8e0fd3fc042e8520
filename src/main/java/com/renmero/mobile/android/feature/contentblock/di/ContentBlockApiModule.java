/*
 * Hilt module in the singleton component that provides ContentBlockApi by having the injected
 * Retrofit instance create an implementation of that interface.
 */
package com.renmero.mobile.android.feature.contentblock.di;

import com.renmero.mobile.android.feature.contentblock.data.datasource.network.ContentBlockApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class ContentBlockApiModule {
    @Provides
    public final ContentBlockApi provideContentBlockApi(Retrofit retrofit) {
        Object api = retrofit.create(ContentBlockApi.class);
        return (ContentBlockApi) api;
    }
}
