/*
 * Stateless Navigator.Destination marker with one shared INSTANCE and no fields or behavior of its
 * own.
 */
package com.renmero.mobile.android.feature.search.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SearchResultsNavigationKey implements Navigator.Destination {

    public static final SearchResultsNavigationKey INSTANCE = new SearchResultsNavigationKey();
}
