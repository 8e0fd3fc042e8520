/*
 * Wires the recipes feature into the app-wide Hilt graph. The abstract @Binds methods map
 * interfaces to implementations without creating anything, and the IntoMap bindings add navigators
 * to a map keyed by destination class. The static @Provides methods pass the database, its DAO and
 * the API service through to RecipeModule's object instance. The DAO provider takes its database
 * from this same graph, so every DAO is built from the one scoped database.
 */
package com.renmero.mobile.android.feature.recipes.di;

import android.content.Context;
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDao;
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDatabase;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import javax.inject.Singleton;

/**
 * Installed in SingletonComponent, so these bindings are visible to every injection site in the
 * application's graph.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class RecipesBindingsModule {
    @dagger.Binds
    abstract com.renmero.mobile.android.feature.recipes.navigation.RecipeToHomeLauncher bindRecipeToHomeLauncher(com.renmero.mobile.android.feature.recipes.navigation.launcher.RecipesLauncher impl);

    /**
     * Each navigator adds one map entry under its destination class. Dagger rejects at build time
     * two entries with the same key, so a destination can have only one navigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.recipes.navigation.AllRecipeCollectionsDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindAllRecipeCollectionsNavigator(com.renmero.mobile.android.feature.recipes.navigation.AllRecipeCollectionsNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.recipes.navigation.RecipeSearchDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindRecipeSearchResultsNavigator(com.renmero.mobile.android.feature.recipes.navigation.RecipeSearchResultsNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.feature.recipes.navigation.SavedRecipesDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindSavedRecipesNavigator(com.renmero.mobile.android.feature.recipes.navigation.SavedRecipesNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.recipes.navigation.RecipeCollectionDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindRecipesCollectionNavigator(com.renmero.mobile.android.feature.recipes.navigation.RecipesCollectionNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindRecipeToRecipeDetailsNavigator(com.renmero.mobile.android.feature.recipes.navigation.RecipeToRecipeDetailsNavigator impl);

    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.recipes.navigation.RecipeHomeDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindRecipeToHomeNavigator(com.renmero.mobile.android.feature.recipes.navigation.RecipeToHomeNavigator impl);

    /**
     * This key is the lib package's RecipeSearchDestination, a different class from the feature
     * package's one used for the search results navigator above, so the two entries do not
     * collide.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.recipes.navigation.RecipeSearchDestination.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindShopForIngredientsNavigator(com.renmero.mobile.android.feature.recipes.navigation.ShopForIngredientsNavigator impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipesUseCase bindFetchRecipesUseCase(com.renmero.mobile.android.feature.recipes.domain.usecase.ClearHistoryUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.recipes.ui.RecipeCardRenderer bindRecipeCardRenderer(com.renmero.mobile.android.feature.recipes.ui.homescreen.HomeRecipeHorizontalPagerProviderImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.recipes.ui.RecipesScreenRenderer bindRecipesScreenRenderer(com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomeSaveAndShareHandler impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer bindRecipeHeaderRenderer(com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageContentProviderImpl impl);

    @Provides
    @Singleton
    static RecipeSearchDatabase provideDatabase(@ApplicationContext Context context) {
        return RecipeModule.INSTANCE.provideDatabase(context);
    }

    /**
     * Unscoped, so each injection calls RecipeModule for a DAO again, always over the single
     * scoped database.
     */
    @Provides
    static RecipeSearchDao provideRecipeDao(RecipeSearchDatabase recipeSearchDatabase) {
        return RecipeModule.INSTANCE.provideRecipeDao(recipeSearchDatabase);
    }

    @Binds
    public abstract com.renmero.mobile.android.feature.recipes.domain.repositories.SearchHistoryRepository bindSearchHistoryRepository(com.renmero.mobile.android.feature.recipes.data.db.SearchHistoryRepositoryImpl impl);

    /**
     * The Retrofit instance comes from elsewhere in the graph. This method is unscoped, so each
     * injection makes a new call that asks RecipeModule to build the API from it.
     */
    @Provides
    static com.renmero.mobile.android.feature.recipes.data.RecipeApi provideRecipeService(retrofit2.Retrofit retrofit) {
        return RecipeModule.INSTANCE.provideRecipeService(retrofit);
    }
}
