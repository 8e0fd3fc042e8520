/*
 * Static provider that gets SlotApi from SlotNetworkModule's single instance and runs it through
 * Dagger's non-null check before returning it.
 */
package com.renmero.mobile.android.feature.slot.di;

import com.renmero.mobile.android.feature.slot.data.SlotApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class SlotDataModule implements Factory {
    public static SlotApi provideSlotDataService(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SlotNetworkModule.INSTANCE.provideSlotDataService(retrofit));
    }
}
