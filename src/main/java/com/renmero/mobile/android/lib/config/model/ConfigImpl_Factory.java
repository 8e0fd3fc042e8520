/*
 * Dagger factory for ConfigImpl: get() takes a ConfigMapper from its provider and calls the
 * constructor, so each call yields a new ConfigImpl.
 */
package com.renmero.mobile.android.lib.config.model;

import com.renmero.mobile.android.lib.config.data.ConfigMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigImpl_Factory implements Factory<ConfigImpl> {
  public Provider<ConfigMapper> mapperProvider;

  @Override
  public ConfigImpl get() {
    return newInstance(mapperProvider.get());
  }

  /**
   * Lets code build a ConfigImpl from a mapper it already holds, with no provider.
   */
  public static ConfigImpl newInstance(ConfigMapper mapper) {
    return new ConfigImpl(mapper);
  }
}
