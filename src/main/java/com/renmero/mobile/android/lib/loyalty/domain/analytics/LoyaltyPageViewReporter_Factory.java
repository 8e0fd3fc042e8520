/*
 * Dagger factory for LoyaltyPageViewReporter. On each get() it takes a reporter helper, an event
 * mapper and Resources from three providers and passes them to the constructor through
 * newInstance().
 */
package com.renmero.mobile.android.lib.loyalty.domain.analytics;

import android.content.res.Resources;

import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyPageViewReporter_Factory implements Factory<LoyaltyPageViewReporter> {
  /**
   * All three providers must be set before get(), or get() throws NullPointerException.
   */
  public Provider<PageViewEventReporterHelper> helperProvider;

  public Provider<LoyaltyAnalyticsEventMapper> mapperProvider;

  public Provider<Resources> resourcesProvider;

  @Override
  public LoyaltyPageViewReporter get() {
    // Each provider is asked again on every call. The order of arguments matches the constructor's
    // order.
    return newInstance(helperProvider.get(), mapperProvider.get(), resourcesProvider.get());
  }

  public static LoyaltyPageViewReporter newInstance(PageViewEventReporterHelper helper,
      LoyaltyAnalyticsEventMapper mapper, Resources resources) {
    return new LoyaltyPageViewReporter(helper, mapper, resources);
  }
}
