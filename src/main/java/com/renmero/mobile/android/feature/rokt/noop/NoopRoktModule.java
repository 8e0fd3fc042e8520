package com.renmero.mobile.android.feature.rokt.noop;

import com.renmero.mobile.android.lib.rokt.RoktVisibilityListener;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The Rokt visibility listener: the tree's only one is the no-op (it has no fields). */
@Module
@InstallIn(SingletonComponent.class)
public final class NoopRoktModule {
    @Provides
    public static RoktVisibilityListener provideRoktVisibilityListener() {
        return new NoopRoktEventListener();
    }
}
