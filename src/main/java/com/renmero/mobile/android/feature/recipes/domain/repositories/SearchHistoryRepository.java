/*
 * Contract for changing stored search history: saving or removing one query, or clearing all of
 * it, each as a suspend-style call.
 */
package com.renmero.mobile.android.feature.recipes.domain.repositories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SearchHistoryRepository {

    Object clearAll(Continuation<? super Unit> continuation);

    Object removeSearch(String query, Continuation<? super Unit> continuation);

    Object saveSearch(String query, Continuation<? super Unit> continuation);
}
