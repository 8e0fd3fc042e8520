/*
 * Creates GetRecipeComponentsOnHomePageUseCase instances for Dagger around a
 * RecipeComponentsOnHomePageRepository; get() fetches the repository from repositoryProvider, and
 * newInstance() hands it to the constructor, building a new use case per call.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.lib.recipes.domain.repositories.RecipeComponentsOnHomePageRepository;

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
public final class GetRecipeComponentsOnHomePageUseCase_Factory implements Factory<GetRecipeComponentsOnHomePageUseCase> {
  // Must be assigned before get(); a null field makes get() throw NullPointerException.
  public Provider<RecipeComponentsOnHomePageRepository> repositoryProvider;

  @Override
  public GetRecipeComponentsOnHomePageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRecipeComponentsOnHomePageUseCase newInstance(
      RecipeComponentsOnHomePageRepository repository) {
    return new GetRecipeComponentsOnHomePageUseCase(repository);
  }
}
