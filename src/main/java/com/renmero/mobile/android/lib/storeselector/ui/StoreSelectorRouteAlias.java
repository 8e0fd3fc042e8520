/*
 * Holds the same route string as StoreSelectorRoute, also in a non-final static field.
 */
package com.renmero.mobile.android.lib.storeselector.ui;

public abstract class StoreSelectorRouteAlias {
    public static String route = "com.renmero.mobile.android.lib.storeselector.ui.b";
}
