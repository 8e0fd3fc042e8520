/*
 * Dagger module, installed into the singleton component, that wires the recipe feature's
 * interfaces to their concrete classes. It also builds the Room search-history database, its DAO
 * and a Retrofit-backed API service. Most methods return their argument unchanged, typed as an
 * interface, so a request for that interface is met by whatever the graph builds for the
 * implementation class. The DAO provider takes the database as a parameter, so the database is
 * always built first. The generated factory classes call these methods through the shared INSTANCE
 * rather than creating their own module.
 */
package com.renmero.mobile.android.feature.recipes.di;

import android.content.Context;

import androidx.room.Room;

import com.renmero.mobile.android.feature.recipes.data.RecipeApi;
import com.renmero.mobile.android.feature.recipes.data.RecipeRepositoryImpl;
import com.renmero.mobile.android.feature.recipes.data.RecipeUpdateTrigger;
import com.renmero.mobile.android.feature.recipes.data.IngredientsRepositoryImpl;
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDao;
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDatabase;
import com.renmero.mobile.android.feature.recipes.data.db.SearchHistoryRepositoryImpl;
import com.renmero.mobile.android.feature.recipes.domain.RecipeObserver;
import com.renmero.mobile.android.feature.recipes.domain.repositories.RecipeDetailsRepository;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchHistoryRepository;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;
import com.renmero.mobile.android.feature.recipes.domain.usecase.ClearHistoryUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSearchHistoryUseCase;
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipeCollectionUseCase;
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipesUseCase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class RecipeModule {
    /**
     * The module holds no state, so this one instance serves every static factory that calls into
     * it.
     */
    public static final RecipeModule INSTANCE = new RecipeModule();

    @Provides
    public final RecipeObserver provideRecipeFeature(RecipeUpdateTrigger recipeUpdateTrigger) {
        return recipeUpdateTrigger;
    }

    @Provides
    public final RecipeDetailsRepository provideRecipeRepository(IngredientsRepositoryImpl ingredientsRepositoryImpl) {
        return ingredientsRepositoryImpl;
    }

    /**
     * Exposes the search-history use case under the library's collection-fetching interface, so
     * library code can depend on that interface alone.
     */
    public final FetchRecipeCollectionUseCase provideSearchUseCase(GetSearchHistoryUseCase getSearchHistoryUseCase) {
        return getSearchHistoryUseCase;
    }

    @Provides
    public final SearchRepository provideLocalRepository(RecipeRepositoryImpl recipeRepositoryImpl) {
        return recipeRepositoryImpl;
    }

    /**
     * The Context lets Room find the app's database directory.
     */
    public final RecipeSearchDatabase provideDatabase(Context context) {
        String str = "RecipeSearchDatabase";
        // The name string becomes the database file name, so changing it makes the app open a
        // different, empty file and stop reading previously stored history.
        return Room.databaseBuilder(context, RecipeSearchDatabase.class, str).build();
    }

    public final SearchHistoryRepository provideSearchRepository(SearchHistoryRepositoryImpl searchHistoryRepositoryImpl) {
        return searchHistoryRepositoryImpl;
    }

    public final RecipeApi provideRecipeService(Retrofit retrofit) {
        // Retrofit builds a proxy that implements the interface from its annotations; the result
        // is typed as Object here, so the cast restores the interface type.
        Object service = retrofit.create(RecipeApi.class);
        return (RecipeApi) service;
    }

    public final RecipeSearchDao provideRecipeDao(RecipeSearchDatabase recipeSearchDatabase) {
        // The DAO comes from the database passed in, so its queries run against that database.
        return recipeSearchDatabase.searchHistoryDao();
    }

    /**
     * Exposes the history-clearing use case under the library's FetchRecipesUseCase interface.
     */
    public final FetchRecipesUseCase provideCollectUseCase(ClearHistoryUseCase clearHistoryUseCase) {
        return clearHistoryUseCase;
    }
}
