package com.renmero.mobile.android.feature.slot.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The slot part-of-day resolver, bound as the analytics slot time classifier, and the slot page's event mapper. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SlotAnalyticsBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.slot.analytics.SlotTimeClassifier bindSlotTimeClassifier(com.renmero.mobile.android.feature.slot.analytics.SlotPartOfDayResolver impl);

    @Binds
    abstract com.renmero.mobile.android.lib.slot.analytics.SlotsPageEventMapper bindSlotsPageEventMapper(com.renmero.mobile.android.feature.slot.analytics.SlotsPageEventMapperImpl impl);
}
