/*
 * Holds the same class name string as BrowseItemsRouteClassName, in its own mutable static field.
 */
package com.renmero.mobile.android.feature.browse.ui.items;

import org.jetbrains.annotations.NotNull;

public abstract class BrowseItemsRouteClassNameCopy {
    @NotNull
    public static String CLASS_NAME
            = "com.renmero.mobile.android.feature.browse.ui.items.k";
}
