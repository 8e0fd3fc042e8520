/*
 * Sets the activity's pageViewEventReporterHelper field to a PageViewTracker taken from a
 * Provider. injectMembers reads the provider and hands the tracker to the static helper, which can
 * also be called on its own with any tracker.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error;

import com.renmero.mobile.android.core.analytics.PageViewTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UniversalAddressNotFoundActivity_MembersInjector implements MembersInjector<UniversalAddressNotFoundActivity> {
  // The activity gets whatever this provider returns when injection runs.
  private final Provider<PageViewTracker> pageViewEventReporterHelperProvider;

  public UniversalAddressNotFoundActivity_MembersInjector(
      Provider<PageViewTracker> pageViewEventReporterHelperProvider) {
    this.pageViewEventReporterHelperProvider = pageViewEventReporterHelperProvider;
  }

  @Override
  public void injectMembers(UniversalAddressNotFoundActivity instance) {
    // get() is called on each injection, so every activity instance gets the provider's current
    // tracker at that moment.
    injectPageViewEventReporterHelper(instance, pageViewEventReporterHelperProvider.get());
  }

  public static void injectPageViewEventReporterHelper(UniversalAddressNotFoundActivity instance,
      PageViewTracker pageViewEventReporterHelper) {
    instance.pageViewEventReporterHelper = pageViewEventReporterHelper;
  }
}
