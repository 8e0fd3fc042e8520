/*
 * Supplies the UuidProvider binding. Each get() asks the provider for a UuidProviderImpl and
 * returns it, through the module, typed as the interface.
 */
package com.renmero.mobile.android.core.util.uuid;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DependenciesReplacedInTestsModule_ProvideUuidProviderFactory implements Factory<UuidProvider> {
  private final Provider<UuidProviderImpl> implProvider;

  public DependenciesReplacedInTestsModule_ProvideUuidProviderFactory(Provider<UuidProviderImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public UuidProvider get() {
    // Nothing is cached here, so whether repeated calls to get() return one instance or new ones
    // is decided by implProvider's scope.
    return provideUuidProvider(implProvider.get());
  }

  public static UuidProvider provideUuidProvider(UuidProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(DependenciesReplacedInTestsModule.INSTANCE.provideUuidProvider(impl));
  }
}
