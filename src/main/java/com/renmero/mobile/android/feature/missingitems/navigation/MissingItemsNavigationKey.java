/*
 * Holds a stateless destination key for missing items; callers use the shared INSTANCE.
 */
package com.renmero.mobile.android.feature.missingitems.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class MissingItemsNavigationKey implements Navigator.Destination {

    public static final MissingItemsNavigationKey INSTANCE = new MissingItemsNavigationKey();
}
