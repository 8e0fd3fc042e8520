/*
 * Builds RecipesHomePageAnalyticsMapper objects from two providers, one for
 * RecipeItemAnalyticsMapper and one for RecipeCollectionAnalyticsMapper; get() resolves both and
 * hands them to newInstance, which calls the constructor.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import com.renmero.mobile.android.feature.recipes.analytics.RecipeCollectionAnalyticsMapper;
import com.renmero.mobile.android.feature.recipes.analytics.RecipeItemAnalyticsMapper;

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
public final class RecipesHomePageAnalyticsMapper_Factory implements Factory<RecipesHomePageAnalyticsMapper> {
  public Provider<RecipeItemAnalyticsMapper> itemAnalyticsMapperProvider;

  public Provider<RecipeCollectionAnalyticsMapper> collectionAnalyticsMapperProvider;

  @Override
  public RecipesHomePageAnalyticsMapper get() {
    // The item mapper is resolved before the collection mapper, matching the constructor's
    // argument order, and a new mapper object is built on every call.
    return newInstance(itemAnalyticsMapperProvider.get(), collectionAnalyticsMapperProvider.get());
  }

  public static RecipesHomePageAnalyticsMapper newInstance(RecipeItemAnalyticsMapper itemAnalyticsMapper,
      RecipeCollectionAnalyticsMapper collectionAnalyticsMapper) {
    return new RecipesHomePageAnalyticsMapper(itemAnalyticsMapper, collectionAnalyticsMapper);
  }
}
