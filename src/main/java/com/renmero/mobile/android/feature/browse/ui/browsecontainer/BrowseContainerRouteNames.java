/*
 * Holds a public, mutable static string with the same value as BrowseContainerKeys.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

public abstract class BrowseContainerRouteNames {
    public static String targetClassName = "com.renmero.mobile.android.feature.browse.ui.browsecontainer.k0";
}
