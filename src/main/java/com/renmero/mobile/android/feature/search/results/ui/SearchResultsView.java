/*
 * UI contract for the search results screen. It combines advertisement, sort-and-filter and
 * suggestion callbacks with calls that switch between loading, error and results states and
 * respond to product and favourites actions.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.common.domain.model.product.Cluster;
import com.renmero.mobile.android.feature.search.suggestions.ui.SuggestionCallbacks;
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks;

public interface SearchResultsView extends AdvertisementCallbacks, SortAndFilterCallbacks, SuggestionCallbacks {

    void hideLoading();

    void onProductClick(final Cluster.Tag clustersTag);

    void retry();

    void showError();

    void showLoading();

    void showResults();

    void showAllFavorites();

    void showAllFavoritesImpression();
}
