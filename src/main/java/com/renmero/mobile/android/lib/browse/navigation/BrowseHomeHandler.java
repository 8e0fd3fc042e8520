/*
 * Exposes one stateless Navigator.Destination singleton, INSTANCE, which has no members of its
 * own.
 */
package com.renmero.mobile.android.lib.browse.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class BrowseHomeHandler implements Navigator.Destination {

    public static final BrowseHomeHandler INSTANCE = new BrowseHomeHandler();
}
