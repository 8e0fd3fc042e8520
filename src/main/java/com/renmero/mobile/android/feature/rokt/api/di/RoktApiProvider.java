/*
 * Static factory that gets RoktIntegrationApi from RoktApiModule's INSTANCE and throws through
 * checkNotNullFromProvides if the module returns null.
 */
package com.renmero.mobile.android.feature.rokt.api.di;

import com.renmero.mobile.android.feature.rokt.api.data.RoktIntegrationApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class RoktApiProvider implements Provider {
    public static RoktIntegrationApi provideRoktApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(RoktApiModule.INSTANCE.provideRoktApi(retrofit));
    }
}
