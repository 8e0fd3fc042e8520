/*
 * Joins the advertisement and sort-and-filter callback interfaces into one type, adding no members
 * of its own.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks;

public interface FavoritesScreenCallbacks extends AdvertisementCallbacks, SortAndFilterCallbacks {
}
