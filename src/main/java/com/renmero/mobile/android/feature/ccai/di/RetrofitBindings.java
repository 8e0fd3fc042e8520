/*
 * Static provider that creates the sign API through the network module from a Retrofit instance.
 * It throws a NullPointerException if the module returns null.
 */
package com.renmero.mobile.android.feature.ccai.di;

import com.renmero.mobile.android.feature.ccai.data.CcaiSignApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class RetrofitBindings implements Factory {
    public static CcaiSignApi provideDataService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(CcaiNetworkModule.providers.provideCcaiApi(retrofit));
    }
}
