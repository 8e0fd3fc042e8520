/*
 * Supplies favourites code with a page-view source and a session UUID.
 */
package com.renmero.mobile.android.lib.favorites.di;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;

import java.util.UUID;

public interface FavoritesDependencies {
    PageViewEvent.Source getPageSource();

    UUID getSessionId();
}
