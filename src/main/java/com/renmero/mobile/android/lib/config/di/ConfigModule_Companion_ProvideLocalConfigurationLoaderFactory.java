/*
 * Dagger factory that builds a LocalConfigurationLoader from a Resources and a Gson taken from
 * their providers, passing both to the companion module method.
 */
package com.renmero.mobile.android.lib.config.di;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.renmero.mobile.android.lib.config.data.local.LocalConfigurationLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_Companion_ProvideLocalConfigurationLoaderFactory implements Factory<LocalConfigurationLoader> {
  public Provider<Resources> resourcesProvider;

  public Provider<Gson> gsonProvider;

  @Override
  public LocalConfigurationLoader get() {
    // Each call reads both providers again and keeps nothing here, so whether the loader is shared
    // is left to the providers and the component.
    return provideLocalConfigurationLoader(resourcesProvider.get(), gsonProvider.get());
  }

  public static LocalConfigurationLoader provideLocalConfigurationLoader(Resources resources,
      Gson gson) {
    return Preconditions.d(ConfigModule.Companion.provideLocalConfigurationLoader(resources, gson));
  }
}
