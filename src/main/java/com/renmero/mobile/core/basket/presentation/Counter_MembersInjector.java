/*
 * Fills the two injected fields of a Counter. injectMembers takes a
 * CheckBasketMaxNumberItemsReachedUseCase and a PreferenceStore from its providers and writes each
 * one through a static helper that assigns the field directly.
 */
package com.renmero.mobile.core.basket.presentation;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.core.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class Counter_MembersInjector implements MembersInjector<Counter> {
  public Provider<CheckBasketMaxNumberItemsReachedUseCase> checkBasketMaxNumberItemsReachedUseCaseProvider;

  public Provider<PreferenceStore> preferenceStoreProvider;

  @Override
  public void injectMembers(Counter instance) {
    // The use case is fetched and assigned before the preference store. Both providers must be set
    // beforehand, or this throws a NullPointerException.
    injectCheckBasketMaxNumberItemsReachedUseCase(instance, checkBasketMaxNumberItemsReachedUseCaseProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  /**
   * Each helper assigns one field directly, so it also works with a value already at hand and
   * bypasses the providers.
   */
  public static void injectCheckBasketMaxNumberItemsReachedUseCase(Counter instance,
      CheckBasketMaxNumberItemsReachedUseCase checkBasketMaxNumberItemsReachedUseCase) {
    instance.checkBasketMaxNumberItemsReached = checkBasketMaxNumberItemsReachedUseCase;
  }

  public static void injectPreferenceStore(Counter instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
