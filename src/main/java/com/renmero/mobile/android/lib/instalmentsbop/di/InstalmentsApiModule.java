/*
 * Hilt module installed in the singleton component that supplies InstalmentsPlansApi by having
 * Retrofit create an implementation of that interface. The result is held as Object, so it is cast
 * back before being returned.
 */
package com.renmero.mobile.android.lib.instalmentsbop.di;

import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsPlansApi;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class InstalmentsApiModule {

    public static final InstalmentsApiModule INSTANCE = new InstalmentsApiModule();

    @dagger.Provides
    public final InstalmentsPlansApi provideInstalmentsApi(Retrofit retrofit) {
        Object api = retrofit.create(InstalmentsPlansApi.class);
        return (InstalmentsPlansApi) api;
    }
}
