/*
 * A static factory helper that asks the module singleton for the API and fails fast if it yields
 * null.
 */
package com.renmero.mobile.android.feature.promoselector.di;

import com.renmero.mobile.android.feature.promoselector.data.PromoSelectorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class PromoSelectorApiProvider implements Factory {
    public static PromoSelectorApi provideApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(PromoSelectorApiModule.INSTANCE.provideApi(retrofit));
    }
}
