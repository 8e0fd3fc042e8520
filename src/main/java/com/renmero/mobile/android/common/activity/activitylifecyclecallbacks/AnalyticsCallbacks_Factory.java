/*
 * Builds AnalyticsCallbacks for dependency injection: get() pulls a PageViewEventReporterHelper
 * from helperProvider and hands it to newInstance, which calls the constructor, so each get()
 * returns a new AnalyticsCallbacks.
 */
package com.renmero.mobile.android.common.activity.activitylifecyclecallbacks;

import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;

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
public final class AnalyticsCallbacks_Factory implements Factory<AnalyticsCallbacks> {
  // Must be assigned before get() is called, because a null provider makes get() throw a
  // NullPointerException.
  public Provider<PageViewEventReporterHelper> helperProvider;

  @Override
  public AnalyticsCallbacks get() {
    return newInstance(helperProvider.get());
  }

  public static AnalyticsCallbacks newInstance(PageViewEventReporterHelper helper) {
    return new AnalyticsCallbacks(helper);
  }
}
