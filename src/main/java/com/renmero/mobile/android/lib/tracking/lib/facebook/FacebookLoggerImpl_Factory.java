/*
 * Builds FacebookLoggerImpl objects for Dagger. get() reads one value from each of the five
 * provider fields and passes them, in constructor order, to newInstance, which calls the
 * constructor directly.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook;

import android.content.Context;

import com.renmero.mobile.android.core.BuildConfigProvider;
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookReporterServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FacebookLoggerImpl_Factory implements Factory<FacebookLoggerImpl> {
  /**
   * All five providers must be assigned before get() runs; if one is null, its get() call throws
   * NullPointerException and no logger is built.
   */
  public Provider<Context> contextProvider;

  public Provider<CoroutineScope> scopeProvider;

  /**
   * Raw Map, so the mapper entries pass through unchecked as the constructor's mappers argument.
   */
  public Provider<Map> mapProvider;

  public Provider<BuildConfigProvider> buildConfigProvider;

  public Provider<FacebookReporterServices> servicesProvider;

  @Override
  public FacebookLoggerImpl get() {
    return newInstance(contextProvider.get(), scopeProvider.get(), mapProvider.get(), buildConfigProvider.get(), servicesProvider.get());
  }

  public static FacebookLoggerImpl newInstance(Context context, CoroutineScope coroutinesScope,
      Map mappers,
      BuildConfigProvider buildConfig, FacebookReporterServices services) {
    return new FacebookLoggerImpl(context, coroutinesScope, mappers, buildConfig, services);
  }
}
