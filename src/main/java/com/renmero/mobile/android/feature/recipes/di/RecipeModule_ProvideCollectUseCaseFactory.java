/*
 * Factory helper that obtains the FetchRecipesUseCase binding from the shared module instance and
 * rejects a null result before handing it to the graph.
 */
package com.renmero.mobile.android.feature.recipes.di;

import com.renmero.mobile.android.feature.recipes.domain.usecase.ClearHistoryUseCase;
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeModule_ProvideCollectUseCaseFactory implements Factory {

    public static FetchRecipesUseCase provide(ClearHistoryUseCase clearHistoryUseCase) {
        // checkNotNullFromProvides throws if the module method returns null.
        return Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideCollectUseCase(clearHistoryUseCase));
    }
}
