/*
 * Callbacks that the NL search results screen sends to its host; only onSubqueryRemoved identifies
 * a subquery by its text alone, without a position.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

public interface NLSearchResultsListener {

    void onBackPressed();

    void onLoadMore();

    void onProductSelected(NLSearchResultItemUIModel product);

    void onRetryClicked();

    void onSeeAllClicked(String subquery, int subqueryPos, int carouselPos);

    void onSubqueryAdded(String subquery, int subqueryPos);

    void onSubqueryRemoved(String subquery);
}
