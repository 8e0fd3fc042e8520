/*
 * Assembles a DynamicProductUpdateObserverImpl from three flow use cases, for favorites, regulars
 * and lists. get() resolves the three providers in order, favorites first, then regulars, then
 * lists, and passes the values to newInstance. newInstance forwards them to the constructor in the
 * same order. The factory holds only the providers and keeps no built instance, so each get()
 * yields a new observer.
 */
package com.renmero.mobile.android.feature.product.dynamic;

import com.renmero.mobile.android.core.common.domain.usecase.DynamicListUpdateFlowUseCase;
import com.renmero.mobile.android.lib.favorites.domain.usecase.DynamicFavoriteUpdateFlowUseCase;
import com.renmero.mobile.android.lib.regulars.DynamicRegularUpdateFlowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link DynamicProductUpdateObserverImpl}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicProductUpdateObserverImpl_Factory implements Factory<DynamicProductUpdateObserverImpl> {
  // All three provider fields must be set before get(); a null one throws a NullPointerException
  // at its place in the argument list, after any earlier providers have already been queried.
  public Provider<DynamicFavoriteUpdateFlowUseCase> favoriteUpdateFlowUseCaseProvider;

  public Provider<DynamicRegularUpdateFlowUseCase> regularUpdateFlowUseCaseProvider;

  public Provider<DynamicListUpdateFlowUseCase> listUpdateFlowUseCaseProvider;

  @Override
  public DynamicProductUpdateObserverImpl get() {
    return newInstance(favoriteUpdateFlowUseCaseProvider.get(), regularUpdateFlowUseCaseProvider.get(), listUpdateFlowUseCaseProvider.get());
  }

  // Can be used directly with use cases already in hand, skipping the providers entirely.
  public static DynamicProductUpdateObserverImpl newInstance(
      DynamicFavoriteUpdateFlowUseCase favoriteUpdateFlowUseCase,
      DynamicRegularUpdateFlowUseCase regularUpdateFlowUseCase,
      DynamicListUpdateFlowUseCase listUpdateFlowUseCase) {
    return new DynamicProductUpdateObserverImpl(favoriteUpdateFlowUseCase, regularUpdateFlowUseCase, listUpdateFlowUseCase);
  }
}
