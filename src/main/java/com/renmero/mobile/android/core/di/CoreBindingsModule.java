/*
 * Application-wide Hilt bindings that map two core interfaces to the classes that implement them.
 */
package com.renmero.mobile.android.core.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class CoreBindingsModule {
    /**
     * Code injecting TimedActionFactory receives the TickerFactory that Dagger builds.
     */
    @Binds
    public abstract com.renmero.mobile.android.core.util.TimedActionFactory bindTimedActionFactory(com.renmero.mobile.android.core.util.TickerFactory impl);

    /** DateTimeFormatter2 is the formatter's one implementation (LocaleDependentModule provides it). */
    @Binds
    public abstract com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter bindDateAndTimePresentationFormatter(com.renmero.mobile.android.core.util.DateTimeFormatter2 impl);
}
