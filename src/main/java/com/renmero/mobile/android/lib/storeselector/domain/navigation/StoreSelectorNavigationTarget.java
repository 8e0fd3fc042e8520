/*
 * Stateless Navigator.Destination for the store selector, used through its shared INSTANCE field.
 */
package com.renmero.mobile.android.lib.storeselector.domain.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class StoreSelectorNavigationTarget implements Navigator.Destination {
    public static final StoreSelectorNavigationTarget INSTANCE = new StoreSelectorNavigationTarget();
}
