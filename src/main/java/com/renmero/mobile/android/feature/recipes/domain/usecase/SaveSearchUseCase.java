/*
 * Saves a search query to history, but only when AuthPreferences reports a logged-in user;
 * otherwise the call finishes at once and stores nothing. The repository and the login check are
 * both injected.
 */
package com.renmero.mobile.android.feature.recipes.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchHistoryRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SaveSearchUseCase {
    public final SearchHistoryRepository repository;
    public final AuthPreferences preferences;

    @Inject

    public SaveSearchUseCase(SearchHistoryRepository searchHistoryRepository, AuthPreferences authPreferences) {
        this.repository = searchHistoryRepository;
        this.preferences = authPreferences;
    }

    public final Object execute(String query, Continuation<? super Unit> continuation) {
        // Searches are only stored for logged-in users
        if (!this.preferences.isLoggedIn()) {
            // Returning Unit directly tells the caller the call completed without suspending, and
            // the repository is never touched.
            return Unit.INSTANCE;
        }
        Object result = this.repository.saveSearch(query, continuation);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Passes the suspension marker up so the caller suspends; if saveSearch completed at once,
        // its result is replaced with Unit.
        return result == suspended ? result : Unit.INSTANCE;
    }
}
