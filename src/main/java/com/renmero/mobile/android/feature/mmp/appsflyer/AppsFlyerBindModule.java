package com.renmero.mobile.android.feature.mmp.appsflyer;

import com.renmero.mobile.android.lib.mmp.IntentHandler;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The launch intents (deep links) go to the AppsFlyer SDK once it is initialised. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class AppsFlyerBindModule {
    @Binds
    abstract IntentHandler bindIntentHandler(AppsFlyerDeepLinkReceiver impl);
}
