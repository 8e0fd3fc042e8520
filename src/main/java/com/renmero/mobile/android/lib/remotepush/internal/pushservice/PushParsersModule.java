package com.renmero.mobile.android.lib.remotepush.internal.pushservice;

import com.renmero.mobile.android.lib.remotepush.PushMessageParser;

import java.util.Set;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.Multibinds;

/** The parsers PushMessageRouter tries before its fallback PushMessageMapper; none is contributed yet. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class PushParsersModule {
    @Multibinds
    public abstract Set<PushMessageParser> pushMessageParsers();
}
