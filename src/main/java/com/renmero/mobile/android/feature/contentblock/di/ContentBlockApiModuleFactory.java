package com.renmero.mobile.android.feature.contentblock.di;

import com.renmero.mobile.android.feature.contentblock.data.datasource.network.ContentBlockApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.a0;

public abstract class ContentBlockApiModuleFactory implements f {
    public static ContentBlockApi create(ContentBlockApiModule contentBlockApiModule, a0 retrofit) {
        // Delegates to the module, and the factory keeps no state of its own.
        return (ContentBlockApi) e.c(contentBlockApiModule.provideContentBlockApi(retrofit));
    }
}
