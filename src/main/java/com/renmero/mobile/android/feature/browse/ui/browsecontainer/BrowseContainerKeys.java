/*
 * Holds one public, non-final static string with a fully qualified class name from this package.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer;

public abstract class BrowseContainerKeys {
    public static String targetClassName = "com.renmero.mobile.android.feature.browse.ui.browsecontainer.k0";
}
