/*
 * Builds AppsFlyerLoggerImpl objects from a Context, a BuildConfigProvider and an
 * AppsFlyerReporterService. get() reads the three provider fields in that order and passes the
 * values to newInstance, which forwards them unchanged to the constructor.
 */
package com.renmero.mobile.android.lib.appsflyer.lib.appsflyer;

import android.content.Context;

import com.renmero.mobile.android.core.BuildConfigProvider;
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerReporterService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppsFlyerLoggerImpl_Factory implements Factory<AppsFlyerLoggerImpl> {
  public Provider<Context> contextProvider;

  public Provider<BuildConfigProvider> buildConfigProvider;

  public Provider<AppsFlyerReporterService> reporterServiceProvider;

  @Override
  public AppsFlyerLoggerImpl get() {
    return newInstance(contextProvider.get(), buildConfigProvider.get(), reporterServiceProvider.get());
  }

  public static AppsFlyerLoggerImpl newInstance(Context context,
      BuildConfigProvider buildConfigProvider, AppsFlyerReporterService reporterService) {
    return new AppsFlyerLoggerImpl(context, buildConfigProvider, reporterService);
  }
}
