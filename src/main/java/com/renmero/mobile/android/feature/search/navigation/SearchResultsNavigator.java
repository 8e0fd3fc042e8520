/*
 * Adapts generic Navigator routes to the injected SearchResultsNavigation by unpacking a
 * SearchFiltersNavigation route into eight arguments.
 */
package com.renmero.mobile.android.feature.search.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import javax.inject.Inject;

public final class SearchResultsNavigator implements Navigator {

    public final SearchResultsNavigation navigation;

    @Inject
    public SearchResultsNavigator(
        final SearchResultsNavigation navigation
    ) {
        this.navigation = navigation;
    }

    @Override
    public void navigate(final Route route) {
        // Only SearchFiltersNavigation routes are forwarded. The route's fragment manager value
        // fills the fragment slot, and the other fields follow in the order navigate declares
        // them. Any other route goes to tk.a with the message below.
        if (route instanceof SearchFiltersNavigation) {
            final SearchFiltersNavigation params = (SearchFiltersNavigation) route;
            navigation.navigate(
                params.getActivity(),
                params.getFragmentManager(),
                params.getQuery(),
                params.getSearchSource(),
                params.getSourceEventId(),
                params.getPageViewSource(),
                params.getSortAndFilterArguments(),
                params.getFiltersEnabled()
            );
        } else {
            tk.a("SearchResultsNavigator requires SearchResultsParams");
        }
    }
}
