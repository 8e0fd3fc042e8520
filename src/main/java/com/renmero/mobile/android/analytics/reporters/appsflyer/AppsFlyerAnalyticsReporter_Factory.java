/*
 * Supplies AppsFlyerAnalyticsReporter instances through Dagger's Factory interface. get() resolves
 * an AppsFlyerLogger and a UserConsent from its provider fields and passes them to newInstance,
 * which constructs a fresh reporter on every call.
 */
package com.renmero.mobile.android.analytics.reporters.appsflyer;

import com.renmero.mobile.android.lib.appsflyer.api.AppsFlyerLogger;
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
public final class AppsFlyerAnalyticsReporter_Factory implements Factory<AppsFlyerAnalyticsReporter> {
  public Provider<AppsFlyerLogger> loggerProvider;

  public Provider<UserConsent> consentProvider;

  @Override
  public AppsFlyerAnalyticsReporter get() {
    return newInstance(loggerProvider.get(), consentProvider.get());
  }

  // This static path skips the providers, for callers that already hold both dependencies; the
  // argument order must match the reporter's constructor.
  public static AppsFlyerAnalyticsReporter newInstance(AppsFlyerLogger logger,
      UserConsent consent) {
    return new AppsFlyerAnalyticsReporter(logger, consent);
  }
}
