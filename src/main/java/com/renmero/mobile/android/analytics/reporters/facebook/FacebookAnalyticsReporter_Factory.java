/*
 * Builds FacebookAnalyticsReporter objects. get() resolves a FacebookLogger and a UserConsent from
 * the two provider fields, and newInstance hands them, in that order, to the constructor, so each
 * call returns a fresh reporter.
 */
package com.renmero.mobile.android.analytics.reporters.facebook;

import com.renmero.mobile.android.lib.tracking.api.FacebookLogger;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;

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
public final class FacebookAnalyticsReporter_Factory implements Factory<FacebookAnalyticsReporter> {
  // This field and consentProvider must both be assigned before get() is called, or get() throws
  // NullPointerException.
  public Provider<FacebookLogger> loggerProvider;

  public Provider<UserConsent> consentProvider;

  @Override
  public FacebookAnalyticsReporter get() {
    return newInstance(loggerProvider.get(), consentProvider.get());
  }

  public static FacebookAnalyticsReporter newInstance(FacebookLogger logger, UserConsent consent) {
    return new FacebookAnalyticsReporter(logger, consent);
  }
}
