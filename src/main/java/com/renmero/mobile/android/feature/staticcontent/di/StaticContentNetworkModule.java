/*
 * Dagger provider for StaticContentApi: delegates to the factory singleton and passes the result
 * through checkNotNullFromProvides, which rejects a null return.
 */
package com.renmero.mobile.android.feature.staticcontent.di;

import com.renmero.mobile.android.feature.staticcontent.data.network.StaticContentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class StaticContentNetworkModule implements Factory {
    public static StaticContentApi provideNetworkService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(StaticContentNetworkFactory.instance.createNetworkService(retrofit));
    }
}
