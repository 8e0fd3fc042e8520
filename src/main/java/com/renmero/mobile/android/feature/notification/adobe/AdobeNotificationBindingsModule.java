/*
 * Makes NotificationManager2 the app's PushNotificationListener. It must implement that interface,
 * or Dagger rejects the binding at build time.
 */
package com.renmero.mobile.android.feature.notification.adobe;

import com.renmero.mobile.android.core.notification.PushNotificationListener;
import com.renmero.mobile.android.lib.notification.NotificationManager2;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class AdobeNotificationBindingsModule {
    @Binds
    public abstract PushNotificationListener bindPushNotificationListener(NotificationManager2 impl);
}
