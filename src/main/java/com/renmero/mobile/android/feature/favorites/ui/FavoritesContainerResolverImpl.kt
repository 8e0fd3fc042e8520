package com.renmero.mobile.android.feature.favorites.ui

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainer
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver
import javax.inject.Inject

/**
 * Walks up from the fragment through its parent fragments and returns the first one that is a
 * favourites container; null when no ancestor is one.
 */
class FavoritesContainerResolverImpl @Inject constructor() : FavoritesContainerResolver {

    override fun resolve(fragment: Fragment): FavoritesContainer? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is FavoritesContainer) return parent
            parent = parent.parentFragment
        }
        return null
    }
}
