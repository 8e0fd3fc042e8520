/*
 * Hilt module for the singleton component that makes CurrentUserApi from the injected Retrofit.
 * Retrofit.create returns a proxy implementing the interface, and the cast only narrows its
 * Object-typed result.
 */
package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.data.network.CurrentUserApi;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class UserApiModule {
    public static final UserApiModule INSTANCE = new UserApiModule();

    @dagger.Provides
    public final CurrentUserApi provideUserApi(Retrofit retrofit) {
        Object api = retrofit.create(CurrentUserApi.class);
        return (CurrentUserApi) api;
    }
}
