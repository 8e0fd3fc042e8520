/*
 * Declares data access operations on search history rows: insert, clear all, update a term by id,
 * delete by id and fetch by id. Each method takes a Kotlin Continuation and returns Object, which
 * is how a suspend function is called from Java.
 */
package com.renmero.mobile.android.feature.search.entry.model.database.dao;

import com.renmero.mobile.android.feature.search.entry.model.database.entity.SearchHistory;

import kotlin.coroutines.Continuation;

public interface SearchEntryDao {

    public Object insert(SearchHistory searchHistory, Continuation<? super kotlin.Unit> continuation);

    public Object clearAll(Continuation<? super Integer> continuation);

    public Object updateSearchTerm(String searchTerm, int id, Continuation<? super java.util.List<String>> continuation);

    public Object deleteById(int id, Continuation<? super java.util.List<String>> continuation);

    public Object getById(int id, Continuation<? super kotlin.Unit> continuation);
}
