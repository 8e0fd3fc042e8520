/*
 * Supplies GetCurrentBasketUseCase instances built from a BasketManager and a PreferenceStore.
 * get() reads both providers and hands the values to newInstance, which calls the constructor
 * directly.
 */
package com.renmero.mobile.core.basket.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.core.basket.data.BasketManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentBasketUseCase_Factory implements Factory<GetCurrentBasketUseCase> {
  public Provider<BasketManager> basketManagerProvider;

  public Provider<PreferenceStore> preferenceStoreProvider;

  @Override
  public GetCurrentBasketUseCase get() {
    // basketManagerProvider is read before preferenceStoreProvider. Both must be assigned first,
    // or this throws a NullPointerException.
    return newInstance(basketManagerProvider.get(), preferenceStoreProvider.get());
  }

  public static GetCurrentBasketUseCase newInstance(BasketManager basketManager,
      PreferenceStore preferenceStore) {
    return new GetCurrentBasketUseCase(basketManager, preferenceStore);
  }
}
