package com.renmero.mobile.android.lib.favorites.domain.usecase;

import kotlin.coroutines.Continuation;

/**
 * Sets the favourite flag for one id to the given boolean.
 */
public interface UpdateFavorite {
    Object updateFavorite(String id, boolean favorite, Continuation continuation);
}
