/*
 * Holds a fully qualified class name as a mutable public static string, set at class load.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import org.jetbrains.annotations.NotNull;

public abstract class BrowseItemsRouteClassName {
    @NotNull
    public static String CLASS_NAME
            = "com.renmero.mobile.android.feature.browse.ui.items.k";
}
