/*
 * Exposes the AnalyticsReporter returned by ContentExperienceModule's
 * provideContentExperienceReporter as a Dagger Factory. get() reads a rest client, coroutine
 * dispatchers and an event-to-DTO mapper from the three provider fields. The static method then
 * calls the module through its INSTANCE object and rejects a null result.
 */
package com.renmero.mobile.android.analytics.reporters.contentexperiance;

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.lib.contentexperience.data.network.api.ContentExperienceRestClient;
import com.renmero.mobile.android.service.analytics.reporters.contentexperience.ContentExperienceEventToDtoMapper;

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
public final class ContentExperienceModule_ProvideContentExperienceReporterFactory implements Factory<AnalyticsReporter> {
  public Provider<ContentExperienceRestClient> clientProvider;

  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  public Provider<ContentExperienceEventToDtoMapper> mapperProvider;

  @Override
  public AnalyticsReporter get() {
    return provideContentExperienceReporter(clientProvider.get(), dispatchersProvider.get(), mapperProvider.get());
  }

  // The parameter order here is client, dispatchers, mapper, unlike
  // ContentExperienceReporter_Factory's client, mapper, dispatchers, so argument lists cannot be
  // copied between the two.
  public static AnalyticsReporter provideContentExperienceReporter(
      ContentExperienceRestClient client, AppCoroutinesDispatchers dispatchers,
      ContentExperienceEventToDtoMapper mapper) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null reporter is never returned.
    return Preconditions.checkNotNullFromProvides(ContentExperienceModule.INSTANCE.provideContentExperienceReporter(client, dispatchers, mapper));
  }
}
