/*
 * Supplies the PeriodicWorkRequestBuilderFactory from AppModule's single object. get() delegates
 * to the static method, which keeps AppModule's method name and throws NullPointerException if
 * that method returns null.
 */
package com.renmero.mobile.android.injection;

import androidx.work.PeriodicWorkRequestBuilderFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AppModule_PeriodicWorkRequestBuilderFactoryFactory implements Factory<PeriodicWorkRequestBuilderFactory> {

  @Override
  public PeriodicWorkRequestBuilderFactory get() {
    return periodicWorkRequestBuilderFactory();
  }

  public static PeriodicWorkRequestBuilderFactory periodicWorkRequestBuilderFactory() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.periodicWorkRequestBuilderFactory());
  }
}
