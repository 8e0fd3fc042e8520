/*
 * Exposes the repository's favourite changes as core common FavoriteUpdateEvent values, turning
 * each incoming event into one outgoing event with the same product id and favourite flag, in the
 * same order.
 */
package com.renmero.mobile.android.lib.favorites.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent;
import com.renmero.mobile.android.lib.favorites.domain.FavoritesRepository;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

/**
 * The repository's favourite changes as the events product screens update their cards from.
 */
public final class DynamicFavoriteUpdateFlowUseCase {
    /**
     * The repository's getFavorites is asked for its flow once for each invoke call.
     */
    public final FavoritesRepository repository;

    @Inject
    public DynamicFavoriteUpdateFlowUseCase(FavoritesRepository repository) {
        this.repository = repository;
    }

    /**
     * Nothing is collected until the returned flow is; each collection of it collects the
     * repository flow fetched here again.
     */
    public final Flow<FavoriteUpdateEvent> invoke() {
        Flow<com.renmero.mobile.android.feature.favorites.domain.FavoriteUpdateEvent> favorites = repository.getFavorites();
        // Passing emitContinuation on and returning collect's result means a downstream emit that
        // suspends also suspends the upstream collection, so events are handed through one at a
        // time.
        return (collector, continuation) -> favorites.collect((event, emitContinuation) ->
                collector.emit(new FavoriteUpdateEvent(event.getRetailerProductId(), event.isFavorite()), emitContinuation), continuation);
    }
}
