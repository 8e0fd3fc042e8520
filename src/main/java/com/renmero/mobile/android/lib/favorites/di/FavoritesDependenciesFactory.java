package com.renmero.mobile.android.lib.favorites.di;

import androidx.fragment.app.Fragment;

/**
 * Builds the dependencies from the given Fragment host.
 */
public interface FavoritesDependenciesFactory {
    FavoritesDependencies create(Fragment host);
}
