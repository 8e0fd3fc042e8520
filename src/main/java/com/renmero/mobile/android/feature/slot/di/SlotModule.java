/*
 * Hilt module in the singleton component that provides the SlotApi3 Retrofit service; the
 * interface constant exposes the module's single instance so SlotServiceModule can call it
 * statically.
 */
package com.renmero.mobile.android.feature.slot.di;

import com.renmero.mobile.android.feature.slot.data.SlotApi3;

import retrofit2.Retrofit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public interface SlotModule {
    public static final slotServiceFactory factory = slotServiceFactory.INSTANCE;

    @Module
    @InstallIn(SingletonComponent.class)
    public static final class slotServiceFactory {
        public static final slotServiceFactory INSTANCE = new slotServiceFactory();

        @Provides
        public final SlotApi3 createSlotService(Retrofit retrofit) {
            // Each getClass() call acts as a null check, so a null Retrofit or proxy fails before
            // the cast.
            retrofit.getClass();
            Object b2 = retrofit.create(SlotApi3.class);
            b2.getClass();
            return (SlotApi3) b2;
        }

        public final long getTimeoutSeconds() {
            return 300L;
        }
    }
}
