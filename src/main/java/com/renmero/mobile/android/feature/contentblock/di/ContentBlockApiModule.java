package com.renmero.mobile.android.feature.contentblock.di;

import com.renmero.mobile.android.feature.contentblock.data.datasource.network.ContentBlockApi;

import retrofit2.Retrofit;

public final class ContentBlockApiModule {
    public final ContentBlockApi provideContentBlockApi(Retrofit retrofit) {
        // Returns what the retrofit instance builds for the ContentBlockApi interface.
        Object api = retrofit.create(ContentBlockApi.class);
        return (ContentBlockApi) api;
    }
}
