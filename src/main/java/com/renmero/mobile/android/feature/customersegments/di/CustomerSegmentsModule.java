package com.renmero.mobile.android.feature.customersegments.di;

import com.renmero.mobile.android.feature.customersegments.data.datasource.network.SegmentsApi;

import retrofit2.Retrofit;

public final class CustomerSegmentsModule {
    public final SegmentsApi provideSegmentsApi(Retrofit retrofit) {
        // Retrofit builds the implementation from the interface's annotations, so the cast
        // matches.
        Object api = retrofit.create(SegmentsApi.class);
        return (SegmentsApi) api;
    }
}
