package com.renmero.mobile.android.feature.favorites.container;

public interface FavoritesContainerFragmentInjector {
    /**
     * Called from injectIfNeeded, whose injected flag limits it to one call per fragment.
     */
    void injectFragment(FavoritesContainerFragment fragment);
}
