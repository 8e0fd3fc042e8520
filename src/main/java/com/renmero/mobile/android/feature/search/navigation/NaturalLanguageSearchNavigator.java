/*
 * Translates a NaturalLanguageSearchParams route into a SearchNavigator call. The call opens
 * results from the route's activity, using its query and a search source built from the route's
 * origin.
 */
package com.renmero.mobile.android.feature.search.navigation;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.lib.search.navigation.NaturalLanguageSearchParams;
import javax.inject.Inject;

public final class NaturalLanguageSearchNavigator implements Navigator {

    public final SearchNavigator searchNavigator;

    @Inject
    public NaturalLanguageSearchNavigator(final SearchNavigator searchNavigator) {
        this.searchNavigator = searchNavigator;
    }

    @Override
    public void navigate(final Navigator.Route route) {
        if (route instanceof NaturalLanguageSearchParams) {
            final NaturalLanguageSearchParams naturalLanguageSearchParams = (NaturalLanguageSearchParams) route;

            // The fragment and the source event id are always null here, so navigation relies on
            // the activity. With SearchNavigatorImpl, a null activity ends in its tk.a branch.
            searchNavigator.navigate(
                naturalLanguageSearchParams.getActivity(),
                null,
                naturalLanguageSearchParams.getQuery(),
                new SearchSource.SearchSourceType(
                    toSearchSourceType(
                        naturalLanguageSearchParams.getOrigin()
                    )
                ),
                null
            );
        } else {
            tk.a("NaturalLanguageSearchNavigator requires NaturalLanguageSearchParams");
        }
    }

    public final SearchSource.SearchSourceType.SuggestionKind toSearchSourceType(
        final NaturalLanguageSearchParams.Origin origin
    ) {
        // Only MEAL_ASSISTANT maps to a kind. Any other origin calls si.a() and returns null, and
        // a null origin throws NullPointerException at the switch.
        switch (origin) {
            case MEAL_ASSISTANT:
                return SearchSource.SearchSourceType.SuggestionKind.MEAL_ASSISTANT;
            default:
                si.a();
                return null;
        }
    }
}
