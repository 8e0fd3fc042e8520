/*
 * Creates the Retrofit implementation of StaticContentApi from a supplied Retrofit instance,
 * through a shared singleton that StaticContentNetworkModule uses.
 */
package com.renmero.mobile.android.feature.staticcontent.di;

import com.renmero.mobile.android.feature.staticcontent.data.network.StaticContentApi;

import retrofit2.Retrofit;

public final class StaticContentNetworkFactory {
    public final StaticContentApi createNetworkService(Retrofit retrofit) {
        return retrofit.create(StaticContentApi.class);
    }

    public static final StaticContentNetworkFactory instance = new StaticContentNetworkFactory();
}
