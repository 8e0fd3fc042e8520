/*
 * Opens the search results screen, preferring the activity and then the fragment. From a fragment,
 * it navigates within the fragment's NavController only when the results destination is already
 * current. Otherwise it routes through MainNavigator from the fragment's activity. The arguments
 * add a page view source, sort and filter arguments and a filters flag to the query, source and
 * event id.
 */
package com.renmero.mobile.android.feature.search.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import app.core.tk;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.feature.search.SearchViewIds;
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

import java.util.UUID;
import javax.inject.Inject;

public final class SearchResultsNavigatorImpl implements SearchResultsNavigation {

    public final MainNavigator navigator;

    @Inject
    public SearchResultsNavigatorImpl(final MainNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(
        final Activity activity,
        final Fragment fragment,
        final String query,
        final SearchSource searchSource,
        final UUID sourceEventId,
        final PageViewEvent.Source pageViewSource,
        final SortAndFilterArguments sortAndFilterArguments,
        final boolean filtersEnabled
    ) {
        // The activity wins when both are given, so the fragment is then unused. If both are null,
        // nothing opens and the message is passed to tk.a.
        if (activity != null) {
            navigateFromActivity(
                activity,
                query,
                searchSource,
                sourceEventId,
                pageViewSource,
                sortAndFilterArguments,
                filtersEnabled
            );
        } else if (fragment != null) {
            navigateFromFragment(
                fragment,
                query,
                searchSource,
                sourceEventId,
                pageViewSource,
                sortAndFilterArguments,
                filtersEnabled
            );
        } else {
            tk.a("Either activity or fragment must be provided");
        }
    }

    public final void navigateFromActivity(
        final Activity activity,
        final String query,
        final SearchSource searchSource,
        final UUID sourceEventId,
        final PageViewEvent.Source pageViewSource,
        final SortAndFilterArguments sortAndFilterArguments,
        final boolean filtersEnabled
    ) {
        // SearchResultsFragmentArgs packs all six values into one bundle for the results route.
        // The false and trailing arguments to navigateToMain$default match those used in
        // SearchNavigatorImpl.
        MainNavigator.navigateToMain$default(
            navigator,
            activity,
            SearchViewIds.searchResultsRoute,
            new SearchResultsFragmentArgs(
                query,
                searchSource,
                sourceEventId,
                pageViewSource,
                sortAndFilterArguments,
                filtersEnabled
            ).toBundle(),
            false,
            8,
            null
        );
    }

    public final void navigateFromFragment(
        final Fragment fragment,
        final String query,
        final SearchSource searchSource,
        final UUID sourceEventId,
        final PageViewEvent.Source pageViewSource,
        final SortAndFilterArguments sortAndFilterArguments,
        final boolean filtersEnabled
    ) {
        // findNavController throws IllegalStateException when no NavController is found for the
        // fragment, so this path needs a fragment inside a navigation host.
        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        final NavDestination destination = navController.getCurrentDestination();

        // Only when the results screen is already current does navigation stay inside the graph,
        // going to the same destination again with the new arguments via NavSafe. A null
        // destination or any other screen uses the activity route instead.
        if (destination != null && destination.getId() == SearchViewIds.searchResultsDestination) {
            NavSafe.navigateSafelyWithArgs(
                navController,
                fragment,
                SearchViewIds.searchResultsDestination,
                new SearchResultsFragmentArgs(
                    query,
                    searchSource,
                    sourceEventId,
                    pageViewSource,
                    sortAndFilterArguments,
                    filtersEnabled
                ).toBundle()
            );
        } else {
            // requireActivity throws IllegalStateException for a detached fragment, so a fragment
            // that has left its activity cannot complete this fallback.
            navigateFromActivity(
                fragment.requireActivity(),
                query,
                searchSource,
                sourceEventId,
                pageViewSource,
                sortAndFilterArguments,
                filtersEnabled
            );
        }
    }
}
