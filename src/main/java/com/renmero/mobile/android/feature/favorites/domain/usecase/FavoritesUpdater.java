package com.renmero.mobile.android.feature.favorites.domain.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending contract that loads favorites for a store, page token and filter list.
 */
public interface FavoritesUpdater {
    Object updateFavorites(String storeId, String token, List filters, Continuation continuation);
}
