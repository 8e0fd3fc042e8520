/*
 * Creates ContentExperienceReporter objects directly through its constructor rather than through a
 * module method. get() fetches a rest client, an event-to-DTO mapper and coroutine dispatchers
 * from the provider fields and passes them to newInstance.
 */
package com.renmero.mobile.android.analytics.reporters.contentexperiance;

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.lib.contentexperience.data.network.api.ContentExperienceRestClient;
import com.renmero.mobile.android.service.analytics.reporters.contentexperience.ContentExperienceEventToDtoMapper;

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
public final class ContentExperienceReporter_Factory implements Factory<ContentExperienceReporter> {
  // A null provider field makes get() throw NullPointerException.
  public Provider<ContentExperienceRestClient> clientProvider;

  public Provider<ContentExperienceEventToDtoMapper> mapperProvider;

  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  // Each call resolves all three providers in the order the constructor expects and returns a new
  // reporter; whether the dependencies are shared between reporters depends on the providers
  // assigned.
  @Override
  public ContentExperienceReporter get() {
    return newInstance(clientProvider.get(), mapperProvider.get(), dispatchersProvider.get());
  }

  public static ContentExperienceReporter newInstance(ContentExperienceRestClient client,
      ContentExperienceEventToDtoMapper mapper, AppCoroutinesDispatchers dispatchers) {
    return new ContentExperienceReporter(client, mapper, dispatchers);
  }
}
