/*
 * Holds one mutable static string naming a class in this package.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

public abstract class ToolbarContentClassNames {
    public static String toolbarContentClassName = "com.renmero.mobile.android.feature.common.ui.toolbar.w";
}
