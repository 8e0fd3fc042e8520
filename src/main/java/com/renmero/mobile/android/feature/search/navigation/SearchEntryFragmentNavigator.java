/*
 * Opens the search entry fragment, either from a SearchNavigation route or directly through
 * openSearch. Either way, SearchEntryFragment's companion shows it on the activity's support
 * fragment manager.
 */
package com.renmero.mobile.android.feature.search.navigation;

import androidx.fragment.app.FragmentActivity;

import com.renmero.mobile.android.feature.search.entry.view.SearchEntryFragment;
import com.renmero.mobile.android.lib.search.navigation.SearchNavigation;
import com.renmero.mobile.android.lib.search.navigation.SearchNavigator;

import java.util.UUID;

/**
 * Navigator for SearchEntryFragment.
 */
public final class SearchEntryFragmentNavigator implements SearchNavigator, com.renmero.mobile.android.core.common.navigation.Navigator {

    @javax.inject.Inject
    public SearchEntryFragmentNavigator() {
    }

    /** The search bar's route (lib.search SearchNavigation) opens the entry over its activity. */
    @Override
    public void navigate(final Route route) {
        // The cast is unchecked, so any route that is not a SearchNavigation throws
        // ClassCastException. The route's fragment manager value fills the activity parameter of
        // openSearch.
        final SearchNavigation params = (SearchNavigation) route;
        openSearch(params.getFragmentManager(), params.getSessionId(), params.getQuery(), params.getOrigin());
    }

    @Override
    public void openSearch(
        final FragmentActivity activity,
        final UUID sessionId,
        final String query,
        final String asType
    ) {
        // activity must be non-null, because its support fragment manager is read directly.
        SearchEntryFragment.Companion.showSearchEntry(
            activity.getSupportFragmentManager(),
            sessionId,
            query,
            asType
        );
    }
}
