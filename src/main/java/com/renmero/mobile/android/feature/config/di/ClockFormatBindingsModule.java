/*
 * Hilt binds ClockFormat to TimeFormatPreference for the whole app, so every injection of
 * ClockFormat gets the instance Dagger provides for TimeFormatPreference.
 */
package com.renmero.mobile.android.feature.config.di;

import com.renmero.mobile.android.core.util.time.ClockFormat;
import com.renmero.mobile.android.feature.config.domain.TimeFormatPreference;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ClockFormatBindingsModule {
    /**
     * This binding resolves only if Dagger can provide TimeFormatPreference itself.
     */
    @Binds
    public abstract ClockFormat bindClockFormat(TimeFormatPreference impl);
}
