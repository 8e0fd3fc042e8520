/*
 * Supplies the NotificationManager that AppModule builds from a Context. get() pulls a Context
 * from the held provider, passes it to the static method, and that method throws
 * NullPointerException rather than return a null manager.
 */
package com.renmero.mobile.android.injection;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_NotificationManagerFactory implements Factory<NotificationManager> {
  /**
   * The provider is asked again on every get(); this class stores no Context and no manager
   * between calls.
   */
  private final Provider<Context> contextProvider;

  public AppModule_NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static NotificationManager provideNotificationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationManager(context));
  }
}
