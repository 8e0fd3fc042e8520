package com.renmero.mobile.android.lib.favorites.di;

import java.util.List;
import java.util.UUID;

/**
 * The favourites container that hosts a tab's fragment: besides the page source and session id,
 * the ids the tabs put on their page views. The members are the ones the tabs call.
 */
public interface FavoritesContainer extends FavoritesDependencies {
    List<String> listingPageIds();

    String collectionId();

    String collectionName();

    String contextId();

    String templateId();

    void setPageViewId(UUID pageViewId);
}
