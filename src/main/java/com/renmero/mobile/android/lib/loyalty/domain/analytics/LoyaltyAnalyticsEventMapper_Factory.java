/*
 * Dagger factory that builds a LoyaltyAnalyticsEventMapper with no dependencies. get() delegates
 * to newInstance(), so every call returns a new mapper. InstanceHolder supplies one shared
 * factory.
 */
package com.renmero.mobile.android.lib.loyalty.domain.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyAnalyticsEventMapper_Factory implements Factory<LoyaltyAnalyticsEventMapper> {
  @Override
  public LoyaltyAnalyticsEventMapper get() {
    return newInstance();
  }

  public static LoyaltyAnalyticsEventMapper newInstance() {
    return new LoyaltyAnalyticsEventMapper();
  }

  /**
   * The JVM creates INSTANCE on the first access to this holder class. The factory has no state,
   * so one instance can serve every caller.
   */
  public static final class InstanceHolder {
    public static final LoyaltyAnalyticsEventMapper_Factory INSTANCE = new LoyaltyAnalyticsEventMapper_Factory();
  }
}
