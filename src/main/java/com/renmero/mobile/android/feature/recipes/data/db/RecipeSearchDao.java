/*
 * Declares the suspend-style data access operations for stored search-history rows: inserting,
 * deleting by query, clearing, and reading one page of matches for a query.
 */
package com.renmero.mobile.android.feature.recipes.data.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecipeSearchDao {

    Object insert(RecipeSearchHistory recipe, Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);

    Object delete(String query, Continuation<? super Unit> continuation);

    Object findPage(String query, int page, Continuation<? super List<RecipeSearchHistory>> continuation);
}
