/*
 * Exposes an AppsFlyerLoggerImpl as the AppsFlyerLogger interface: get() takes the implementation
 * from implProvider and passes it through the module's bindAppsFlyerLogger.
 */
package com.renmero.mobile.android.lib.appsflyer.lib.appsflyer;

import com.renmero.mobile.android.lib.appsflyer.api.AppsFlyerLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsFlyerModule_AppsFlyerFactory implements Factory<AppsFlyerLogger> {
  public Provider<AppsFlyerLoggerImpl> implProvider;

  @Override
  public AppsFlyerLogger get() {
    return provideAppsFlyer(implProvider.get());
  }

  public static AppsFlyerLogger provideAppsFlyer(AppsFlyerLoggerImpl impl) {
    // A null result from bindAppsFlyerLogger is turned into an exception here instead of being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(AppsFlyerModule.INSTANCE.bindAppsFlyerLogger(impl));
  }
}
