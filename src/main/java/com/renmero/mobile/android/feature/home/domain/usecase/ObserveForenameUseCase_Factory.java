/*
 * Creates ObserveForenameUseCase instances for Dagger around a PreferenceStore; get() takes the
 * store from storeProvider and passes it through newInstance() to the constructor.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;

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
    "rawtypes"
})
public final class ObserveForenameUseCase_Factory implements Factory<ObserveForenameUseCase> {
  // Must be set before get(); it is dereferenced unchecked.
  public Provider<PreferenceStore> storeProvider;

  @Override
  public ObserveForenameUseCase get() {
    return newInstance(storeProvider.get());
  }

  public static ObserveForenameUseCase newInstance(PreferenceStore store) {
    return new ObserveForenameUseCase(store);
  }
}
