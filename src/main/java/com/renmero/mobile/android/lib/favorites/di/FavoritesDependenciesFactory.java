package com.renmero.mobile.android.lib.favorites.di;

import androidx.fragment.app.w0;

/**
 * Builds the dependencies from the given w0 host.
 */
public interface FavoritesDependenciesFactory {
    FavoritesDependencies create(w0 host);
}
