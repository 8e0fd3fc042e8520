/*
 * Holds the store selector route string in a public static field that is not final.
 */
package com.renmero.mobile.android.lib.storeselector.ui;

public abstract class StoreSelectorRoute {
    public static String route = "com.renmero.mobile.android.lib.storeselector.ui.b";
}
