/*
 * Stateless Navigator.Destination marker with one shared INSTANCE and no fields or behavior of its
 * own.
 */
package com.renmero.mobile.android.feature.search.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class NLSearchResultsNavigationKey implements Navigator.Destination {

    public static final NLSearchResultsNavigationKey INSTANCE = new NLSearchResultsNavigationKey();
}
