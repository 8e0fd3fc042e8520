/*
 * Static factory that asks the module for the segments API and passes the result through Dagger's
 * non-null check for provider results.
 */
package com.renmero.mobile.android.feature.customersegments.di;

import com.renmero.mobile.android.feature.customersegments.data.datasource.network.SegmentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class SegmentsApiFactory implements Factory {
    public static SegmentsApi create(CustomerSegmentsModule customerSegmentsModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(customerSegmentsModule.provideSegmentsApi(retrofit));
    }
}
