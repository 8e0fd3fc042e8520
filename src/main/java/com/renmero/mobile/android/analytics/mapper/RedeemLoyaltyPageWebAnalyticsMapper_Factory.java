/*
 * Builds RedeemLoyaltyPageWebAnalyticsMapper objects for Dagger. get() pulls a Gson and a
 * CommonEventDataProvider from the two provider fields and hands them to newInstance, which calls
 * the constructor, so each call yields a new mapper.
 */
package com.renmero.mobile.android.analytics.mapper;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RedeemLoyaltyPageWebAnalyticsMapper_Factory implements Factory<RedeemLoyaltyPageWebAnalyticsMapper> {
  // Both provider fields must be assigned before get() runs, because a null field makes get()
  // throw NullPointerException.
  public Provider<Gson> gsonProvider;

  public Provider<CommonEventDataProvider> commonEventDataProvider;

  @Override
  public RedeemLoyaltyPageWebAnalyticsMapper get() {
    return newInstance(gsonProvider.get(), commonEventDataProvider.get());
  }

  public static RedeemLoyaltyPageWebAnalyticsMapper newInstance(Gson gson,
      CommonEventDataProvider commonEventDataProvider) {
    return new RedeemLoyaltyPageWebAnalyticsMapper(gson, commonEventDataProvider);
  }
}
