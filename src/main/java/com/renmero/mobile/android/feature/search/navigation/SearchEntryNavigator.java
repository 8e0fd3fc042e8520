/*
 * Bridges generic Navigator routes to a SearchEntryLauncher, forwarding the activity, session id,
 * query and origin of a SearchEntryParams route.
 */
package com.renmero.mobile.android.feature.search.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.search.navigation.SearchEntryLauncher;
import com.renmero.mobile.android.lib.search.navigation.SearchEntryParams;

/**
 * Handles navigation for Search Entry.
 */
public final class SearchEntryNavigator implements Navigator {

    public final SearchEntryLauncher navigator;

    public SearchEntryNavigator(final SearchEntryLauncher navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(final Route route) {
        // Only SearchEntryParams routes reach the launcher, with the four values in the order
        // openSearch declares them. Any other route goes to tk.a with the message below and opens
        // nothing.
        if (route instanceof SearchEntryParams) {
            final SearchEntryParams params = (SearchEntryParams) route;
            navigator.openSearch(
                params.getActivity(),
                params.getSessionId(),
                params.getQuery(),
                params.getOrigin()
            );
        } else {
            tk.a("SearchEntryNavigator requires SearchEntryParams");
        }
    }
}
