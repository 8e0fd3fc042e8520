/*
 * Contract for recipe search and lookup data. Almost every member is a suspend-style call that
 * takes a Continuation and returns either its result or the coroutine suspension marker. Paged
 * reads take a page number and a page size.
 */
package com.renmero.mobile.android.feature.recipes.domain.repositories;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SearchRepository {

    Object clearCache(Continuation<? super Unit> continuation);

    Object deleteRecipe(String recipeId, Continuation<? super Unit> continuation);

    Object getFavorites(Continuation continuation);

    Object getRecentRecipes(int page, int pageSize, Continuation continuation);

    Object getRecipe(String recipeId, Continuation continuation);

    Object getRecipePage(String query, int page, int pageSize, Continuation continuation);

    Object getSavedRecipes(int page, int pageSize, Continuation continuation);

    Object getSuggestions(String query, Continuation continuation);

    /**
     * The only member without a Continuation; it returns a Flow of query strings that callers
     * collect, not a one-shot result.
     */
    Flow<List<String>> observeSearchHistory();

    Object searchRecipes(String query, Continuation continuation);
}
