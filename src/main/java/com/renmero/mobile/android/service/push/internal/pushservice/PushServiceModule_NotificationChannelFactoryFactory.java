/*
 * Dagger factory for NotificationChannelFactory. It keeps the PushServiceModule it is built with.
 * Each get calls that module's notificationChannelFactory and throws on a null result. Because the
 * binding is unscoped, each get returns a new instance.
 */
package com.renmero.mobile.android.service.push.internal.pushservice;

import com.renmero.mobile.android.lib.remotepush.NotificationChannelFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PushServiceModule_NotificationChannelFactoryFactory implements Factory<NotificationChannelFactory> {
  private final PushServiceModule module;

  public PushServiceModule_NotificationChannelFactoryFactory(PushServiceModule module) {
    this.module = module;
  }

  @Override
  public NotificationChannelFactory get() {
    return notificationChannelFactory(module);
  }

  public static NotificationChannelFactory notificationChannelFactory(PushServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.notificationChannelFactory());
  }
}
