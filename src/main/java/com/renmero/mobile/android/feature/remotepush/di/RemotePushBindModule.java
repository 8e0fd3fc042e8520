package com.renmero.mobile.android.feature.remotepush.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.Multibinds;

import java.util.Set;

/**
 * The deep link pending intent factory, bound as lib.remotepush PendingIntentFactory, and the parts it hands the
 * intents it does not handle (no implementation of PendingIntentPart is in the tree: the set is empty).
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class RemotePushBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.remotepush.PendingIntentFactory bindPendingIntentFactory(com.renmero.mobile.android.feature.remotepush.DeepLinkPendingIntentFactory impl);

    @Multibinds
    abstract Set<com.renmero.mobile.android.feature.remotepush.PendingIntentPart> pendingIntentParts();
}
