/*
 * Creates HomePageEventReporter instances for Dagger, passing each one the
 * PageViewEventReporterHelper taken from helperProvider; get() pulls a helper and hands it to
 * newInstance(), which callers can also use with a helper of their own.
 */
package com.renmero.mobile.android.feature.home.analytics;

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
    "rawtypes"
})
public final class HomePageEventReporter_Factory implements Factory<HomePageEventReporter> {
  // Must be assigned before get() runs, since get() dereferences it without a null check.
  public Provider<PageViewEventReporterHelper> helperProvider;

  @Override
  public HomePageEventReporter get() {
    return newInstance(helperProvider.get());
  }

  public static HomePageEventReporter newInstance(PageViewEventReporterHelper helper) {
    return new HomePageEventReporter(helper);
  }
}
