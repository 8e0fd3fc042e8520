/*
 * Stateless Dagger factory for the dispatchers binding; each get() calls the module again, leaving
 * single-instance sharing to the component.
 */
package com.renmero.mobile.android.core.util.coroutines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CoroutinesModule_ProvideCoroutineDispatcherFactory implements Factory<AppCoroutinesDispatchers> {

  @Override
  public AppCoroutinesDispatchers get() {
    return provideCoroutineDispatcher();
  }

  public static AppCoroutinesDispatchers provideCoroutineDispatcher() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideCoroutineDispatcher());
  }
}
