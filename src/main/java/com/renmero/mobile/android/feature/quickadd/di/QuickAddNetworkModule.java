/*
 * Creates the two quick-add Retrofit service interfaces, BulkQuickAddApi and QuickAddApi, from the
 * Retrofit instance passed in. The two factories shown reach it through the single shared
 * INSTANCE, each calling one method.
 */
package com.renmero.mobile.android.feature.quickadd.di;

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.BulkQuickAddApi;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddApi;

import retrofit2.Retrofit;

public final class QuickAddNetworkModule {

    public static final QuickAddNetworkModule INSTANCE = new QuickAddNetworkModule();

    public final BulkQuickAddApi provideQuickAddApi(Retrofit retrofit) {
        return retrofit.create(BulkQuickAddApi.class);
    }

    public final QuickAddApi provideQuickAddSecondaryApi(Retrofit retrofit) {
        return retrofit.create(QuickAddApi.class);
    }
}
