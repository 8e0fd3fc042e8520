/*
 * Builds RefreshCommunicationsBlockServiceLoader objects from a PreferenceStore and a
 * LoadCommunicationsBlockUseCase: get() reads both providers and newInstance hands the values to
 * the constructor. A new loader comes back each time, because the factory holds neither the
 * provider results nor the loader.
 */
package com.renmero.mobile.android.feature.communicationsblock.serviceloader;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.LoadCommunicationsBlockUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RefreshCommunicationsBlockServiceLoader_Factory implements Factory<RefreshCommunicationsBlockServiceLoader> {
  public Provider<PreferenceStore> storeProvider;

  public Provider<LoadCommunicationsBlockUseCase> lcbucProvider;

  @Override
  public RefreshCommunicationsBlockServiceLoader get() {
    return newInstance(storeProvider.get(), lcbucProvider.get());
  }

  /**
   * Store comes before lcbuc; because the two types differ, passing them in the other order would
   * not compile.
   */
  public static RefreshCommunicationsBlockServiceLoader newInstance(PreferenceStore store,
      LoadCommunicationsBlockUseCase lcbuc) {
    return new RefreshCommunicationsBlockServiceLoader(store, lcbuc);
  }
}
