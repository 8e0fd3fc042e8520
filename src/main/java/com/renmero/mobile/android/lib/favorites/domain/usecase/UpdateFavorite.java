package com.renmero.mobile.android.lib.favorites.domain.usecase;

import kotlin.coroutines.Continuation;

/**
 * Changes the favourite flag of one id; favorite is the flag before the change (the callers pass the
 * pre-toggle value), so a favourite is removed and a non-favourite added.
 */
public interface UpdateFavorite {
    Object updateFavorite(String id, boolean favorite, Continuation continuation);
}
