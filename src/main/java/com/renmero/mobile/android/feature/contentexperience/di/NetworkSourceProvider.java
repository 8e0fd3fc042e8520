/*
 * Static entry point that creates the ContentExperienceApi from Retrofit via
 * ContentExperienceNetworkModule's companion createApi, and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.contentexperience.di;

import com.renmero.mobile.android.feature.contentexperience.data.datasource.network.ContentExperienceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class NetworkSourceProvider implements Factory {
    public static ContentExperienceApi provideNetworkSource(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ContentExperienceNetworkModule.Companion.createApi(retrofit));
    }
}
