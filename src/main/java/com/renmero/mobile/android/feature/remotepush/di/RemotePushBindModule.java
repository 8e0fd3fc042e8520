package com.renmero.mobile.android.feature.remotepush.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The deep link pending intent factory, bound as lib.remotepush PendingIntentFactory. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class RemotePushBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.remotepush.PendingIntentFactory bindPendingIntentFactory(com.renmero.mobile.android.feature.remotepush.DeepLinkPendingIntentFactory impl);
}
