/*
 * Factory helper that returns SearchHistoryRepositoryImpl as the SearchHistoryRepository binding
 * through the shared module instance, checking for null.
 */
package com.renmero.mobile.android.feature.recipes.di;

import com.renmero.mobile.android.feature.recipes.data.db.SearchHistoryRepositoryImpl;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeModule_ProvideSearchRepositoryFactory implements Factory {

    public static SearchHistoryRepository provide(SearchHistoryRepositoryImpl searchHistoryRepositoryImpl) {
        // The check throws if the module returns null, so the graph never holds a null repository
        // under this binding.
        return Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideSearchRepository(searchHistoryRepositoryImpl));
    }
}
