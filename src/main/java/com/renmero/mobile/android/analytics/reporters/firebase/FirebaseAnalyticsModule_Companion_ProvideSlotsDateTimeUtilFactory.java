/*
 * Provides the DayTimeCalculator that FirebaseAnalyticsModule's Companion builds in
 * provideSlotsDateTimeUtil, from a Config and a TimeProvider taken from the two provider fields.
 * Beyond resolving the providers on each get() call and rejecting a null result, the factory adds
 * no logic.
 */
package com.renmero.mobile.android.analytics.reporters.firebase;

import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.service.analytics.util.DayTimeCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class FirebaseAnalyticsModule_Companion_ProvideSlotsDateTimeUtilFactory implements Factory<DayTimeCalculator> {
  public Provider<Config> configProvider;

  public Provider<TimeProvider> timeProviderProvider;

  @Override
  public DayTimeCalculator get() {
    return provideSlotsDateTimeUtil(configProvider.get(), timeProviderProvider.get());
  }

  public static DayTimeCalculator provideSlotsDateTimeUtil(Config config,
      TimeProvider timeProvider) {
    // checkNotNullFromProvides returns the calculator unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(FirebaseAnalyticsModule.Companion.provideSlotsDateTimeUtil(config, timeProvider));
  }
}
