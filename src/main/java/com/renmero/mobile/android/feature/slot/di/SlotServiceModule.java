/*
 * Static provider that gets SlotApi3 from SlotModule's shared factory and passes it through
 * Dagger's non-null check before returning it.
 */
package com.renmero.mobile.android.feature.slot.di;

import com.renmero.mobile.android.feature.slot.data.SlotApi3;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class SlotServiceModule implements Factory {
    public static SlotApi3 provideSlotService(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SlotModule.factory.createSlotService(retrofit));
    }
}
