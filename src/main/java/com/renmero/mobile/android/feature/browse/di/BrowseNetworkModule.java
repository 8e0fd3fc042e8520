package com.renmero.mobile.android.feature.browse.di;

import com.renmero.mobile.android.feature.browse.data.datasource.network.BrowseApi;

import retrofit2.Retrofit;

public final class BrowseNetworkModule {

    public static final BrowseNetworkModule INSTANCE = new BrowseNetworkModule();

    /**
     * Retrofit builds the BrowseApi implementation. The getClass calls throw NullPointerException
     * on a null Retrofit or a null service.
     */
    public final BrowseApi provideBrowseService(Retrofit retrofit) {
        retrofit.getClass();
        Object service = retrofit.create(BrowseApi.class);
        service.getClass();
        return (BrowseApi) service;
    }
}
