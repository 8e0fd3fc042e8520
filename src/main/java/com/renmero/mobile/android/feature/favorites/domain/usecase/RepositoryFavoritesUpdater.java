/*
 * Implements FavoritesUpdater by forwarding every argument, including the continuation, to
 * FavoritesRepository.fetchFavoritesPage. Its result and suspension behaviour are therefore
 * exactly the repository's.
 */
package com.renmero.mobile.android.feature.favorites.domain.usecase;

import com.renmero.mobile.android.feature.favorites.data.FavoritesRepository;

import java.util.List;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class RepositoryFavoritesUpdater implements FavoritesUpdater {
    public static final int $stable = FavoritesRepository.$stable;
    public final FavoritesRepository repository;

    @Inject
    public RepositoryFavoritesUpdater(final FavoritesRepository repository) {
        super();
        this.repository = repository;
    }

    @Override
    public Object updateFavorites(final String storeId, final String token, final List filters, final Continuation continuation) {
        // The repository's return value passes through untouched, including any coroutine
        // suspension marker.
        return this.repository.fetchFavoritesPage(storeId, token, filters, continuation);
    }
}
