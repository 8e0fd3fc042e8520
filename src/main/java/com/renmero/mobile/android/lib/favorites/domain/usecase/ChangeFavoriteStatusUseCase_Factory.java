/*
 * Dagger factory for ChangeFavoriteStatusUseCase: get() pulls a FavoritesRepository from its
 * provider and builds a new use case on each call.
 */
package com.renmero.mobile.android.lib.favorites.domain.usecase;

import com.renmero.mobile.android.lib.favorites.domain.FavoritesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeFavoriteStatusUseCase_Factory implements Factory<ChangeFavoriteStatusUseCase> {
  public Provider<FavoritesRepository> repositoryProvider;

  @Override
  public ChangeFavoriteStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case directly from a repository already in hand.
   */
  public static ChangeFavoriteStatusUseCase newInstance(FavoritesRepository repository) {
    return new ChangeFavoriteStatusUseCase(repository);
  }
}
