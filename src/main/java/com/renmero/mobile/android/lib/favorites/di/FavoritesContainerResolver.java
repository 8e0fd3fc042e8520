package com.renmero.mobile.android.lib.favorites.di;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Finds the favourites container that hosts the given fragment; null when the fragment is not
 * shown inside one.
 */
public interface FavoritesContainerResolver {
    @Nullable
    FavoritesContainer resolve(Fragment fragment);
}
