/*
 * Constructs a FirebaseItemNameLengthProviderImpl from the app Config. get() reads the Config from
 * configProvider at call time and passes it to newInstance, which does nothing beyond calling the
 * constructor.
 */
package com.renmero.mobile.android.feature.productdetails.analytics;

import com.renmero.mobile.android.lib.config.model.Config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link FirebaseItemNameLengthProviderImpl}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseItemNameLengthProviderImpl_Factory implements Factory<FirebaseItemNameLengthProviderImpl> {
  // Must be assigned before get(); it is dereferenced without a check, which throws a
  // NullPointerException if it is left null.
  public Provider<Config> configProvider;

  @Override
  public FirebaseItemNameLengthProviderImpl get() {
    return newInstance(configProvider.get());
  }

  public static FirebaseItemNameLengthProviderImpl newInstance(Config config) {
    return new FirebaseItemNameLengthProviderImpl(config);
  }
}
