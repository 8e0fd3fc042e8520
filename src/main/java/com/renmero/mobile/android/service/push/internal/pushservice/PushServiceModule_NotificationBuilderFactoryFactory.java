/*
 * Dagger factory for NotificationBuilderFactory. It keeps the PushServiceModule it is built with.
 * Each get calls that module's notificationBuilderFactory and throws on a null result. Because the
 * binding is unscoped, each get returns a new instance.
 */
package com.renmero.mobile.android.service.push.internal.pushservice;

import com.renmero.mobile.android.lib.remotepush.NotificationBuilderFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PushServiceModule_NotificationBuilderFactoryFactory implements Factory<NotificationBuilderFactory> {
  private final PushServiceModule module;

  public PushServiceModule_NotificationBuilderFactoryFactory(PushServiceModule module) {
    this.module = module;
  }

  @Override
  public NotificationBuilderFactory get() {
    return notificationBuilderFactory(module);
  }

  public static NotificationBuilderFactory notificationBuilderFactory(PushServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.notificationBuilderFactory());
  }
}
