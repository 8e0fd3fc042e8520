package com.renmero.mobile.android.feature.slot.di;

import com.renmero.mobile.android.feature.slot.reporter.SlotReporterImpl;
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class SlotReporterModule {
    /**
     * The slot confirmation, the slot booking delegates and the slot picker report booked slots and slot impressions
     * through this reporter.
     */
    @Binds
    public abstract SlotReporter bindSlotReporter(SlotReporterImpl impl);
}
