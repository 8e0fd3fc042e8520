/*
 * Factory helper that returns the SearchRepository binding, backed by RecipeRepositoryImpl, from
 * the shared module instance after a null check.
 */
package com.renmero.mobile.android.feature.recipes.di;

import com.renmero.mobile.android.feature.recipes.data.RecipeRepositoryImpl;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeModule_ProvideLocalRepositoryFactory implements Factory {

    public static SearchRepository provide(RecipeRepositoryImpl recipeRepositoryImpl) {
        // The module already returns SearchRepository, so this cast does not change the object;
        // the null check throws if the module gives null.
        return (SearchRepository) Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideLocalRepository(recipeRepositoryImpl));
    }
}
