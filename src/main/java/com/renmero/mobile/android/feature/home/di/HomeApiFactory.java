/*
 * Builds the HomeService network API from a supplied Retrofit instance through retrofit.create.
 * Both getClass calls act as null checks that throw on null.
 */
package com.renmero.mobile.android.feature.home.di;

import com.renmero.mobile.android.feature.home.data.datasource.network.HomeService;

import retrofit2.Retrofit;

public final class HomeApiFactory {
    public static final HomeApiFactory INSTANCE = new HomeApiFactory();

    public final HomeService provideHomeApi(Retrofit retrofit) {
        retrofit.getClass();
        Object service = retrofit.create(HomeService.class);
        service.getClass();
        return (HomeService) service;
    }
}
