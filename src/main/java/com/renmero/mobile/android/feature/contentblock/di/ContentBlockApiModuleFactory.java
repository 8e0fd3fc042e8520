/*
 * Static Dagger factory helper that obtains ContentBlockApi from the module's provider method and
 * passes it through checkNotNullFromProvides, which rejects a null result.
 */
package com.renmero.mobile.android.feature.contentblock.di;

import com.renmero.mobile.android.feature.contentblock.data.datasource.network.ContentBlockApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class ContentBlockApiModuleFactory implements Provider {
    public static ContentBlockApi create(ContentBlockApiModule contentBlockApiModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(contentBlockApiModule.provideContentBlockApi(retrofit));
    }
}
