/*
 * Opens the natural language search results destination, preferring the activity and then the
 * fragment. From a fragment, it stays in the fragment's navigation graph only when the results
 * destination is already current. Otherwise it falls back to the activity route through
 * MainNavigator. Both paths build the same NLSearchResultsFragmentArgs bundle.
 */
package com.renmero.mobile.android.feature.search.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

import app.core.tk;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.feature.search.SearchViewIds;
import com.renmero.mobile.android.feature.search.nlsearch.ui.NLSearchResultsFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

import java.util.UUID;
import javax.inject.Inject;

public final class SearchNavigatorImpl implements SearchNavigator {

    public final MainNavigator navigator;

    @Inject
    public SearchNavigatorImpl(final MainNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void navigate(
        final Activity activity,
        final Fragment fragment,
        final String query,
        final SearchSource searchSource,
        final UUID sourceEventId
    ) {
        // When both are given, the fragment is ignored. When both are null, nothing navigates and
        // the message goes to tk.a.
        if (activity != null) {
            navigateFromActivity(activity, query, searchSource, sourceEventId);
        } else if (fragment != null) {
            navigateFromFragment(fragment, query, searchSource, sourceEventId);
        } else {
            tk.a("Either activity or fragment must be provided");
        }
    }

    public final void navigateFromActivity(
        final Activity activity,
        final String query,
        final SearchSource searchSource,
        final UUID sourceEventId
    ) {
        // Goes through MainNavigator with the results route and the argument bundle. The fourth
        // NLSearchResultsFragmentArgs value is always null from this class.
        MainNavigator.navigateToMain$default(
            navigator,
            activity,
            SearchViewIds.nlSearchResultsRoute,
            new NLSearchResultsFragmentArgs(
                query,
                searchSource,
                sourceEventId,
                null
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
        final UUID sourceEventId
    ) {
        // findNavController throws IllegalStateException when the fragment has no NavController,
        // so this path needs a fragment hosted in a navigation graph.
        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        final NavDestination destination = navController.getCurrentDestination();

        // A null current destination, or any destination other than the results screen, takes the
        // activity fallback. On the results screen, a new query navigates to that destination
        // again through NavSafe with fresh arguments.
        if (destination != null && destination.getId() == SearchViewIds.nlSearchResultsDestination) {
            NavSafe.navigateSafelyWithArgs(
                navController,
                fragment,
                SearchViewIds.nlSearchResultsDestination,
                new NLSearchResultsFragmentArgs(
                    query,
                    searchSource,
                    sourceEventId,
                    null
                ).toBundle()
            );
        } else {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            navigateFromActivity(fragment.requireActivity(), query, searchSource, sourceEventId);
        }
    }
}
