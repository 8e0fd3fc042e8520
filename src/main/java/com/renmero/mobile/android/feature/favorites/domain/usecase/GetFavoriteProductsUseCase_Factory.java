/*
 * Supplies a new GetFavoriteProductsUseCase on each get() by resolving a FavoritesRepository from
 * repositoryProvider and passing it to the constructor through newInstance.
 */
package com.renmero.mobile.android.feature.favorites.domain.usecase;

import com.renmero.mobile.android.lib.favorites.domain.FavoritesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFavoriteProductsUseCase_Factory implements Factory<GetFavoriteProductsUseCase> {
  /**
   * Must be assigned before get() is called, or get() throws NullPointerException; it is read
   * again on every call.
   */
  public Provider<FavoritesRepository> repositoryProvider;

  @Override
  public GetFavoriteProductsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFavoriteProductsUseCase newInstance(FavoritesRepository repository) {
    return new GetFavoriteProductsUseCase(repository);
  }
}
