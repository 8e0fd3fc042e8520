/*
 * Implements the search-history repository over the recipe search DAO. Each method is a suspend
 * function seen from Java with an explicit continuation, and it forwards its arguments and that
 * same continuation to one DAO call.
 */
package com.renmero.mobile.android.feature.recipes.data.db;

import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchHistoryRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import javax.inject.Inject;

/**
 * Search history kept in the recipe search database. Each call hands the DAO's suspension marker
 * back to the caller.
 */
public final class SearchHistoryRepositoryImpl implements SearchHistoryRepository {
    public final RecipeSearchDao dao;

    @Inject
    public SearchHistoryRepositoryImpl(RecipeSearchDao recipeSearchDao) {
        this.dao = recipeSearchDao;
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        // Returning the DAO's result unchanged passes its completion value or its suspension
        // marker straight up; wrapping or discarding it would break resumption of the caller.
        return dao.clearAll(continuation);
    }

    @Override
    public Object removeSearch(String query, Continuation<? super Unit> continuation) {
        return dao.delete(query, continuation);
    }

    @Override
    public Object saveSearch(String query, Continuation<? super Unit> continuation) {
        return dao.insert(new RecipeSearchHistory(0L, query), continuation);
    }
}
