/*
 * Supplies a LocationManager to Dagger. get() fetches the Context from contextProvider and
 * delegates to the static provideLocationManager, which callers can also use directly with a
 * Context they already hold.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import android.location.LocationManager;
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
public final class SystemServicesModule_ProvideLocationManagerFactory implements Factory<LocationManager> {
  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideLocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(contextProvider.get());
  }

  // Fails with a NullPointerException, rather than returning null, when the module yields no
  // LocationManager.
  public static LocationManager provideLocationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.provideLocationManager(context));
  }
}
