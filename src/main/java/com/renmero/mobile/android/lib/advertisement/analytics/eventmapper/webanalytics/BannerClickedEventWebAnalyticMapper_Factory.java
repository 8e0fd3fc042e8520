/*
 * Builds a BannerClickedEventWebAnalyticMapper for Dagger's Factory contract: get() pulls a Gson
 * and a CommonEventDataProvider from the two provider fields and passes them to newInstance, which
 * calls the constructor. Both fields must be assigned before get() is called, because get()
 * dereferences them.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.eventmapper.webanalytics;

import com.google.gson.Gson;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerClickedEventWebAnalyticMapper_Factory implements Factory<BannerClickedEventWebAnalyticMapper> {
  public Provider<Gson> gsonProvider;

  public Provider<CommonEventDataProvider> commonEventDataProviderProvider;

  @Override
  public BannerClickedEventWebAnalyticMapper get() {
    return newInstance(gsonProvider.get(), commonEventDataProviderProvider.get());
  }

  /**
   * Static, so code that already holds both dependencies can build the mapper without any
   * providers.
   */
  public static BannerClickedEventWebAnalyticMapper newInstance(Gson gson,
      CommonEventDataProvider commonEventDataProvider) {
    return new BannerClickedEventWebAnalyticMapper(gson, commonEventDataProvider);
  }
}
