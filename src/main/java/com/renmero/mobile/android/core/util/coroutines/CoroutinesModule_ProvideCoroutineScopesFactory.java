/*
 * Dagger factory for the scopes binding, which depends on the dispatchers: it holds a provider
 * rather than a value, so the dispatchers are fetched only when get() runs.
 */
package com.renmero.mobile.android.core.util.coroutines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class CoroutinesModule_ProvideCoroutineScopesFactory implements Factory<AppCoroutinesScope> {
  private final Provider<AppCoroutinesDispatchers> dispatchersProvider;

  public CoroutinesModule_ProvideCoroutineScopesFactory(Provider<AppCoroutinesDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AppCoroutinesScope get() {
    return provideCoroutineScopes(dispatchersProvider.get());
  }

  public static AppCoroutinesScope provideCoroutineScopes(AppCoroutinesDispatchers dispatchers) {
    // Throws if the module returns null instead of handing a null scope on.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideCoroutineScopes(dispatchers));
  }
}
