/*
 * Stateless Navigator destination for search history, exposed through a shared INSTANCE object.
 */
package com.renmero.mobile.android.lib.search.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class SearchHistoryNavigationAction implements Navigator.Destination {
    public static final SearchHistoryNavigationAction INSTANCE = new SearchHistoryNavigationAction();
}
