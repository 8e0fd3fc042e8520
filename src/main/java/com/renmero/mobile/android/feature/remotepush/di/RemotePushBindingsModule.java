/*
 * Supplies two app-wide bindings for push handling. NotificationCustomizer is served by
 * RemotePushContentIntentSetter, and IntentFactory is served by SplashScreenNavigator.
 */
package com.renmero.mobile.android.feature.remotepush.di;

import com.renmero.mobile.android.feature.remotepush.RemotePushContentIntentSetter;
import com.renmero.mobile.android.feature.startup.splash.SplashScreenNavigator;
import com.renmero.mobile.android.lib.common.navigation.IntentFactory;
import com.renmero.mobile.android.lib.remotepush.NotificationCustomizer;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class RemotePushBindingsModule {
    @Binds
    public abstract NotificationCustomizer bindNotificationCustomizer(RemotePushContentIntentSetter impl);

    /**
     * Installed in SingletonComponent, so every injection of IntentFactory in the app receives
     * SplashScreenNavigator.
     */
    @Binds
    public abstract IntentFactory bindIntentFactory(SplashScreenNavigator impl);
}
