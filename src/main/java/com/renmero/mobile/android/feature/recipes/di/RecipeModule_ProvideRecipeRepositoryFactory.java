/*
 * Factory helper that maps IngredientsRepositoryImpl to the RecipeDetailsRepository binding
 * through the shared module instance and rejects a null result.
 */
package com.renmero.mobile.android.feature.recipes.di;

import com.renmero.mobile.android.feature.recipes.data.IngredientsRepositoryImpl;
import com.renmero.mobile.android.feature.recipes.domain.repositories.RecipeDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeModule_ProvideRecipeRepositoryFactory implements Factory {

    public static RecipeDetailsRepository provide(IngredientsRepositoryImpl ingredientsRepositoryImpl) {
        // The argument is returned unchanged as the interface type, so the null check only fails
        // if the injected implementation itself is null.
        return (RecipeDetailsRepository) Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideRecipeRepository(ingredientsRepositoryImpl));
    }
}
