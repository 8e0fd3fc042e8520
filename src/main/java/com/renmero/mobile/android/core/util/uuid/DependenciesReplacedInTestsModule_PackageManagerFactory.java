/*
 * Supplies the PackageManager binding. Each get() reads a Context from the provider and passes it
 * to the module's packageManager. The static method lets a caller that already holds a Context
 * skip the provider.
 */
package com.renmero.mobile.android.core.util.uuid;

import android.content.Context;
import android.content.pm.PackageManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DependenciesReplacedInTestsModule_PackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Context> contextProvider;

  public DependenciesReplacedInTestsModule_PackageManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return packageManager(contextProvider.get());
  }

  public static PackageManager packageManager(Context context) {
    // checkNotNullFromProvides throws if the module returns null, because the binding is not
    // declared nullable.
    return Preconditions.checkNotNullFromProvides(DependenciesReplacedInTestsModule.INSTANCE.packageManager(context));
  }
}
