/*
 * Stateless Navigator.Destination for static content, used through its shared INSTANCE field.
 */
package com.renmero.mobile.android.lib.staticcontent.navigation;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public final class StaticContentNavigationTarget implements Navigator.Destination {
    public static final StaticContentNavigationTarget INSTANCE = new StaticContentNavigationTarget();
}
