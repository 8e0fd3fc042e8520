/*
 * Adapts FavoritesRepository to ProductEventSource. updates() returns the repository's favorites
 * flow unchanged, mapProducts hands the list to the caller's transformer, and getEventType reports
 * FavoriteUpdateEvent so consumers can tell which events belong to this source.
 */
package com.renmero.mobile.android.feature.favorites.domain;

import com.renmero.mobile.android.core.common.domain.model.product.ProductTransformer;
import com.renmero.mobile.android.feature.favorites.data.FavoritesRepository;
import com.renmero.mobile.android.lib.product.domain.ProductEventSource;

import java.util.List;

import javax.inject.Inject;
import kotlinx.coroutines.flow.Flow;

public final class FavoritesProductSource implements ProductEventSource {
    public final FavoritesRepository repository;
    public final Class eventType;

    @Inject
    public FavoritesProductSource(final FavoritesRepository repository) {
        super();
        this.repository = repository;
        // Set once here, so every instance reports the same event class.
        this.eventType = FavoriteUpdateEvent.class;
    }

    @Override
    public Flow updates() {
        return this.repository.getFavorites();
    }

    @Override
    public List mapProducts(final ProductTransformer productTransformer, final List list) {
        return productTransformer.mapList(list);
    }

    @Override
    public Class getEventType() {
        return this.eventType;
    }
}
