package com.renmero.mobile.android.feature.contentblock.di;

import com.renmero.mobile.android.feature.contentblock.data.datasource.network.ContentBlockApi;

import retrofit2.a0;

public final class ContentBlockApiModule {
    public final ContentBlockApi provideContentBlockApi(a0 retrofit) {
        // Returns what the retrofit instance builds for the ContentBlockApi interface.
        Object api = retrofit.b(ContentBlockApi.class);
        return (ContentBlockApi) api;
    }
}
