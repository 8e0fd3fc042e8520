/*
 * Builds DynamicSaveAndShareUpdateObserverImpl objects for Dagger: get() takes a
 * SaveOrUnSaveOperationUseCase from the provider field and passes it to newInstance, which calls
 * the constructor directly.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveOrUnSaveOperationUseCase;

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
public final class DynamicSaveAndShareUpdateObserverImpl_Factory implements Factory<DynamicSaveAndShareUpdateObserverImpl> {
  public Provider<SaveOrUnSaveOperationUseCase> saveOrUnSaveOperationUseCaseProvider;

  @Override
  public DynamicSaveAndShareUpdateObserverImpl get() {
    // The provider is asked afresh on every call, so whether the use case is shared depends on
    // that provider, while a new observer is built each time.
    return newInstance(saveOrUnSaveOperationUseCaseProvider.get());
  }

  public static DynamicSaveAndShareUpdateObserverImpl newInstance(
      SaveOrUnSaveOperationUseCase saveOrUnSaveOperationUseCase) {
    return new DynamicSaveAndShareUpdateObserverImpl(saveOrUnSaveOperationUseCase);
  }
}
