/*
 * Creates HomeAnalyticsMapper objects for Dagger through the no-argument constructor; get() and
 * newInstance() each build a new mapper per call.
 */
package com.renmero.mobile.android.feature.home.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeAnalyticsMapper_Factory implements Factory<HomeAnalyticsMapper> {
  @Override
  public HomeAnalyticsMapper get() {
    return newInstance();
  }

  public static HomeAnalyticsMapper newInstance() {
    return new HomeAnalyticsMapper();
  }

  // One factory can serve every caller because it has no fields; the JVM creates INSTANCE only
  // when InstanceHolder is first used.
  public static final class InstanceHolder {
    public static final HomeAnalyticsMapper_Factory INSTANCE = new HomeAnalyticsMapper_Factory();
  }
}
