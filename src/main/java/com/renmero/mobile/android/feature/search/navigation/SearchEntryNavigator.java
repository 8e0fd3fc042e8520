package com.renmero.mobile.android.feature.search.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.search.navigation.SearchNavigator;
import com.renmero.mobile.android.lib.search.navigation.SearchNavigation;

/**
 * Handles navigation for Search Entry.
 */
public final class SearchEntryNavigator implements Navigator {

    public final SearchNavigator navigator;

    public SearchEntryNavigator(final SearchNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Any route other than SearchEntryParams only reaches tk.a and opens nothing.
     */
    @Override
    public void navigate(final Route route) {
        if (route instanceof SearchNavigation) {
            final SearchNavigation params = (SearchNavigation) route;
            // The route's origin is what arrives as asType in openSearch.
            navigator.openSearch(
                params.getFragmentManager(),
                params.getSessionId(),
                params.getQuery(),
                params.getOrigin()
            );
        } else {
            tk.a("SearchEntryNavigator requires SearchEntryParams");
        }
    }
}
