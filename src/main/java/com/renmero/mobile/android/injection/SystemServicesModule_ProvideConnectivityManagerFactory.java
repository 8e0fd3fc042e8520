/*
 * Supplies a ConnectivityManager to Dagger. get() takes the current Context from its provider and
 * hands it to the static provideConnectivityManager. That method calls the Kotlin object
 * SystemServicesModule and rejects a null result.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import android.net.ConnectivityManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SystemServicesModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Resolves the context on every call, so each get() asks the module again and nothing is
    // cached here.
    return provideConnectivityManager(contextProvider.get());
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    return Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.provideConnectivityManager(context));
  }
}
