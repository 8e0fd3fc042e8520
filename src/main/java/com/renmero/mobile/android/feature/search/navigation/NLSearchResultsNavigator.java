/*
 * Adapts generic Navigator routes to SearchNavigator by unpacking a SearchNavigation route into
 * its arguments.
 */
package com.renmero.mobile.android.feature.search.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import javax.inject.Inject;

/**
 * Handles navigation for Natural Language search results.
 */
public final class NLSearchResultsNavigator implements Navigator {

    public final SearchNavigator searchNavigator;

    @Inject
    public NLSearchResultsNavigator(final SearchNavigator searchNavigator) {
        this.searchNavigator = searchNavigator;
    }

    @Override
    public void navigate(final Route route) {
        // Only SearchNavigation routes are forwarded. The route's activity, fragment manager
        // value, query, source and source event id are passed in that order. Any other route goes
        // to tk.a with the message below.
        if (route instanceof SearchNavigation) {
            final SearchNavigation params = (SearchNavigation) route;
            searchNavigator.navigate(
                params.getActivity(),
                params.getFragmentManager(),
                params.getQuery(),
                params.getSearchSource(),
                params.getSourceEventId()
            );
        } else {
            tk.a("NLSearchResultsNavigator requires NLSearchResultsParams");
        }
    }
}
