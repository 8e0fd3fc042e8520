/*
 * Sends each route to the navigator registered for the runtime class of its destination. When
 * there is no entry, it passes a message naming the destination to app.core.tk.a instead of
 * navigating.
 */
package com.renmero.mobile.android.core.common.navigation;

import java.util.Map;

public final class NavigatorRegistry implements Navigator {
    public final Map<Class<? extends Navigator.Destination>, ? extends Navigator> navigators;

    public static final int $stable = 8;

    /** CheckoutWalkUiNavigator copies this; no value is given for it anywhere. */
    public static final int destinationId = 0;

    public NavigatorRegistry(Map<Class<? extends Navigator.Destination>, ? extends Navigator> navigators) {
        this.navigators = navigators;
    }

    @Override // com.renmero.mobile.android.core.common.navigation.Navigator
    public void navigate(Navigator.Route route) {
        // The key is the destination's exact getClass(), so a subclass of a registered destination
        // class finds no entry.
        Navigator navigator = this.navigators.get(route.getDestination().getClass());
        if (navigator != null) {
            navigator.navigate(route);
            return;
        }
        app.core.tk.a("No Navigator found for route " + route.getDestination() + " ");
    }
}
