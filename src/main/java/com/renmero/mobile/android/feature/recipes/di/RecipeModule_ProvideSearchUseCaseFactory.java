/*
 * Factory helper that returns GetSearchHistoryUseCase as the FetchRecipeCollectionUseCase binding
 * through the shared module instance, checking for null.
 */
package com.renmero.mobile.android.feature.recipes.di;

import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSearchHistoryUseCase;
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipeCollectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeModule_ProvideSearchUseCaseFactory implements Factory {

    public static FetchRecipeCollectionUseCase provide(GetSearchHistoryUseCase getSearchHistoryUseCase) {
        // The same object passed in comes back out, typed as the library interface.
        return Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideSearchUseCase(getSearchHistoryUseCase));
    }
}
