/*
 * Stateless Navigator destination for search results, exposed through a shared INSTANCE object.
 */
package com.renmero.mobile.android.lib.search.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SearchResultsNavigationAction implements Navigator.Destination {
    public static final SearchResultsNavigationAction INSTANCE = new SearchResultsNavigationAction();
}
