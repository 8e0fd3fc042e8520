/*
 * Factory helper that gets the search-history DAO from a given database through the shared module
 * instance and rejects a null DAO.
 */
package com.renmero.mobile.android.feature.recipes.di;

import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDao;
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeModule_ProvideRecipeDaoFactory implements Factory {

    public static RecipeSearchDao provide(RecipeSearchDatabase recipeSearchDatabase) {
        // Fails with an exception if the database hands back a null DAO.
        return Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideRecipeDao(recipeSearchDatabase));
    }
}
