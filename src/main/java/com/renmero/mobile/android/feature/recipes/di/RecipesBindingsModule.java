package com.renmero.mobile.android.feature.recipes.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class RecipesBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipesUseCase bindFetchRecipesUseCase(com.renmero.mobile.android.feature.recipes.domain.usecase.ClearHistoryUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.recipes.ui.RecipeCardRenderer bindRecipeCardRenderer(com.renmero.mobile.android.feature.recipes.ui.homescreen.HomeRecipeHorizontalPagerProviderImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer bindRecipeHeaderRenderer(com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageContentProviderImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.feature.recipes.domain.repositories.SearchHistoryRepository bindSearchHistoryRepository(com.renmero.mobile.android.feature.recipes.data.db.SearchHistoryRepositoryImpl impl);
}
