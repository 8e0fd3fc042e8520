/*
 * Dagger factory for FirebaseConfigProxyImpl: get() takes a Config from its provider and
 * constructs a new proxy around it on each call.
 */
package com.renmero.mobile.android.lib.config.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FirebaseConfigProxyImpl_Factory implements Factory<FirebaseConfigProxyImpl> {
  public Provider<Config> configProvider;

  @Override
  public FirebaseConfigProxyImpl get() {
    return newInstance(configProvider.get());
  }

  /**
   * Builds the proxy directly from a given Config, bypassing the provider.
   */
  public static FirebaseConfigProxyImpl newInstance(Config config) {
    return new FirebaseConfigProxyImpl(config);
  }
}
