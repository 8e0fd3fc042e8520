package com.renmero.mobile.android.feature.abandonedbasket;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on SingletonComponent. Hilt_NotificationDismissedReceiver casts its component to this
 * type to inject a NotificationDismissedReceiver.
 */
@OriginatingElement(
    topLevelClass = NotificationDismissedReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface NotificationDismissedReceiver_GeneratedInjector {
  void injectNotificationDismissedReceiver(NotificationDismissedReceiver receiver);
}
