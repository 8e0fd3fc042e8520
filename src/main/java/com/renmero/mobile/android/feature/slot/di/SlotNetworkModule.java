/*
 * Holds one shared instance whose methods turn a Retrofit into the analytics and slot data service
 * proxies; SlotAnalyticsModule and SlotDataModule call these methods and null-check what they
 * return.
 */
package com.renmero.mobile.android.feature.slot.di;

import com.renmero.mobile.android.feature.slot.data.SlotApi;
import com.renmero.mobile.android.feature.slot.data.analytics.SlotAnalyticsService;

import retrofit2.Retrofit;

public final class SlotNetworkModule {
    public static final SlotNetworkModule INSTANCE = new SlotNetworkModule();

    public final SlotAnalyticsService provideAnalyticsService(Retrofit retrofit) {
        // getClass() makes a null Retrofit fail at once.
        retrofit.getClass();
        Object b2 = retrofit.create(SlotAnalyticsService.class);
        b2.getClass();
        return (SlotAnalyticsService) b2;
    }

    public final SlotApi provideSlotDataService(Retrofit retrofit) {
        retrofit.getClass();
        Object b2 = retrofit.create(SlotApi.class);
        b2.getClass();
        return (SlotApi) b2;
    }
}
