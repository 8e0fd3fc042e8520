/*
 * Builds CutoffAnalyticsCallbacks for dependency injection: get() resolves a publisher and a
 * reporter from the two providers and passes them, in that order, to newInstance, which calls the
 * constructor, so each get() yields a new instance.
 */
package com.renmero.mobile.android.common.activity.activitylifecyclecallbacks;

import com.renmero.mobile.android.analytics.cutoff.CutoffAnalyticsMessageReporter;
import com.renmero.mobile.android.analytics.cutoff.ICutoffAnalyticsPublisher;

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
public final class CutoffAnalyticsCallbacks_Factory implements Factory<CutoffAnalyticsCallbacks> {
  public Provider<ICutoffAnalyticsPublisher> publisherProvider;

  public Provider<CutoffAnalyticsMessageReporter> reporterProvider;

  @Override
  public CutoffAnalyticsCallbacks get() {
    return newInstance(publisherProvider.get(), reporterProvider.get());
  }

  // Static so that callers already holding both dependencies can build an instance without
  // providers; the argument order matches the constructor.
  public static CutoffAnalyticsCallbacks newInstance(ICutoffAnalyticsPublisher publisher,
      CutoffAnalyticsMessageReporter reporter) {
    return new CutoffAnalyticsCallbacks(publisher, reporter);
  }
}
