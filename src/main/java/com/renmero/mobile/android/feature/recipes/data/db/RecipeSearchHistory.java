package com.renmero.mobile.android.feature.recipes.data.db;

/**
 * One saved recipe search. An id of 0 lets the database assign the next one.
 */
public final class RecipeSearchHistory {
    private final long id;
    private final String query;

    public RecipeSearchHistory(long id, String query) {
        this.id = id;
        this.query = query;
    }

    public long getId() {
        return id;
    }

    public String getQuery() {
        return query;
    }
}
