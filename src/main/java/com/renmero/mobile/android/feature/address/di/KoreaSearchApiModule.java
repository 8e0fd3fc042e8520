/*
 * Static provider that returns KoreaAddressApi from ApiServiceProvider.createKoreaSearchApi and
 * rejects a null result through checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.korea.data.datasource.network.KoreaAddressApi;

import retrofit2.Retrofit;

public abstract class KoreaSearchApiModule implements dagger.internal.Provider {
    public static KoreaAddressApi provideKoreaSearchApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.createKoreaSearchApi(retrofit));
    }
}
